/*
 * Exposes the six views of the images_list_item_view layout as public final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The two- and three-argument inflate and the one-argument bind fill in DataBindingUtil's default
 * component and forward to their deprecated overloads. Those hand R.layout.images_list_item_view
 * to ViewDataBinding, so the library builds the concrete binding for that layout.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ImagesListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Typed as the app's SquareImageView, so the layout's icon view must be that class or the cast
   * in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final com.file.manager.filebrowser.customViews.SquareImageView icon;

  @NonNull
  public final RelativeLayout multiselectCheck;

  @NonNull
  public final ImageView multiselectCheckImg;

  @NonNull
  public final View selectedView;

  /**
   * Only stores the view references handed in by the subclass. The local field count goes to
   * ViewDataBinding, which sizes its field observer slots from it.
   */
  protected ImagesListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fileName, TextView fileSize, com.file.manager.filebrowser.customViews.SquareImageView icon, RelativeLayout multiselectCheck, ImageView multiselectCheckImg, View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.multiselectCheck = multiselectCheck;
    this.multiselectCheckImg = multiselectCheckImg;
    this.selectedView = selectedView;
  }

  @NonNull
  public static ImagesListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagesListItemViewBinding>inflateInternal(inflater, R.layout.images_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ImagesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no layout params from
    // any parent and the caller must add it to a container.
    return ViewDataBinding.<ImagesListItemViewBinding>inflateInternal(inflater, R.layout.images_list_item_view, null, false, component);
  }

  @NonNull
  public static ImagesListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagesListItemViewBinding)bind(component, view, R.layout.images_list_item_view);
  }
}
