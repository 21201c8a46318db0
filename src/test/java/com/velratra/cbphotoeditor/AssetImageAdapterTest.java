/*
 * Checks that AssetImageAdapter turns the single asset name it gets into a grid cell whose image
 * is a 50 by 60 pixel bitmap.
 */
package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AssetImageAdapterTest {

    @Test
    public void assetShowsAsThumbnail() {
        AssetImageAdapter adapter = new AssetImageAdapter(new ArrayList<>(Collections.singletonList("thumb.png")),
                RuntimeEnvironment.getApplication());
        // With a null convert view the adapter must inflate a fresh cell; the cast below needs its
        // image to be a BitmapDrawable.
        ImageView cell = adapter.getView(0, null, null).findViewById(R.id.cvTextureItem);
        Bitmap thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        assertEquals(50, thumbnail.getWidth());
        assertEquals(60, thumbnail.getHeight());
    }
}
