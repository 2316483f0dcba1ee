/*
 * Stand-in for the AppNext SDK's Interstitial (the SDK is not served): a request finds no ads, so
 * the ad never loads and the error callback hears of it.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.NoAds;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void loadAd() {
        NoAds.post(() -> {
            if (onAdError != null) {
                onAdError.adError(NoAds.NO_ADS);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
