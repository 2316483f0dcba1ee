/*
 * Holds typed references to eleven views of the activity_cleaner layout: six CardView sections, a
 * ViewPager with a dots indicator, a progress bar, a frame layout and a toolbar. Static factories
 * either inflate that layout or bind a root that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which delegate
 * inflation or lookup to ViewDataBinding by this layout id.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.HeightWrappingViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ActivityCleanerBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and assigned once in the constructor, so a binding
   * always refers to the same view.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final CardView advertizeLayout;

  @NonNull
  public final CardView appOverViewLayout;

  @NonNull
  public final CardView boosterLayout;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final CardView mediaLayout;

  @NonNull
  public final CardView quickCleanLayout;

  @NonNull
  public final CardView storageLayout;

  @NonNull
  public final ProgressBar storageProgerss;

  @NonNull
  public final HeightWrappingViewPager storageViewpager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this. It passes the views already cast to these types, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrameLayout, CardView advertizeLayout, CardView appOverViewLayout,
      CardView boosterLayout, SpringDotsIndicator dotsIndicator, CardView mediaLayout,
      CardView quickCleanLayout, CardView storageLayout, ProgressBar storageProgerss,
      HeightWrappingViewPager storageViewpager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.advertizeLayout = advertizeLayout;
    this.appOverViewLayout = appOverViewLayout;
    this.boosterLayout = boosterLayout;
    this.dotsIndicator = dotsIndicator;
    this.mediaLayout = mediaLayout;
    this.quickCleanLayout = quickCleanLayout;
    this.storageLayout = storageLayout;
    this.storageProgerss = storageProgerss;
    this.storageViewpager = storageViewpager;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is left
   * unattached.
   */
  @NonNull
  public static ActivityCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanerBinding>inflateInternal(inflater, R.layout.activity_cleaner, root, attachToRoot, component);
  }

  /**
   * Uses no parent at all, so the root view of activity_cleaner gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent together with attach set to false is what gives the no-container
    // behaviour of the single-argument overload.
    return ViewDataBinding.<ActivityCleanerBinding>inflateInternal(inflater, R.layout.activity_cleaner, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_cleaner layout, because the binding is
   * looked up by that layout id.
   */
  @NonNull
  public static ActivityCleanerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for activity_cleaner being an ActivityCleanerBinding.
    return (ActivityCleanerBinding)bind(component, view, R.layout.activity_cleaner);
  }
}
