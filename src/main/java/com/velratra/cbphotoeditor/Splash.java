package com.velratra.cbphotoeditor;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import c.c.a.c.a.a.a_2;
import c.c.a.c.a.a.b_2;
import c.c.a.c.a.a.c_2;
import c.c.a.c.a.g.d_2;

/**
 * Entry screen. It asks appUpdateManager for update info, then either calls b with RC_APP_UPDATE
 * or moves on to DashBoardActivity after a delay.
 */
public class Splash extends AppCompatActivity {

    /**
     * Request code passed to b and matched in onActivityResult.
     */
    public static final int RC_APP_UPDATE = 101;
    private Splash activity;
    private b_2 appUpdateManager;

    private void handleUpdateInfo(a_2 appUpdateInfo) {
        // b is called when r() is 2 and n(1) holds, or when r() is 3. Any other r() value goes to
        // the dashboard.
        if (appUpdateInfo.r() == 2 &&
                appUpdateInfo.n(1)) {
            try {
                appUpdateManager.b(appUpdateInfo, 1, activity, RC_APP_UPDATE);
                Log.e("TAG", "onCreate:startUpdateFlowForResult part activarte ");
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.r() != 3) {
            Log.e("TAG", "onCreate:startUpdateFlowForResult else part activarte ");
            activity.scheduleDashboard();
        } else {
            try {
                appUpdateManager.b(appUpdateInfo, 1, activity, RC_APP_UPDATE);
                Log.e("TAG", "onCreate:startUpdateFlowForResult part activarte ");
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any failure of the info task falls back to the dashboard, so the splash does not stay open.
     */
    private void handleUpdateError(@NonNull Exception e) {
        e.printStackTrace();
        Log.e("TAG", "onCreate:addOnFailureListener else part activarte ");
        activity.scheduleDashboard();
    }

    private void goToDashboard() {
        Intent intent = new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        // Finished so Back from the dashboard does not return to the splash.
        finish();
    }

    private void scheduleDashboard() {
        // 2500 ms, so 2.5 s of splash before the dashboard opens.
        new Handler().postDelayed(this::goToDashboard, 2500);
    }

    public void UpdateApp() {
        try {
            d_2<a_2> appUpdateInfoTask = appUpdateManager.a();
            appUpdateInfoTask.c(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
            appUpdateInfoTask.a(e -> handleUpdateError(e));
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
        // Set before UpdateApp because the task callbacks reach the activity through this field.
        activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e("TAG", "onCreate:if part activarte ");
            appUpdateManager = c_2.a(Splash.this);
            UpdateApp();
        } else {
            // Below Lollipop appUpdateManager stays null and no update check runs.
            Log.e("TAG", "onCreate:else part activarte ");
            scheduleDashboard();
        }
    }
}
