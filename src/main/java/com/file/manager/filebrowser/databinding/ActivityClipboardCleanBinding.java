/*
 * Declares the clipboard-cleaning screen's binding: three public view fields set once in the
 * constructor, plus static factories. Each inflate overload inflates
 * R.layout.activity_clipboard_clean and returns its binding. Each bind overload attaches to a view
 * already inflated from that layout. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityClipboardCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextView clipboardText;

  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found and cast, and the constructor only stores them.
   */
  protected ActivityClipboardCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clipboardText, TextView deleteLayout, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipboardText = clipboardText;
    this.deleteLayout = deleteLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityClipboardCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipboardCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is also added to the given parent.
    return ViewDataBinding.<ActivityClipboardCleanBinding>inflateInternal(inflater, R.layout.activity_clipboard_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipboardCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipboardCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root is inflated unattached, so LayoutInflater applies no parent
    // layout params to it.
    return ViewDataBinding.<ActivityClipboardCleanBinding>inflateInternal(inflater, R.layout.activity_clipboard_clean, null, false, component);
  }

  @NonNull
  public static ActivityClipboardCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipboardCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (ActivityClipboardCleanBinding)bind(component, view, R.layout.activity_clipboard_clean);
  }
}
