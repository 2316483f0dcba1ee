/*
 * Gives typed access to the list_item_small_album layout and exposes seven of its child views as
 * public final fields. Its field set matches the medium album binding, but every inflate and bind
 * path here is keyed on R.layout.list_item_small_album. The constructor, called by the library's
 * concrete subclass, stores the views once. Each public overload supplies DataBindingUtil's
 * default component and forwards to a deprecated overload that takes it explicitly.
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

public abstract class ListItemSmallAlbumBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and non-null and are assigned only in the constructor.
   */
  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final TextView albumLastModifiy;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView albumSize;

  @NonNull
  public final TextView albumType;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Stores the already cast views as given; _localFieldCount comes from the subclass, which passes
   * 0.
   */
  protected ListItemSmallAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView albumImage, TextView albumLastModifiy, TextView albumName, TextView albumSize, TextView albumType, TextView imageCount, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumImage = albumImage;
    this.albumLastModifiy = albumLastModifiy;
    this.albumName = albumName;
    this.albumSize = albumSize;
    this.albumType = albumType;
    this.imageCount = imageCount;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public static ListItemSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated root is added to root; if false, root only lends layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSmallAlbumBinding>inflateInternal(inflater, R.layout.list_item_small_album, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSmallAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSmallAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ListItemSmallAlbumBinding>inflateInternal(inflater, R.layout.list_item_small_album, null, false, component);
  }

  @NonNull
  public static ListItemSmallAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSmallAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a list_item_small_album layout.
    return (ListItemSmallAlbumBinding)bind(component, view, R.layout.list_item_small_album);
  }
}
