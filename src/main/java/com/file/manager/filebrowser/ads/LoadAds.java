/*
 * Keeps a single LoadAds per process, built on the application context, which reads the ad
 * platform once and preloads one interstitial for it. Only the interstitial matching that platform
 * is created, so showFullAd finds the others null and skips them. The AdMob and Facebook banners
 * and all native loaders show their container when an ad loads and hide it on an error. The three
 * native loaders all end in showNativeAd or hideNativeAd, which use only the ad's headline.
 * Purchase state is read from preferences at each call.
 */
package com.file.manager.filebrowser.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the ads of the platform chosen in preferences (AdMob, Facebook or AppNext): one shared
 * interstitial, kept loaded for showFullAd, and the banners and native ads that screens ask for. A
 * container whose ad fails stays hidden. Nothing is shown once the app is purchased.
 */
public class LoadAds {
    /**
     * Created lazily by getInstance and never reset in this class, so the platform read in the
     * constructor stays fixed for the process.
     */
    private static LoadAds instance;
    /**
     * Set when the last interstitial request failed; cleared when one loads.
     */
    public boolean isAdLoadFaild = false;
    private final Context context;
    private final String platform;
    private InterstitialAd intersialAd;
    private com.facebook.ads.InterstitialAd facebookIntersialAd;
    private Interstitial appNextIntersialAd;
    /**
     * Counts showFullAd calls, purchased or not; an interstitial is shown only when this count
     * reaches a multiple of n.
     */
    private int fullAdRequests;

    private LoadAds(Context context) {
        this.context = context;
        // The only branch on this value is in loadIntersialAd; the banner and native methods load
        // whichever platform they are named for.
        this.platform = PreferencesUtils.getShowPlateformAd(context);
        // Starts loading at construction so an interstitial can be ready by the first showFullAd
        // call.
        loadIntersialAd();
    }

    public static synchronized LoadAds getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, because the singleton
            // outlives any single screen.
            instance = new LoadAds(context.getApplicationContext());
        }
        return instance;
    }

    private boolean isAppPurchase() {
        return (boolean) PreferencesUtils.getValueFromPreference(context, Boolean.class, PreferencesUtils.PREF_IN_APP, false);
    }

    private void loadIntersialAd() {
        String id = PreferencesUtils.getIntersialAdId(context);
        // At most one branch runs; if the platform matches no key, all three fields stay null and
        // showFullAd shows nothing.
        if (platform.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
            intersialAd = new InterstitialAd(context);
            intersialAd.setAdUnitId(id);
            intersialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    isAdLoadFaild = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    isAdLoadFaild = true;
                }

                @Override
                public void onAdClosed() {
                    // Reloading on close keeps a fresh ad queued for the next n-th request.
                    intersialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            intersialAd.loadAd(new AdRequest.Builder().build());
        } else if (platform.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
            facebookIntersialAd = new com.facebook.ads.InterstitialAd(context, id);
            facebookIntersialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    facebookIntersialAd.loadAd();
                }

                public void onError(Ad ad, AdError adError) {
                    isAdLoadFaild = true;
                }

                public void onAdLoaded(Ad ad) {
                    isAdLoadFaild = false;
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            facebookIntersialAd.loadAd();
        } else if (platform.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
            appNextIntersialAd = new Interstitial(context, id);
            appNextIntersialAd.setOnAdErrorCallback(error -> isAdLoadFaild = true);
            appNextIntersialAd.setOnAdClosedCallback(() -> appNextIntersialAd.loadAd());
            appNextIntersialAd.loadAd();
        }
    }

    public InterstitialAd getIntersialAd() {
        return intersialAd;
    }

    public com.facebook.ads.InterstitialAd getFacebookIntersialAd() {
        return facebookIntersialAd;
    }

    public Interstitial getAppNextIntersialAd() {
        return appNextIntersialAd;
    }

    /**
     * Shows the loaded interstitial on every n-th request, unless the app is purchased.
     */
    public void showFullAd(int n) {
        // Worked through with n = 3: calls 1 and 2 return early, call 3 shows a loaded ad, then
        // calls 6, 9 and so on. If no ad is loaded on call 3, the next try is call 6. n must be
        // positive, as n = 0 makes the remainder throw ArithmeticException.
        fullAdRequests++;
        if (isAppPurchase() || fullAdRequests % n != 0) {
            return;
        }
        // Each platform's field is checked for null first, since only the one built in
        // loadIntersialAd exists.
        if (intersialAd != null && intersialAd.isLoaded()) {
            intersialAd.show();
        } else if (facebookIntersialAd != null && facebookIntersialAd.isAdLoaded()) {
            facebookIntersialAd.show();
        } else if (appNextIntersialAd != null && appNextIntersialAd.isAdLoaded()) {
            appNextIntersialAd.showAd();
        }
    }

    public void loadAdaptiveBanner(Context context, FrameLayout container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(PreferencesUtils.getBannerAdId(context));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        });
        // Clearing first means a repeated call replaces the old banner instead of stacking a
        // second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadFacebookBannerAd(LinearLayout container) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, PreferencesUtils.getBannerAdId(context), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            public void onError(Ad ad, AdError adError) {
                container.setVisibility(View.GONE);
            }

            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // As in loadAdaptiveBanner, existing views are cleared so only this banner remains.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * Only sets the placement and loads; this method leaves the view's visibility to the caller.
     */
    public void loadAppNextBannerAd(BannerView bannerView) {
        bannerView.setPlacementId(PreferencesUtils.getBannerAdId(context));
        bannerView.loadAd();
    }

    public void loadNativeAd(ViewGroup container, CardView cardView, int layout) {
        // Only the headline of the unified ad is passed on; the rest of the ad is not bound to the
        // view.
        new AdLoader.Builder(context, PreferencesUtils.getNativeAdId(context))
                .forUnifiedNativeAd(ad -> showNativeAd(container, cardView, layout, ad.getHeadline()))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        hideNativeAd(container, cardView);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadfacebookNativeAd(ViewGroup container, CardView cardView, int layout) {
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, PreferencesUtils.getNativeAdId(context));
        nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                hideNativeAd(container, cardView);
            }

            public void onAdLoaded(Ad ad) {
                showNativeAd(container, cardView, layout, nativeAd.getAdHeadline());
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public void loadAppNextNativeAd(ViewGroup container, CardView cardView, int layout) {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(context, PreferencesUtils.getNativeAdId(context));
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad) {
                showNativeAd(container, cardView, layout, ad.getAdTitle());
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, String error) {
                hideNativeAd(container, cardView);
            }
        });
        nativeAd.loadAd();
    }

    private void showNativeAd(ViewGroup container, CardView cardView, int layout, String headline) {
        // Checked here rather than before loading, so a purchased app still fetches the ad but
        // leaves the container as it was.
        if (isAppPurchase()) {
            return;
        }
        // The layout must contain a TextView with id ad_headline. attachToRoot is false because
        // the view is added below, after the old content is cleared.
        View adView = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(headline);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        // cardView may be null for callers without a card around the container.
        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }
    }

    private void hideNativeAd(ViewGroup container, CardView cardView) {
        // There is no purchase check here, so a failure hides the container and card whatever the
        // purchase state.
        container.setVisibility(View.GONE);
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
    }
}
