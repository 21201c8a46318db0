// Stand-in for the AppLovin MAX interstitial, which can't be had here. There is no ad network, so an
// ad is never ready unless a test's own call sets ready; a shown ad is displayed, then hidden at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public boolean ready;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        // No ad network to load from: ready stays as it is.
    }

    public boolean isReady() {
        return ready;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        MaxAd ad = new MaxAd() {
        };
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
