/*
 * Exposes the list_item_document layout's three text views (fileCreated, fileName, fileSize) and
 * two image views (icon, multiselectCheckImg) as public final fields. It provides factories that
 * inflate the layout or bind an existing root. The default-component overloads forward to
 * deprecated ones, which give R.layout.list_item_document to ViewDataBinding so it constructs the
 * concrete binding.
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

public abstract class ListItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileCreated;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike the images list item, this layout exposes no multiselectCheck container, only the check
   * image.
   */
  @NonNull
  public final ImageView multiselectCheckImg;

  /**
   * Receives views already cast by the subclass in the order fileCreated, fileName, fileSize,
   * icon, multiselectCheckImg, which differs from their slot numbers.
   */
  protected ListItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fileCreated, TextView fileName, TextView fileSize, ImageView icon, ImageView multiselectCheckImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCreated = fileCreated;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.multiselectCheckImg = multiselectCheckImg;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets its layout params apply to the inflated root even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDocumentBinding>inflateInternal(inflater, R.layout.list_item_document, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemDocumentBinding>inflateInternal(inflater, R.layout.list_item_document, null, false, component);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDocumentBinding)bind(component, view, R.layout.list_item_document);
  }
}
