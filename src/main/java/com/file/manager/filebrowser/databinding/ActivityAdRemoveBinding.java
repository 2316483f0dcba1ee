/*
 * Typed handle on the activity_ad_remove layout, holding its two text views as final fields. The
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal, and bind
 * attaches to a tree that already exists. Overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil's default component. The data binding library creates the
 * concrete instance and supplies both views to the protected constructor.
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

public abstract class ActivityAdRemoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAd;

  @NonNull
  public final TextView removeAd;

  /**
   * The fields are final and set only here, so a binding stays tied to one inflated tree; the Impl
   * passes 0 observable fields.
   */
  protected ActivityAdRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAd, TextView removeAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAd = cancelAd;
    this.removeAd = removeAd;
  }

  @NonNull
  public static ActivityAdRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAdRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only for layout params and the view is
    // not added to it.
    return ViewDataBinding.<ActivityAdRemoveBinding>inflateInternal(inflater, R.layout.activity_ad_remove, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAdRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the tree comes back standalone without parent layout params.
    return ViewDataBinding.<ActivityAdRemoveBinding>inflateInternal(inflater, R.layout.activity_ad_remove, null, false, component);
  }

  public static ActivityAdRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityAdRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup uses the activity_ad_remove layout id, so view must be the root of a tree inflated
    // from that layout.
    return (ActivityAdRemoveBinding)bind(component, view, R.layout.activity_ad_remove);
  }
}
