/*
 * Starts the dashboard under Robolectric and clicks its buttons, reading each started intent from
 * the shadow activity. Both URL buttons and direct UrlUtils calls are expected to start a chooser
 * titled Open With that wraps an ACTION_VIEW intent for the URL. A null URL is expected to show a
 * toast and start nothing.
 */
package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    private final DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(dashboard);

    /**
     * Each call takes the next started intent from the shadow, so it uses up one start; if nothing
     * was started, the null chooser fails the test with a null pointer error.
     */
    private void assertOpensWith(String url) {
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Open With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void buttonsOpenWhatTheyName() {
        dashboard.findViewById(R.id.btnSuits).performClick();
        assertEquals(SelectsuitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.btnMoreApps).performClick();
        assertOpensWith(UrlUtils.more_Apps);
        dashboard.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertOpensWith(UrlUtils.privacy_policy);
    }

    @Test
    public void urlWithoutSchemeGetsHttp() {
        UrlUtils.viewContentOfUrl(dashboard, "example.com/page");
        assertOpensWith("http://example.com/page");
        UrlUtils.viewContentOfUrl(dashboard, "http://example.com/page");
        assertOpensWith("http://example.com/page");
    }

    @Test
    public void nullUrlShowsToastAndOpensNothing() {
        UrlUtils.viewContentOfUrl(dashboard, null);
        assertEquals("No App Found To Open This Url", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }
}
