/*
 * Stand-in for Google Mobile Ads' pre-20 UnifiedNativeAdView (play-services-ads is not served):
 * the frame that holds a native ad's views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
