package com.velratra.cbphotoeditor.ads;

import android.graphics.Bitmap;

/**
 * Hands the picked photo from SelectsuitActivity to FreeCropActivity.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
