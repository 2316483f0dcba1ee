/*
 * Wraps the list_item_cache_data layout with typed references to its icon, its fileBackground view
 * and its fileCount text. It offers factories that inflate the layout or bind a view already
 * inflated from it. Non-deprecated overloads add DataBindingUtil's default component, and the
 * deprecated ones pass R.layout.list_item_cache_data to ViewDataBinding to get the concrete
 * binding.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ListItemCacheDataBinding extends ViewDataBinding {
  @NonNull
  public final View fileBackground;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final ImageView icon;

  /**
   * Stores references only. The subclass gives ViewDataBinding a local field count of 0, so no
   * observable fields are tracked.
   */
  protected ListItemCacheDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View fileBackground, TextView fileCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileBackground = fileBackground;
    this.fileCount = fileCount;
    this.icon = icon;
  }

  @NonNull
  public static ListItemCacheDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCacheDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCacheDataBinding>inflateInternal(inflater, R.layout.list_item_cache_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCacheDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCacheDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root and its layout
    // attributes are not applied.
    return ViewDataBinding.<ListItemCacheDataBinding>inflateInternal(inflater, R.layout.list_item_cache_data, null, false, component);
  }

  @NonNull
  public static ListItemCacheDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCacheDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemCacheDataBinding)bind(component, view, R.layout.list_item_cache_data);
  }
}
