// Stand-in for the in-app update client, which can't be had here: it hands out the manager.
package c.c.a.c.a.a;

import android.content.Context;

public class c_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }
}
