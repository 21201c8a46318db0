/*
 * Runs a Play in-app update check at launch and otherwise moves on to the dashboard after a pause.
 * On API 21 and up, onCreate creates appUpdateManager before calling UpdateApp, whose task
 * listeners pass the result to handleUpdateInfo or handleUpdateError. The no-update branch, a
 * failed info request, a cancelled update and an older API level all end in scheduleDashboard,
 * which posts goToDashboard with a 2500 ms delay.
 */
package com.velratra.cbphotoeditor;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Entry screen. It asks appUpdateManager for update info, then either starts the update flow with
 * RC_APP_UPDATE or moves on to DashBoardActivity after a delay.
 */
public class Splash extends AppCompatActivity {

    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult.
     */
    public static final int RC_APP_UPDATE = 101;
    /**
     * Set to this in onCreate before any update call, so the task listeners and their helpers find
     * it set when they run.
     */
    private Splash activity;
    /**
     * Created only on API 21 and up; UpdateApp is reached only after that creation, either from
     * onCreate or through an update result.
     */
    private AppUpdateManager appUpdateManager;

    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // The immediate flow starts when an update is available and allowed as immediate, or when
        // one is already in progress. Any other availability goes to the dashboard.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                        activity, RC_APP_UPDATE);
                Log.e("TAG", "onCreate:startUpdateFlowForResult part activarte ");
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.updateAvailability()
                != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Log.e("TAG", "onCreate:startUpdateFlowForResult else part activarte ");
            activity.scheduleDashboard();
        } else {
            // This in-progress case resumes the immediate flow without the isUpdateTypeAllowed
            // check used in the first branch.
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                        activity, RC_APP_UPDATE);
                Log.e("TAG", "onCreate:startUpdateFlowForResult part activarte ");
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleUpdateError(@NonNull Exception e) {
        e.printStackTrace();
        Log.e("TAG", "onCreate:addOnFailureListener else part activarte ");
        activity.scheduleDashboard();
    }

    private void goToDashboard() {
        Intent intent = new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the dashboard does not
        // return here.
        finish();
    }

    private void scheduleDashboard() {
        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // and runs goToDashboard after 2500 ms, that is 2.5 seconds.
        new Handler().postDelayed(this::goToDashboard, 2500);
    }

    public void UpdateApp() {
        try {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
            appUpdateInfoTask.addOnFailureListener(e -> handleUpdateError(e));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled update goes on to the dashboard and OK ends here. Any other result code runs
        // UpdateApp again.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                scheduleDashboard();
            } else if (resultCode != RESULT_OK) {
                UpdateApp();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        // Below API 21 no update manager is created, and the splash only waits before moving on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e("TAG", "onCreate:if part activarte ");
            appUpdateManager = AppUpdateManagerFactory.create(Splash.this);
            UpdateApp();
        } else {
            Log.e("TAG", "onCreate:else part activarte ");
            scheduleDashboard();
        }
    }
}
