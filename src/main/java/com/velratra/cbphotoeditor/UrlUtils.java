/*
 * Holds shared link strings and opens a web address through an ACTION_VIEW chooser, adding an http
 * scheme when the address has none.
 */
package com.velratra.cbphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class UrlUtils {

    public static final String SLIDER = "SLIDER_DATA";
    public static String more_Apps = "https://play.google.com/store/apps/details?id=com.example.photoeditor";
    public static String privacy_policy = "https://privacy-policy.example/p/privacy-policy.html";


    public static void viewContentOfUrl(Context context, String url) {

        if (context == null || url == null) {
            Toast.makeText(context, "No App Found To Open This Url", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
        openUrlIntent.setData(Uri.parse(url));
        context.startActivity(Intent.createChooser(openUrlIntent, "Open With"));
    }

}
