/*
 * Drives Splash through a FakeAppUpdateManager and checks where each update state leads. With no
 * immediate update, or a failed check, Splash is expected to open the dashboard and finish once
 * 2500 ms have passed. An available or running immediate update is expected to start one flow and
 * keep Splash open. Both shadows hold static state, so the @Before method resets it for every
 * test.
 */
package com.velratra.cbphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SplashTest.ShadowAppUpdateManagerFactory.class,
        SplashTest.ShadowFakeAppUpdateManager.class})
public class SplashTest {

    /** Hands Splash the test's FakeAppUpdateManager, as there is no Play Store here. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * create is static, so the manager it returns must sit in a static field, set by
         * newUpdateManager before Splash asks for one.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    /**
     * Counts the immediate flows that Splash starts for result, as the fake's own flag stays set
     * while an update runs.
     */
    @Implements(FakeAppUpdateManager.class)
    public static class ShadowFakeAppUpdateManager {
        static int flowsStarted;

        @Implementation
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity,
                int requestCode) {
            // These assertions fail the test from inside Splash's own call if it asks for anything
            // but an immediate flow under RC_APP_UPDATE.
            assertEquals(AppUpdateType.IMMEDIATE, type);
            assertEquals(Splash.RC_APP_UPDATE, requestCode);
            flowsStarted++;
            return true;
        }
    }

    private FakeAppUpdateManager manager;

    @Before
    public void newUpdateManager() {
        manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowAppUpdateManagerFactory.manager = manager;
        ShadowFakeAppUpdateManager.flowsStarted = 0;
    }

    // Launches Splash with the app's launch intent, after first checking that Splash is the
    // activity that intent names.
    private static Splash launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launcher).setup().get();
    }

    /** Makes the next check answer that an immediate update is already in progress. */
    private void updateInProgress() {
        // These steps move the manager from an available update through acceptance to a running
        // download; this startUpdateFlow is not counted, because the shadow replaces only
        // startUpdateFlowForResult.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        manager.startUpdateFlow(manager.getAppUpdateInfo().getResult(), new Activity(),
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
        manager.userAcceptsUpdate();
        manager.downloadStarts();
    }

    @Test
    public void withoutUpdateFlowOpensDashboardAfterDelay() {
        // no update, an update that may not be immediate, a failed check
        for (int i = 0; i < 3; i++) {
            // Each pass gets a fresh manager, so one pass's update state does not carry into the
            // next.
            newUpdateManager();
            if (i == 1) {
                manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
            } else if (i == 2) {
                manager.setInstallErrorCode(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND);
            }
            Splash splash = launch();
            ShadowActivity shadow = shadowOf(splash);
            // Nothing has started at 2400 ms and the dashboard starts within 100 ms more, which
            // places the delay between 2400 and 2500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
            assertNull(shadow.getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadow.getNextStartedActivity();
            assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(0, ShadowFakeAppUpdateManager.flowsStarted);
            Activity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
            assertTrue(dashboard.findViewById(R.id.btnSuits).isShown());
        }
    }

    @Test
    public void availableOrRunningUpdateStartsFlow() {
        for (int i = 0; i < 2; i++) {
            newUpdateManager();
            if (i == 0) {
                manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
            } else {
                updateInProgress();
            }
            Splash splash = launch();
            assertEquals(1, ShadowFakeAppUpdateManager.flowsStarted);
            // Three seconds is past the 2500 ms delay, so a Splash that is still not finishing
            // shows the delayed dashboard launch never happened while a flow ran.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(splash.isFinishing());
        }
    }

    @Test
    public void cancelledUpdateOpensDashboard() {
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Splash splash = launch();
        // A cancelled update is expected to fall back to the same delayed dashboard launch, so
        // Splash is finishing after 2500 ms.
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unfinishedUpdateChecksAgain() {
        updateInProgress();
        Splash splash = launch();
        // Neither an OK result nor a cancel starts a new flow, so the count stays at the one from
        // launch.
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_OK, null);
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowFakeAppUpdateManager.flowsStarted);
        // RESULT_FIRST_USER is expected to trigger a new check, and since the update is still
        // running, a second flow starts.
        splash.onActivityResult(Splash.RC_APP_UPDATE, Activity.RESULT_FIRST_USER, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowFakeAppUpdateManager.flowsStarted);
    }
}
