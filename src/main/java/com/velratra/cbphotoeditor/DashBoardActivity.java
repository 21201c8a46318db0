/*
 * Wires the three dashboard buttons once the layout is set: the suits button starts
 * SelectsuitActivity, and the other two pass their UrlUtils address to UrlUtils.viewContentOfUrl.
 */
package com.velratra.cbphotoeditor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen that Splash opens: the suit grid, more apps and the privacy policy.
 */
public class DashBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or each findViewById below returns null and setting its
        // listener throws.
        setContentView(R.layout.activity_dashboard);
        findViewById(R.id.btnSuits).setOnClickListener(v ->
                startActivity(new Intent(this, SelectsuitActivity.class)));
        findViewById(R.id.btnMoreApps).setOnClickListener(v ->
                UrlUtils.viewContentOfUrl(this, UrlUtils.more_Apps));
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v ->
                UrlUtils.viewContentOfUrl(this, UrlUtils.privacy_policy));
    }
}
