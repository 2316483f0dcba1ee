/*
 * Declares typed view handles for the ads_small_album layout, a native ad view with its icon,
 * headline, advertiser, rating stars, media and a text view, along with static factories that
 * produce them. Each inflate or bind call ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, which returns the concrete binding built for the layout. The overloads without a
 * component argument supply DataBindingUtil's default component. The fields are final and set once
 * by the protected constructor, so a subclass must pass every view already cast.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;
import com.google.android.gms.ads.formats.MediaView;

public abstract class AdsSmallAlbumBinding extends ViewDataBinding {

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    /**
     * The ad container, which is also the layout's root in the concrete binding, where it is read
     * from bindings[0].
     */
    @NonNull
    public final com.google.android.gms.ads.formats.UnifiedNativeAdView adView;

    @NonNull
    public final TextView iView;

    protected AdsSmallAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adAdvertiser, ImageView adAppIcon, TextView adHeadline, MediaView adMedia, RatingBar adStars, com.google.android.gms.ads.formats.UnifiedNativeAdView adView, TextView iView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.adView = adView;
        this.iView = iView;
    }

    @NonNull
    public static AdsSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        
        return androidx.databinding.ViewDataBinding.<AdsSmallAlbumBinding>inflateInternal(inflater, R.layout.ads_small_album, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdsSmallAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        
        // Passes no parent and attachToRoot false, so the view is returned detached and without
        // parent layout parameters.
        return androidx.databinding.ViewDataBinding.<AdsSmallAlbumBinding>inflateInternal(inflater, R.layout.ads_small_album, null, false, bindingComponent);
    }

    @NonNull
    public static AdsSmallAlbumBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsSmallAlbumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of an inflated ads_small_album; the generic binding that
        // comes back is cast to this type.
        return (AdsSmallAlbumBinding)bind(bindingComponent, view, R.layout.ads_small_album);
    }
}
