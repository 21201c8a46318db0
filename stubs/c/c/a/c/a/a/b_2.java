// Stand-in for the in-app update client's manager, which can't be had here. No store is reached: a
// check answers "no update" unless a test's own call sets answer or failure.
package c.c.a.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import c.c.a.c.a.g.d_2;

public class b_2 {
    public static final String ACTION_UPDATE_FLOW = "c.c.a.c.a.a.UPDATE_FLOW";
    public static a_2 answer = new a_2(1);
    public static Exception failure;

    public d_2<a_2> a() {
        return new d_2<>(answer, failure);
    }

    /** Starts the update flow of that type as an activity for result with requestCode. */
    public void b(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(ACTION_UPDATE_FLOW).putExtra("type", type), requestCode);
    }
}
