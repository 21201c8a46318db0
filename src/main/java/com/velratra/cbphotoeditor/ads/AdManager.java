/*
 * Keeps one interstitial in a static field. Each loadInterstitialAd call replaces it with a new ad
 * for the fixed unit and starts loading that ad.
 */
package com.velratra.cbphotoeditor.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Keeps the one interstitial that the screens show.
 */
public class AdManager {
    private static final String INTERSTITIAL_AD_UNIT_ID = "interstitial_ad_unit";
    public static MaxInterstitialAd interstitialAd;

    public static void loadInterstitialAd(Activity activity) {
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, activity);
        interstitialAd.loadAd();
    }
}
