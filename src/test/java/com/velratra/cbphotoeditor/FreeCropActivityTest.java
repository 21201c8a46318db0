/*
 * Opens FreeCropActivity on an all-blue 100 by 100 photo, traces a square by touch, crops, and
 * then checks which pixels remain; a second test crops with no trace. Native graphics mode makes
 * the drawing real, so pixel reads show what cut produced.
 */
package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.velratra.cbphotoeditor.ads.BitmapHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropActivityTest {
    private final Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    private FreeCropActivity activity;

    private FreeCropActivity open() {
        // Both static slots must be set before the activity is built, because its onCreate reads
        // them.
        photo.eraseColor(Color.BLUE);
        BitmapHolder.bitmap = photo;
        SelectsuitActivity.selectedsuit = R.drawable.e1;
        return Robolectric.buildActivity(FreeCropActivity.class).setup().get();
    }

    @Test
    public void cropKeepsInsideOfTracedOutline() {
        activity = open();
        FreeCropActivity.TraceView view = activity.findViewById(R.id.traceView);
        float[] outline = {20, 20, 80, 20, 80, 80, 20, 80};
        // The square is given in photo pixels and mapped through the image matrix into view
        // coordinates, which is the space touch events use; cut later inverts that same matrix.
        view.getImageMatrix().mapPoints(outline);
        for (int i = 0; i < outline.length; i += 2) {
            long now = SystemClock.uptimeMillis();
            // The first point sends ACTION_DOWN to start a new outline; the rest send ACTION_MOVE,
            // which extends it and sets traced.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, outline[i], outline[i + 1], 0));
        }
        activity.findViewById(R.id.btnCrop).performClick();

        Bitmap cut = BitmapHolder.bitmap;
        assertEquals(100, cut.getHeight());
        // Pixel 50,50 lies inside the 20 to 80 square and stays blue, while 90,50 and 10,10 lie
        // outside and come back transparent.
        assertEquals(Color.BLUE, cut.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, cut.getPixel(90, 50));
        assertEquals(Color.TRANSPARENT, cut.getPixel(10, 10));
        assertSame(cut, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void cropWithoutOutlineAsksToTrace() {
        activity = open();
        activity.findViewById(R.id.btnCrop).performClick();
        assertSame(photo, BitmapHolder.bitmap);
        assertEquals(activity.getString(R.string.trace_first), ShadowToast.getTextOfLatestToast());
    }
}
