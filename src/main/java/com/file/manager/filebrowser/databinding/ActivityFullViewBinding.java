/*
 * Declares the full-view screen's binding: a toolbar, a ViewPager and five LinearLayouts
 * (bottomLayout, deleteImage, rotate180, rotateLeft, rotateRight), each a public field set once in
 * the constructor. Its static inflate overloads inflate R.layout.activity_full_view. Its bind
 * overloads wrap an existing view of that layout, and the short forms pass DataBindingUtil's
 * default component.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityFullViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout deleteImage;

  @NonNull
  public final LinearLayout rotate180;

  @NonNull
  public final LinearLayout rotateLeft;

  @NonNull
  public final LinearLayout rotateRight;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Typed as the plain ViewPager, not the HeightWrappingViewPager that the cleaner screen's
   * binding uses.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Views arrive already found and cast, in field order, and the constructor only stores them.
   */
  protected ActivityFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, LinearLayout deleteImage, LinearLayout rotate180, LinearLayout rotateLeft, LinearLayout rotateRight, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.deleteImage = deleteImage;
    this.rotate180 = rotate180;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout params without
    // adding it.
    return ViewDataBinding.<ActivityFullViewBinding>inflateInternal(inflater, R.layout.activity_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the root unattached.
    return ViewDataBinding.<ActivityFullViewBinding>inflateInternal(inflater, R.layout.activity_full_view, null, false, component);
  }

  @NonNull
  public static ActivityFullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_full_view and casts it to this type.
    return (ActivityFullViewBinding)bind(component, view, R.layout.activity_full_view);
  }
}
