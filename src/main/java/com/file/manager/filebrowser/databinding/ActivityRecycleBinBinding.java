/*
 * Exposes the widgets of the activity_recycle_bin layout as final, typed fields and provides the
 * static inflate and bind entry points for that layout. A concrete subclass supplies every
 * reference through the protected constructor, in the order that constructor lists them. Callers
 * use inflate to create a new view tree, or bind to wrap one that already exists. They then read
 * widgets such as recycleBinList or toolbar directly from the returned object.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout noMediaLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleBinList;

  @NonNull
  public final LinearLayout restoreLayout;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters run in alphabetical order of field name, from bottomlayout to toolbar. Six of them
   * are LinearLayouts, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomlayout, LinearLayout deleteLayout, LinearLayout detailsLayout, LinearLayout noMediaLayout, androidx.recyclerview.widget.RecyclerView recycleBinList, LinearLayout restoreLayout, ImageView selectAll, LinearLayout selectAllLayout, TextView selectTextView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomlayout = bottomlayout;
    this.deleteLayout = deleteLayout;
    this.detailsLayout = detailsLayout;
    this.noMediaLayout = noMediaLayout;
    this.recycleBinList = recycleBinList;
    this.restoreLayout = restoreLayout;
    this.selectAll = selectAll;
    this.selectAllLayout = selectAllLayout;
    this.selectTextView = selectTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the returned object is the concrete subclass, typed as this
    // class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the resulting root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false keeps the new tree detached from any container.
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, null, false, component);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View view) {
    // Wraps an existing tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which layout the view is expected to come from; the cast
    // depends on that match.
    return (ActivityRecycleBinBinding)bind(component, view, R.layout.activity_recycle_bin);
  }
}
