/*
 * Part of the AppNext SDK stand-in (the SDK is not served): there is no ad server here, so every
 * request ends, on the main thread, with no ads.
 */
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

public final class NoAds {
    public static final String NO_ADS = "No Ads";

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
