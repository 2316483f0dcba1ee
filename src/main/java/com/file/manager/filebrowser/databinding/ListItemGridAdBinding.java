/*
 * Base binding for the list_item_grid_ad layout, which exposes no views as fields, so callers
 * reach the tree only through the binding's root. Factories either inflate the layout or bind an
 * existing root. The non-deprecated ones supply DataBindingUtil's default component, and the
 * deprecated ones pass R.layout.list_item_grid_ad to ViewDataBinding.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ListItemGridAdBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because with no views to keep the constructor has nothing
   * else to store.
   */
  protected ListItemGridAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGridAdBinding>inflateInternal(inflater, R.layout.list_item_grid_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGridAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes are ignored.
    return ViewDataBinding.<ListItemGridAdBinding>inflateInternal(inflater, R.layout.list_item_grid_ad, null, false, component);
  }

  @NonNull
  public static ListItemGridAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_grid_ad, or the cast of the returned binding to this type
    // fails.
    return (ListItemGridAdBinding)bind(component, view, R.layout.list_item_grid_ad);
  }
}
