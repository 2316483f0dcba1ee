/*
 * Gives typed access to the list_item_path layout and exposes its pathName text and arrow image as
 * public final fields. The concrete subclass from the data binding library locates both views and
 * passes them to the constructor. Each public inflate or bind overload supplies DataBindingUtil's
 * default component and forwards to a deprecated overload that takes it explicitly, and every path
 * is keyed on R.layout.list_item_path.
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

public abstract class ListItemPathBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView pathName;

  protected ListItemPathBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView pathName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.pathName = pathName;
  }

  @NonNull
  public static ListItemPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root joins root; with false, root only provides layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPathBinding>inflateInternal(inflater, R.layout.list_item_path, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached.
    return ViewDataBinding.<ListItemPathBinding>inflateInternal(inflater, R.layout.list_item_path, null, false, component);
  }

  @NonNull
  public static ListItemPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPathBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_path layout.
    return (ListItemPathBinding)bind(component, view, R.layout.list_item_path);
  }
}
