/*
 * Gives typed access to the layoutAds FrameLayout of the list_item_ad layout and creates the
 * binding either by inflating that layout or by binding a view already inflated from it. The
 * non-deprecated factories add DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.list_item_ad to ViewDataBinding.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ListItemAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutAds;

  /**
   * The subclass passes 0 as the local field count because the layout observes no fields.
   */
  protected ListItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAds = layoutAds;
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent. With false, the
    // parent only supplies layout params.
    return ViewDataBinding.<ListItemAdBinding>inflateInternal(inflater, R.layout.list_item_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemAdBinding>inflateInternal(inflater, R.layout.list_item_ad, null, false, component);
  }

  @NonNull
  public static ListItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from list_item_ad, because the cast assumes the library
    // returned a binding for that layout id.
    return (ListItemAdBinding)bind(component, view, R.layout.list_item_ad);
  }
}
