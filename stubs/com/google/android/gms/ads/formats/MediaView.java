/*
 * Stand-in for Google Mobile Ads' pre-20 MediaView (play-services-ads is not served): the frame
 * that shows a native ad's image or video.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
