/*
 * Builds SelectsuitActivity afresh for each test and checks its suit grid, the ad shown on a tap,
 * ad loading across a restart, and what happens with the picker's result. A tapped cell is
 * expected to set the static selectedsuit and start a chooser for request code 1. A matching
 * result is expected to load the photo into BitmapHolder and open FreeCropActivity.
 */
package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.velratra.cbphotoeditor.ads.AdManager;
import com.velratra.cbphotoeditor.ads.BitmapHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectsuitActivityTest {
    private final ActivityController<SelectsuitActivity> controller = Robolectric.buildActivity(SelectsuitActivity.class).setup();
    private final SelectsuitActivity activity = controller.get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final GridView grid = activity.findViewById(R.id.gridview);

    /**
     * Expects a chooser titled Select Picture, started for result with request code 1 and wrapping
     * an ACTION_GET_CONTENT intent for any image type.
     */
    private void assertPickerOpened() {
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals("Select Picture", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent content = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
    }

    @Test
    public void gridShowsSuitsFromE220AndTapOpensPicker() {
        // The grid lists suits in reverse: position p shows suit 220 minus p, so 0 is e220 and 219
        // is e1.
        assertEquals(220, grid.getAdapter().getCount());
        ImageView cell = grid.getAdapter().getView(219, null, grid).findViewById(R.id.cvTextureItem);
        assertEquals(R.drawable.e1, shadowOf(cell.getDrawable()).getCreatedFromResId());
        grid.performItemClick(null, 0, 0);
        assertEquals(R.drawable.e220, SelectsuitActivity.selectedsuit);
        assertPickerOpened();
        grid.performItemClick(null, 219, 219);
        assertEquals(R.drawable.e1, SelectsuitActivity.selectedsuit);
    }

    @Test
    public void readyAdShowsBeforePicker() {
        // selectedsuit is static and outlives a test, so it is reset here to show that this click
        // is what sets it.
        SelectsuitActivity.selectedsuit = 0;
        // Setting the field directly makes isReady true, and showAd clears it, so false after the
        // click shows that the click showed the ad.
        AdManager.interstitialAd.ready = true;
        grid.performItemClick(null, 5, 5);
        assertFalse(AdManager.interstitialAd.isReady());
        assertEquals(R.drawable.e215, SelectsuitActivity.selectedsuit);
        assertPickerOpened();
    }

    @Test
    public void adLoadsOnCreateAndOnRestart() {
        MaxInterstitialAd first = AdManager.interstitialAd;
        assertNotNull(first);
        // A stop and restart are expected to load a new ad into the static field, which
        // assertNotSame checks by identity.
        controller.pause().stop().restart();
        assertNotSame(first, AdManager.interstitialAd);
    }

    @Test
    public void pickedPhotoGoesToFreeCrop() {
        BitmapHolder.bitmap = null;
        Uri uri = Uri.parse("content://photos/1");
        Intent picked = new Intent().setData(uri);

        // Each of the four calls fails one condition in turn: a cancelled result, another request
        // code, no intent, and an intent without data. None may start an activity or set the
        // bitmap.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, picked);
        activity.onActivityResult(2, Activity.RESULT_OK, picked);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertNull(shadow.getNextStartedActivity());
        assertNull(BitmapHolder.bitmap);

        activity.onActivityResult(1, Activity.RESULT_OK, picked);
        // The shadow bitmap's description is expected to name the picked URI, which shows that
        // this URI's photo was loaded.
        assertEquals("Bitmap for " + uri, shadowOf(BitmapHolder.bitmap).getDescription());
        assertEquals(FreeCropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
