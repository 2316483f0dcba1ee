/*
 * Gives typed access to the list_item_large_document layout, either by inflating it or by
 * attaching to a view that already holds it. Each public inflate or bind overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload that takes the
 * component explicitly. The library then creates the concrete binding, which this abstract type
 * declares no child view fields for, so callers reach the layout only through its root.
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

public abstract class ListItemLargeDocumentBinding extends ViewDataBinding {
  protected ListItemLargeDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLargeDocumentBinding>inflateInternal(inflater, R.layout.list_item_large_document, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached and receives no parent layout
    // parameters.
    return ViewDataBinding.<ListItemLargeDocumentBinding>inflateInternal(inflater, R.layout.list_item_large_document, null, false, component);
  }

  @NonNull
  public static ListItemLargeDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLargeDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a list_item_large_document
    // layout.
    return (ListItemLargeDocumentBinding)bind(component, view, R.layout.list_item_large_document);
  }
}
