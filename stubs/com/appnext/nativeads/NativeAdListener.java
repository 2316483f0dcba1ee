/*
 * Stand-in for the AppNext SDK's NativeAdListener (the SDK is not served).
 */
package com.appnext.nativeads;

public abstract class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, String error) {
    }
}
