/*
 * Holds typed references to the twelve views of the activity_clean_cahe_file layout. Its static
 * factories either inflate that layout or attach to a root that is already inflated. Each overload
 * without a component argument forwards DataBindingUtil's default component to the matching
 * deprecated overload. That overload hands the work to ViewDataBinding, keyed by this layout id,
 * and returns the resulting binding as this type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.CustomTextView;
import com.file.manager.filebrowser.customViews.FastScrollRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityCleanCaheFileBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once by the constructor, so a binding's view
   * references never change after creation.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final CardView advertizeLayout;

  @NonNull
  public final GifImageView comleteImage;

  @NonNull
  public final RelativeLayout deleteCompleteLayout;

  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final FastScrollRecyclerView fileListView;

  @NonNull
  public final CustomTextView okClick;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so only a subclass can call it. The subclass supplies each view already cast, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityCleanCaheFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrameLayout, CardView advertizeLayout, GifImageView comleteImage,
      RelativeLayout deleteCompleteLayout, TextView deleteLayout,
      FastScrollRecyclerView fileListView, CustomTextView okClick, RelativeLayout rootLayout,
      ImageView selectAll, LinearLayout selectAllLayout, TextView selectTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.advertizeLayout = advertizeLayout;
    this.comleteImage = comleteImage;
    this.deleteCompleteLayout = deleteCompleteLayout;
    this.deleteLayout = deleteLayout;
    this.fileListView = fileListView;
    this.okClick = okClick;
    this.rootLayout = rootLayout;
    this.selectAll = selectAll;
    this.selectAllLayout = selectAllLayout;
    this.selectTextView = selectTextView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with root as parent. The new view is attached to root only when attachToRoot is true,
   * though root can still supply layout parameters when it is not attached.
   */
  @NonNull
  public static ActivityCleanCaheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanCaheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanCaheFileBinding>inflateInternal(inflater, R.layout.activity_clean_cahe_file, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attach set to false, so the new root view takes no layout
   * parameters from any container.
   */
  @NonNull
  public static ActivityCleanCaheFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanCaheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanCaheFileBinding>inflateInternal(inflater, R.layout.activity_clean_cahe_file, null, false, component);
  }

  /**
   * The view should be the root of an already inflated activity_clean_cahe_file layout, because
   * the lookup goes by that layout id.
   */
  @NonNull
  public static ActivityCleanCaheFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanCaheFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being of this type.
    return (ActivityCleanCaheFileBinding)bind(component, view, R.layout.activity_clean_cahe_file);
  }
}
