/*
 * Stand-in for the AppNext SDK's BannerView (the SDK is not served): a request finds no ads, so
 * the banner hides itself.
 */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.appnext.core.NoAds;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void loadAd() {
        NoAds.post(() -> setVisibility(View.GONE));
    }
}
