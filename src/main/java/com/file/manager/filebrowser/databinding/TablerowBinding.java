/*
 * Gives typed access to the tablerow layout and exposes five of its child views as public final
 * fields. It carries the same text and image fields as the small table row binding, but no
 * divider. The library's concrete subclass locates the views and hands them to the constructor.
 * Each public inflate or bind overload supplies DataBindingUtil's default component and forwards
 * to a deprecated overload that takes it explicitly, keyed on R.layout.tablerow.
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

public abstract class TablerowBinding extends ViewDataBinding {
  /**
   * The five view fields are final and non-null and are set only in the constructor.
   */
  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView creationDatetime;

  @NonNull
  public final ImageView multiselectCheck;

  @NonNull
  public final ImageView rowImage;

  @NonNull
  public final TextView topView;

  /**
   * Stores the already cast views without changing them.
   */
  protected TablerowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomView, TextView creationDatetime, ImageView multiselectCheck, ImageView rowImage, TextView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.creationDatetime = creationDatetime;
    this.multiselectCheck = multiselectCheck;
    this.rowImage = rowImage;
    this.topView = topView;
  }

  @NonNull
  public static TablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated root is added to root; if false, root only provides
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TablerowBinding>inflateInternal(inflater, R.layout.tablerow, root, attachToRoot, component);
  }

  @NonNull
  public static TablerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<TablerowBinding>inflateInternal(inflater, R.layout.tablerow, null, false, component);
  }

  @NonNull
  public static TablerowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TablerowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a tablerow layout.
    return (TablerowBinding)bind(component, view, R.layout.tablerow);
  }
}
