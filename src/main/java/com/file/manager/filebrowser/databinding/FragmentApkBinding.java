/*
 * Gives typed access to the views of the fragment_apk layout. These are a FastScrollRecyclerView,
 * a no-media LinearLayout, and several ad areas: a RelativeLayout, a FrameLayout container, a
 * BannerView and a LinearLayout banner container. Static inflate and bind factories route through
 * ViewDataBinding with R.layout.fragment_apk. The protected constructor stores the views that its
 * subclass has already located and cast.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appnext.banners.BannerView;
import com.file.manager.filebrowser.R;

public abstract class FragmentApkBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final BannerView appNextBanner;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LinearLayout noMediaLayout;

    /**
     * Declared with the app's own FastScrollRecyclerView type, so the layout must use that class
     * for the subclass's cast to succeed.
     */
    @NonNull
    public final com.file.manager.filebrowser.customViews.FastScrollRecyclerView recyclerViewImagesList;

    /**
     * The parameter order differs from the id table's slot order; for example, adLayout comes
     * first but occupies slot 3, so the subclass maps each slot explicitly.
     */
    protected FragmentApkBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adLayout, FrameLayout adViewContainer, BannerView appNextBanner, LinearLayout bannerContainer, LinearLayout noMediaLayout, com.file.manager.filebrowser.customViews.FastScrollRecyclerView recyclerViewImagesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.adViewContainer = adViewContainer;
        this.appNextBanner = appNextBanner;
        this.bannerContainer = bannerContainer;
        this.noMediaLayout = noMediaLayout;
        this.recyclerViewImagesList = recyclerViewImagesList;
    }

    @NonNull
    public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        
        // With attachToRoot true, the inflated view is added to root; with false it is returned
        // detached, and root is used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentApkBinding>inflateInternal(inflater, R.layout.fragment_apk, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        
        return androidx.databinding.ViewDataBinding.<FragmentApkBinding>inflateInternal(inflater, R.layout.fragment_apk, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentApkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentApkBinding)bind(bindingComponent, view, R.layout.fragment_apk);
    }
}
