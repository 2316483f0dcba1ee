/*
 * Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served): a request never
 * fills, so the banner stays empty and the listener hears of the failure.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdFill.noFill(() -> adListener);
    }

    public void destroy() {
        removeAllViews();
    }
}
