/*
 * Holds typed references to the widgets of the activity_quick_clean layout and offers static
 * factories that inflate that layout or attach to an existing view tree. The fields form six
 * groups that share a prefix (clipboard, emptyFolder, largeFile, logFile, tempFile, thumbnail),
 * plus a toolbar. Each group has a CardView, a size TextView, a ProgressBar and an ImageView, and
 * every group except clipboard also has a count TextView. A concrete subclass passes every widget
 * through the protected constructor, and callers reach the fields only after inflate or bind has
 * returned.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityQuickCleanBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding points at the same view
   * objects for its whole lifetime.
   */
  @NonNull
  public final ImageView clipboardEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView clipboardLayout;

  @NonNull
  public final ProgressBar clipboardProgress;

  @NonNull
  public final TextView clipboardSize;

  @NonNull
  public final TextView emptyFolderCount;

  @NonNull
  public final ImageView emptyFolderEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView emptyFolderLayout;

  @NonNull
  public final ProgressBar emptyFolderProgress;

  @NonNull
  public final TextView emptyFolderSize;

  @NonNull
  public final TextView largeFileCount;

  @NonNull
  public final ImageView largeFileEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView largeFileLayout;

  @NonNull
  public final ProgressBar largeFileProgress;

  @NonNull
  public final TextView largeFileSize;

  @NonNull
  public final TextView logFileCount;

  @NonNull
  public final ImageView logFileEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView logFileLayout;

  @NonNull
  public final ProgressBar logFileProgress;

  @NonNull
  public final TextView logFileSize;

  @NonNull
  public final TextView tempFileCount;

  @NonNull
  public final ImageView tempFileEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView tempFileLayout;

  @NonNull
  public final ProgressBar tempFileProgress;

  @NonNull
  public final TextView tempFileSize;

  @NonNull
  public final TextView thumbanilFileCount;

  @NonNull
  public final ImageView thumbnailEmptyView;

  @NonNull
  public final androidx.cardview.widget.CardView thumbnailLayout;

  @NonNull
  public final ProgressBar thumbnailProgress;

  @NonNull
  public final TextView thumbnailSize;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters arrive in alphabetical order of field name, and a subclass must pass widgets in
   * exactly this order. Many parameters share a type, so a swap still compiles but binds the wrong
   * view. For example, clipboardSize and emptyFolderCount are both TextViews and sit next to each
   * other.
   */
  protected ActivityQuickCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clipboardEmptyView, androidx.cardview.widget.CardView clipboardLayout, ProgressBar clipboardProgress, TextView clipboardSize, TextView emptyFolderCount, ImageView emptyFolderEmptyView, androidx.cardview.widget.CardView emptyFolderLayout, ProgressBar emptyFolderProgress, TextView emptyFolderSize, TextView largeFileCount, ImageView largeFileEmptyView, androidx.cardview.widget.CardView largeFileLayout, ProgressBar largeFileProgress, TextView largeFileSize, TextView logFileCount, ImageView logFileEmptyView, androidx.cardview.widget.CardView logFileLayout, ProgressBar logFileProgress, TextView logFileSize, TextView tempFileCount, ImageView tempFileEmptyView, androidx.cardview.widget.CardView tempFileLayout, ProgressBar tempFileProgress, TextView tempFileSize, TextView thumbanilFileCount, ImageView thumbnailEmptyView, androidx.cardview.widget.CardView thumbnailLayout, ProgressBar thumbnailProgress, TextView thumbnailSize, androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clipboardEmptyView = clipboardEmptyView;
    this.clipboardLayout = clipboardLayout;
    this.clipboardProgress = clipboardProgress;
    this.clipboardSize = clipboardSize;
    this.emptyFolderCount = emptyFolderCount;
    this.emptyFolderEmptyView = emptyFolderEmptyView;
    this.emptyFolderLayout = emptyFolderLayout;
    this.emptyFolderProgress = emptyFolderProgress;
    this.emptyFolderSize = emptyFolderSize;
    this.largeFileCount = largeFileCount;
    this.largeFileEmptyView = largeFileEmptyView;
    this.largeFileLayout = largeFileLayout;
    this.largeFileProgress = largeFileProgress;
    this.largeFileSize = largeFileSize;
    this.logFileCount = logFileCount;
    this.logFileEmptyView = logFileEmptyView;
    this.logFileLayout = logFileLayout;
    this.logFileProgress = logFileProgress;
    this.logFileSize = logFileSize;
    this.tempFileCount = tempFileCount;
    this.tempFileEmptyView = tempFileEmptyView;
    this.tempFileLayout = tempFileLayout;
    this.tempFileProgress = tempFileProgress;
    this.tempFileSize = tempFileSize;
    this.thumbanilFileCount = thumbanilFileCount;
    this.thumbnailEmptyView = thumbnailEmptyView;
    this.thumbnailLayout = thumbnailLayout;
    this.thumbnailProgress = thumbnailProgress;
    this.thumbnailSize = thumbnailSize;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityQuickCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. When attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_quick_clean through the base class. Even when attachToRoot is false, a
    // non-null root still supplies layout params to the inflated root view.
    return ViewDataBinding.<ActivityQuickCleanBinding>inflateInternal(inflater, R.layout.activity_quick_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickCleanBinding>inflateInternal(inflater, R.layout.activity_quick_clean, null, false, component);
  }

  @NonNull
  public static ActivityQuickCleanBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here is what the base class uses to build the binding. The cast assumes
    // the view was inflated from activity_quick_clean.
    return (ActivityQuickCleanBinding)bind(component, view, R.layout.activity_quick_clean);
  }
}
