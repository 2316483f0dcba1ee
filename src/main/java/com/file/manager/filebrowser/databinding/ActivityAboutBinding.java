/*
 * Typed handle on the activity_about layout, exposing its toolbar and version text view as final
 * fields. The inflate overloads build a new view tree through ViewDataBinding.inflateInternal, and
 * bind wraps a tree already inflated from that layout. Each non-deprecated overload only forwards
 * to its deprecated twin, adding DataBindingUtil's default component. The instance that comes back
 * is created by the data binding library, which passes the matching views into this constructor.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionName;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks;
   * ActivityAboutBindingImpl passes 0.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.versionName = versionName;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A caller needing a component other than the default has to use the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the new
    // view is not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the view tree unattached, with no parent layout
    // params.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_about layout id, so view must be the root of a tree
    // inflated from that layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
