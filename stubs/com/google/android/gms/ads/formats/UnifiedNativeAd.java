/*
 * Stand-in for Google Mobile Ads' pre-20 UnifiedNativeAd (play-services-ads is not served): a
 * loaded native ad, which the stand-in loader never delivers.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
