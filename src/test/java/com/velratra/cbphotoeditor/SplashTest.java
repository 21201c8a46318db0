package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import c.c.a.c.a.a.a_2;
import c.c.a.c.a.a.b_2;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void resetUpdateService() {
        b_2.answer = new a_2(1);
        b_2.failure = null;
    }

    private static Splash launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launcher).setup().get();
    }

    @Test
    public void withoutUpdateFlowOpensDashboardAfterDelay() {
        // no update, an update that may not be immediate, a failed check
        a_2[] answers = {new a_2(1), new a_2(2, 0), new a_2(2, 0)};
        for (int i = 0; i < answers.length; i++) {
            b_2.answer = answers[i];
            b_2.failure = i == 2 ? new Exception("no store") : null;
            Splash splash = launch();
            ShadowActivity shadow = shadowOf(splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
            assertNull(shadow.getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadow.getNextStartedActivity();
            assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            Activity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
            assertTrue(dashboard.findViewById(R.id.btnSuits).isShown());
        }
    }

    @Test
    public void availableOrRunningUpdateStartsFlow() {
        for (a_2 answer : new a_2[]{new a_2(2, 1), new a_2(3)}) {
            b_2.answer = answer;
            Splash splash = launch();
            ShadowActivity.IntentForResult flow = shadowOf(splash).getNextStartedActivityForResult();
            assertEquals(b_2.ACTION_UPDATE_FLOW, flow.intent.getAction());
            assertEquals(Splash.RC_APP_UPDATE, flow.requestCode);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(splash.isFinishing());
        }
    }

    @Test
    public void cancelledUpdateOpensDashboard() {
        b_2.answer = new a_2(2, 1);
        Splash splash = launch();
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unfinishedUpdateChecksAgain() {
        b_2.answer = new a_2(3);
        Splash splash = launch();
        ShadowActivity shadow = shadowOf(splash);
        shadow.getNextStartedActivityForResult();
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_OK, null);
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_FIRST_USER, null);
        assertNotNull(shadow.getNextStartedActivityForResult());
    }
}
