/*
 * Gives typed access to the list_item_table_row_small layout and exposes six of its child views as
 * public final fields. One of them, divider, is typed only as a plain View, while the others are
 * text and image views. The library's concrete subclass locates the views and passes them to the
 * constructor, which stores them once. Each public inflate or bind overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that takes it
 * explicitly, with every path keyed on R.layout.list_item_table_row_small.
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

public abstract class ListItemTableRowSmallBinding extends ViewDataBinding {
  /**
   * All six view fields are final and non-null and are assigned only in the constructor.
   */
  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView creationDatetime;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView multiselectCheck;

  @NonNull
  public final ImageView rowImage;

  @NonNull
  public final TextView topView;

  /**
   * Stores the views as passed; the subclass casts divider to View and the rest to their widget
   * types.
   */
  protected ListItemTableRowSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomView, TextView creationDatetime, View divider, ImageView multiselectCheck, ImageView rowImage, TextView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.creationDatetime = creationDatetime;
    this.divider = divider;
    this.multiselectCheck = multiselectCheck;
    this.rowImage = rowImage;
    this.topView = topView;
  }

  @NonNull
  public static ListItemTableRowSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root joins root; with false, root only lends layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableRowSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTableRowSmallBinding>inflateInternal(inflater, R.layout.list_item_table_row_small, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTableRowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableRowSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached.
    return ViewDataBinding.<ListItemTableRowSmallBinding>inflateInternal(inflater, R.layout.list_item_table_row_small, null, false, component);
  }

  @NonNull
  public static ListItemTableRowSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableRowSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_table_row_small layout.
    return (ListItemTableRowSmallBinding)bind(component, view, R.layout.list_item_table_row_small);
  }
}
