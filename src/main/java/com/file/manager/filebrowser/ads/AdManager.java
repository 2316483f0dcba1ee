/*
 * Keeps one shared interstitial ad and loads banner ads through the Google Mobile Ads SDK. Callers
 * take the instance and call createAd with a Context; until then getAd returns null. After each
 * close the interstitial requests a new ad, and a failed load sets a flag.
 */
package com.file.manager.filebrowser.ads;

import android.content.Context;

import com.file.manager.filebrowser.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private static AdManager singleton = null;
    public InterstitialAd interstitialAd;
    public boolean isAdLoadFaild = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    public void createAd(Context context) {
        // A null context leaves any earlier ad and listener unchanged.
        if (context != null) {
            this.interstitialAd = new InterstitialAd(context);
            this.interstitialAd.setAdUnitId(context.getString(R.string.intersial_id));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            this.interstitialAd.setAdListener(new ToastAdListener(context) {
                @Override
                public void onAdFailedToLoad(int i) {
                    AdManager.this.isAdLoadFaild = true;
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    // Starts loading the next ad as soon as one is dismissed, so a later show has
                    // one ready.
                    AdManager.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public InterstitialAd getAd() {
        return this.interstitialAd;
    }

    /**
     * Each call sends a fresh default request for the given banner; a null adView throws a
     * NullPointerException.
     */
    public void LoadBannerAds(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
