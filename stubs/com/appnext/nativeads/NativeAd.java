/*
 * Stand-in for the AppNext SDK's NativeAd (the SDK is not served): a request finds no ads, so the
 * listener hears of the error.
 */
package com.appnext.nativeads;

import android.content.Context;

import com.appnext.core.NoAds;

public class NativeAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoAds.post(() -> {
            if (listener != null) {
                listener.onError(this, NoAds.NO_ADS);
            }
        });
    }

    public String getAdTitle() {
        return null;
    }
}
