/*
 * Typed handle on the activity_apps_overview layout, exposing 17 of its views as final fields.
 * Besides a toolbar, a RecyclerView and a TextView, the views fall into three groups, each with a
 * card container, a ProgressBar, an ImageView and size text. The not-installed and obsolete groups
 * each add a count text. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads without a component
 * argument forward to deprecated twins with DataBindingUtil's default component, and the data
 * binding library builds the concrete instance.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.InterceptTouchCardView;

public abstract class ActivityAppsOverviewBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so a binding refers to one inflated tree for
   * its whole life.
   */
  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ImageView appsListEmptyView;

  /**
   * This container is typed InterceptTouchCardView, while the other two group containers are plain
   * CardView.
   */
  @NonNull
  public final InterceptTouchCardView appsListLayout;

  @NonNull
  public final ProgressBar appsListProgress;

  @NonNull
  public final TextView appsListSize;

  @NonNull
  public final TextView appsView;

  @NonNull
  public final ImageView notInstallAppEmptyView;

  @NonNull
  public final CardView notInstallAppLayout;

  @NonNull
  public final ProgressBar notInstallAppProgress;

  @NonNull
  public final TextView notInstallAppSize;

  @NonNull
  public final TextView notInstallCount;

  @NonNull
  public final TextView obsoleteCount;

  @NonNull
  public final ImageView obsoleteEmptyView;

  @NonNull
  public final CardView obsoleteLayout;

  @NonNull
  public final ProgressBar obsoleteProgress;

  @NonNull
  public final TextView obsoleteSize;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters come in alphabetical order of field name and are stored unchanged;
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected ActivityAppsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appsList, ImageView appsListEmptyView, InterceptTouchCardView appsListLayout,
      ProgressBar appsListProgress, TextView appsListSize, TextView appsView,
      ImageView notInstallAppEmptyView, CardView notInstallAppLayout,
      ProgressBar notInstallAppProgress, TextView notInstallAppSize, TextView notInstallCount,
      TextView obsoleteCount, ImageView obsoleteEmptyView, CardView obsoleteLayout,
      ProgressBar obsoleteProgress, TextView obsoleteSize, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsList = appsList;
    this.appsListEmptyView = appsListEmptyView;
    this.appsListLayout = appsListLayout;
    this.appsListProgress = appsListProgress;
    this.appsListSize = appsListSize;
    this.appsView = appsView;
    this.notInstallAppEmptyView = notInstallAppEmptyView;
    this.notInstallAppLayout = notInstallAppLayout;
    this.notInstallAppProgress = notInstallAppProgress;
    this.notInstallAppSize = notInstallAppSize;
    this.notInstallCount = notInstallCount;
    this.obsoleteCount = obsoleteCount;
    this.obsoleteEmptyView = obsoleteEmptyView;
    this.obsoleteLayout = obsoleteLayout;
    this.obsoleteProgress = obsoleteProgress;
    this.obsoleteSize = obsoleteSize;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAppsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAppsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params and the view is not added
    // to it.
    return ViewDataBinding.<ActivityAppsOverviewBinding>inflateInternal(inflater, R.layout.activity_apps_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAppsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so it gets no parent layout params.
    return ViewDataBinding.<ActivityAppsOverviewBinding>inflateInternal(inflater, R.layout.activity_apps_overview, null, false, component);
  }

  public static ActivityAppsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAppsOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the activity_apps_overview layout id, so view must be the root of a tree inflated
    // from that layout.
    return (ActivityAppsOverviewBinding)bind(component, view, R.layout.activity_apps_overview);
  }
}
