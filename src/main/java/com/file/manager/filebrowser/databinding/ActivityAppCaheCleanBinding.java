/*
 * Typed handle on the activity_app_cahe_clean layout, exposing 22 of its views as final fields.
 * These include a RecyclerView, a SmoothProgressBar, two GifImageViews, several CustomTextViews, a
 * BannerView and a BaseStatusBar, along with plain layouts and images. The inflate overloads
 * create the tree through ViewDataBinding.inflateInternal, and bind wraps an existing one. Each
 * overload without a component argument forwards to a deprecated twin with DataBindingUtil's
 * default component, and the data binding library builds the concrete instance.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.CustomTextView;
import com.file.manager.filebrowser.view.BaseStatusBar;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAppCaheCleanBinding extends ViewDataBinding {
  /**
   * All 22 fields are final and assigned once in the constructor, so a binding refers to one
   * inflated view tree for its whole life.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView advertizeLayout;

  @NonNull
  public final SmoothProgressBar appCacheProgress;

  /**
   * appCacheSize and appCacheSizeUnit are separate views, so a number and its unit can be set
   * independently.
   */
  @NonNull
  public final CustomTextView appCacheSize;

  @NonNull
  public final CustomTextView appCacheSizeUnit;

  @NonNull
  public final BannerView appNextBanner;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final BaseStatusBar baseStatusBar;

  @NonNull
  public final GifImageView comleteImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout deleteCompleteLayout;

  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final GifImageView emptyViewGif;

  /**
   * A RecyclerView shows no rows until code using this binding gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView fileListView;

  @NonNull
  public final LinearLayout noMediaLayout;

  @NonNull
  public final CustomTextView okClick;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The view parameters come in alphabetical order of field name, not in the Impl's slot order,
   * and each is stored unchanged; _localFieldCount is 0 from the Impl.
   */
  protected ActivityAppCaheCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrameLayout, RelativeLayout adLayout,
      FrameLayout adViewContainer, CardView advertizeLayout, SmoothProgressBar appCacheProgress,
      CustomTextView appCacheSize, CustomTextView appCacheSizeUnit, BannerView appNextBanner,
      ImageView backClick, LinearLayout bannerContainer, BaseStatusBar baseStatusBar,
      GifImageView comleteImage, ImageView delete, RelativeLayout deleteCompleteLayout,
      TextView deleteLayout, GifImageView emptyViewGif, RecyclerView fileListView,
      LinearLayout noMediaLayout, CustomTextView okClick, LinearLayout rootLayout,
      CustomTextView toolbarTitle, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.adLayout = adLayout;
    this.adViewContainer = adViewContainer;
    this.advertizeLayout = advertizeLayout;
    this.appCacheProgress = appCacheProgress;
    this.appCacheSize = appCacheSize;
    this.appCacheSizeUnit = appCacheSizeUnit;
    this.appNextBanner = appNextBanner;
    this.backClick = backClick;
    this.bannerContainer = bannerContainer;
    this.baseStatusBar = baseStatusBar;
    this.comleteImage = comleteImage;
    this.delete = delete;
    this.deleteCompleteLayout = deleteCompleteLayout;
    this.deleteLayout = deleteLayout;
    this.emptyViewGif = emptyViewGif;
    this.fileListView = fileListView;
    this.noMediaLayout = noMediaLayout;
    this.okClick = okClick;
    this.rootLayout = rootLayout;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityAppCaheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, so callers never handle it directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAppCaheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout params only; the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityAppCaheCleanBinding>inflateInternal(inflater, R.layout.activity_app_cahe_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppCaheCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAppCaheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree has no parent layout params.
    return ViewDataBinding.<ActivityAppCaheCleanBinding>inflateInternal(inflater, R.layout.activity_app_cahe_clean, null, false, component);
  }

  public static ActivityAppCaheCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAppCaheCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the activity_app_cahe_clean layout id, so view must be the root of a tree inflated
    // from that layout.
    return (ActivityAppCaheCleanBinding)bind(component, view, R.layout.activity_app_cahe_clean);
  }
}
