/*
 * Declares the duplicate-photos screen's binding: fourteen public view fields, each set once in
 * the constructor. They cover the list, toolbar and autoSelect control, several ad containers, and
 * the deleteCompleteLayout group. Static inflate overloads inflate
 * R.layout.activity_duplicate_photos, with or without a parent, and bind overloads wrap a view
 * already inflated from it. Calls without a component use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityDuplicatePhotosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final androidx.cardview.widget.CardView advertizeLayout;

  @NonNull
  public final com.appnext.banners.BannerView appNextBanner;

  @NonNull
  public final ImageView autoSelect;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Typed as GifImageView, which can play GIF drawables as well as still images.
   */
  @NonNull
  public final pl.droidsonroids.gif.GifImageView comleteImage;

  @NonNull
  public final RelativeLayout deleteCompleteLayout;

  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView duplicateList;

  /**
   * Typed as the app's CustomTextView rather than a plain TextView, so the layout must hold that
   * class at this id.
   */
  @NonNull
  public final com.file.manager.filebrowser.customViews.CustomTextView okClick;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive already found and cast, in the same order as the fields above, and are only
   * stored.
   */
  protected ActivityDuplicatePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adFrameLayout, RelativeLayout adLayout, FrameLayout adViewContainer, androidx.cardview.widget.CardView advertizeLayout, com.appnext.banners.BannerView appNextBanner, ImageView autoSelect, LinearLayout bannerContainer, pl.droidsonroids.gif.GifImageView comleteImage, RelativeLayout deleteCompleteLayout, TextView deleteLayout, androidx.recyclerview.widget.RecyclerView duplicateList, com.file.manager.filebrowser.customViews.CustomTextView okClick, LinearLayout rootLayout, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.adLayout = adLayout;
    this.adViewContainer = adViewContainer;
    this.advertizeLayout = advertizeLayout;
    this.appNextBanner = appNextBanner;
    this.autoSelect = autoSelect;
    this.bannerContainer = bannerContainer;
    this.comleteImage = comleteImage;
    this.deleteCompleteLayout = deleteCompleteLayout;
    this.deleteLayout = deleteLayout;
    this.duplicateList = duplicateList;
    this.okClick = okClick;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent. Otherwise the parent
    // only supplies layout params.
    return ViewDataBinding.<ActivityDuplicatePhotosBinding>inflateInternal(inflater, R.layout.activity_duplicate_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityDuplicatePhotosBinding>inflateInternal(inflater, R.layout.activity_duplicate_photos, null, false, component);
  }

  @NonNull
  public static ActivityDuplicatePhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicatePhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view of this layout and casts it to this type.
    return (ActivityDuplicatePhotosBinding)bind(component, view, R.layout.activity_duplicate_photos);
  }
}
