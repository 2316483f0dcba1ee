/*
 * Declares typed, non-null references to the 105 views of the clean cache layout, plus static
 * entry points that inflate that layout or attach to a view tree already inflated from it. Every
 * inflate overload ends in the four-argument form, which hands the layout id to the library's
 * inflateInternal. Both bind overloads end in the library's bind with the same layout id. Because
 * the class is abstract, the object those calls return is a subclass, which passes the matched
 * views to the protected constructor; that constructor stores each view in its final field. The
 * class declares no variables or setters, so callers only read the view fields once a binding
 * exists.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.R;

/**
 * Abstract, so instances come only through the static inflate and bind methods or a subclass. The
 * fields are public and final: screens read them directly but can never swap one view for another.
 */
public  abstract class ActivityCleanCacheBinding extends ViewDataBinding {
  /**
   * Fields come in sets sharing a name prefix. A set is usually an empty-state ImageView, a
   * container, a ProgressBar and a size TextView, and some sets add a RecyclerView list or a count
   * TextView. The prefixes are not uniform, so match the exact field name when wiring code to a
   * view.
   */
  @NonNull
  public final ImageView appCacheEmptyView;
  @NonNull
  public final LinearLayout appCacheLayout;
  @NonNull
  public final ProgressBar appCacheProgress;
  @NonNull
  public final ImageView appsEmptyView;
  @NonNull
  public final LinearLayout appsLayout;
  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView or on the other list
   * fields. Anything the layout itself does not set must come from the code that uses the binding.
   */
  @NonNull
  public final RecyclerView appsList;
  @NonNull
  public final ProgressBar appsProgress;
  @NonNull
  public final TextView appsSize;
  /**
   * archiveCount sits beside archiveSize, as the document, log file and temp file counts sit
   * beside their sizes, so count and total size are two separate TextViews.
   */
  @NonNull
  public final TextView archiveCount;
  @NonNull
  public final ImageView archiveEmptyView;
  @NonNull
  public final LinearLayout archiveLayout;
  @NonNull
  public final ProgressBar archiveProgress;
  @NonNull
  public final TextView archiveSize;
  @NonNull
  public final ImageView audioEmptyView;
  @NonNull
  public final LinearLayout audioLayout;
  @NonNull
  public final RecyclerView audioList;
  @NonNull
  public final ProgressBar audioProgress;
  @NonNull
  public final TextView audioSize;
  @NonNull
  public final ImageView bluetoothEmptyView;
  @NonNull
  public final LinearLayout bluetoothLayout;
  @NonNull
  public final RecyclerView bluetoothList;
  @NonNull
  public final ProgressBar bluetoothProgress;
  @NonNull
  public final TextView bluetoothSize;
  @NonNull
  public final ImageView blurryPhotosEmptyView;
  @NonNull
  public final RecyclerView blurryPhotosList;
  @NonNull
  public final ProgressBar blurryPhotosProgress;
  @NonNull
  public final TextView blurryPhotosSize;
  /**
   * The container field is bluryPhotosLayout, while the list, progress bar, size and empty view
   * above use the blurryPhotos prefix; search for both names when tracing these views.
   */
  @NonNull
  public final LinearLayout bluryPhotosLayout;
  /**
   * cacheAppList and cacheSize have no container, empty view or progress field with the same
   * prefix.
   */
  @NonNull
  public final RecyclerView cacheAppList;
  @NonNull
  public final TextView cacheSize;
  /**
   * The clipboard fields are only a container and a size text, with no list, progress bar or empty
   * view.
   */
  @NonNull
  public final LinearLayout clipboardLayout;
  @NonNull
  public final TextView clipboardSize;
  @NonNull
  public final TextView documentCount;
  @NonNull
  public final ImageView documentEmptyView;
  @NonNull
  public final LinearLayout documentLayout;
  @NonNull
  public final ProgressBar documentProgress;
  @NonNull
  public final TextView documentSize;
  @NonNull
  public final ImageView downloadAppEmptyView;
  @NonNull
  public final RecyclerView downloadAppList;
  @NonNull
  public final ProgressBar downloadAppProgress;
  @NonNull
  public final TextView downloadAppSize;
  @NonNull
  public final ImageView downloadEmptyView;
  @NonNull
  public final RecyclerView downloadList;
  /**
   * Two download containers are held, downloadOfAppLayout and downloadOfSystemLayout, beside the
   * downloadApp and download lists, progress bars, sizes and empty views. Which container holds
   * which list is set by the layout, not here.
   */
  @NonNull
  public final LinearLayout downloadOfAppLayout;
  @NonNull
  public final LinearLayout downloadOfSystemLayout;
  @NonNull
  public final ProgressBar downloadProgress;
  @NonNull
  public final TextView downloadSize;
  /**
   * duplicatePhotospLayout and duplicatedPhotosLayout are two distinct views of different types,
   * not one view under two names.
   */
  @NonNull
  public final LinearLayout duplicatePhotospLayout;
  @NonNull
  public final ImageView duplicatedPhotosEmptyView;
  /**
   * duplicatedPhotosLayout and obsoleteLayout are CardViews, while every other field ending in
   * Layout is a LinearLayout. Code that casts these containers or changes their type must treat
   * those two apart.
   */
  @NonNull
  public final CardView duplicatedPhotosLayout;
  @NonNull
  public final RecyclerView duplicatedPhotosList;
  @NonNull
  public final ProgressBar duplicatedPhotosProgress;
  @NonNull
  public final TextView duplicatedPhotosSize;
  @NonNull
  public final LinearLayout emptyFolderLayout;
  @NonNull
  public final ProgressBar emptyFolderProgress;
  /**
   * emptyView carries no prefix, unlike the other empty-state images.
   */
  @NonNull
  public final ImageView emptyView;
  @NonNull
  public final TextView folderCount;
  @NonNull
  public final ImageView folderEmptyView;
  @NonNull
  public final TextView folderSize;
  @NonNull
  public final ImageView largeFileEmptyView;
  @NonNull
  public final LinearLayout largeFileLayout;
  @NonNull
  public final RecyclerView largeFileList;
  @NonNull
  public final ProgressBar largeFileProgress;
  @NonNull
  public final TextView largeFileSize;
  @NonNull
  public final TextView logFileCount;
  @NonNull
  public final ImageView logFileEmptyView;
  @NonNull
  public final LinearLayout logFileLayout;
  @NonNull
  public final ProgressBar logFileProgress;
  @NonNull
  public final TextView logFileSize;
  @NonNull
  public final ImageView notInstallAppEmptyView;
  @NonNull
  public final LinearLayout notInstallAppLayout;
  @NonNull
  public final RecyclerView notInstallAppList;
  @NonNull
  public final ProgressBar notInstallAppProgress;
  /**
   * notInstalledSize does not share the notInstallApp prefix of the fields around it.
   */
  @NonNull
  public final TextView notInstalledSize;
  @NonNull
  public final ImageView obsoleteAppEmptyView;
  @NonNull
  public final RecyclerView obsoleteAppList;
  @NonNull
  public final ProgressBar obsoleteAppProgress;
  @NonNull
  public final TextView obsoleteAppSize;
  @NonNull
  public final CardView obsoleteLayout;
  /**
   * Case differs among these names: screenShots for the empty view and container, but screenshots
   * for the list, progress bar and size.
   */
  @NonNull
  public final ImageView screenShotsEmptyView;
  @NonNull
  public final LinearLayout screenShotsLayout;
  @NonNull
  public final RecyclerView screenshotsList;
  @NonNull
  public final ProgressBar screenshotsProgress;
  @NonNull
  public final TextView screenshotsSize;
  @NonNull
  public final TextView tempFileCount;
  @NonNull
  public final ImageView tempFileEmptyView;
  @NonNull
  public final LinearLayout tempFileLayout;
  @NonNull
  public final ProgressBar tempFileProgress;
  @NonNull
  public final TextView tempFileSize;
  @NonNull
  public final ProgressBar thumbanilProgress;
  /**
   * thumbnailCount and thumbnailsSize use different prefixes, and no list field exists for
   * thumbnails.
   */
  @NonNull
  public final TextView thumbnailCount;
  @NonNull
  public final ImageView thumbnailEmptyView;
  @NonNull
  public final LinearLayout thumbnailsLayout;
  @NonNull
  public final TextView thumbnailsSize;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView videoAppEmptyView;
  @NonNull
  public final RecyclerView videoAppList;
  @NonNull
  public final ProgressBar videoAppProgress;
  @NonNull
  public final TextView videoAppSize;
  @NonNull
  public final ImageView videoEmptyView;
  @NonNull
  public final RecyclerView videoList;
  /**
   * videoOfAppsLayout and videoOfCameraLayout are two containers, while the videoApp and video
   * prefixes supply the lists, progress bars, sizes and empty views. The nesting lives in the
   * layout.
   */
  @NonNull
  public final LinearLayout videoOfAppsLayout;
  @NonNull
  public final LinearLayout videoOfCameraLayout;
  @NonNull
  public final ProgressBar videoProgress;
  @NonNull
  public final TextView videoSize;
  /**
   * Views must arrive in exactly this parameter order, which matches the field order. Many
   * neighbouring parameters share a type, so swapping two of them still compiles but silently
   * stores the wrong view. _localFieldCount sizes the library's table of observed fields.
   */
  protected ActivityCleanCacheBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final ImageView appCacheEmptyView, @NonNull final LinearLayout appCacheLayout,
      @NonNull final ProgressBar appCacheProgress, @NonNull final ImageView appsEmptyView,
      @NonNull final LinearLayout appsLayout, @NonNull final RecyclerView appsList,
      @NonNull final ProgressBar appsProgress, @NonNull final TextView appsSize,
      @NonNull final TextView archiveCount, @NonNull final ImageView archiveEmptyView,
      @NonNull final LinearLayout archiveLayout, @NonNull final ProgressBar archiveProgress,
      @NonNull final TextView archiveSize, @NonNull final ImageView audioEmptyView,
      @NonNull final LinearLayout audioLayout, @NonNull final RecyclerView audioList,
      @NonNull final ProgressBar audioProgress, @NonNull final TextView audioSize,
      @NonNull final ImageView bluetoothEmptyView, @NonNull final LinearLayout bluetoothLayout,
      @NonNull final RecyclerView bluetoothList, @NonNull final ProgressBar bluetoothProgress,
      @NonNull final TextView bluetoothSize, @NonNull final ImageView blurryPhotosEmptyView,
      @NonNull final RecyclerView blurryPhotosList, @NonNull final ProgressBar blurryPhotosProgress,
      @NonNull final TextView blurryPhotosSize, @NonNull final LinearLayout bluryPhotosLayout,
      @NonNull final RecyclerView cacheAppList, @NonNull final TextView cacheSize,
      @NonNull final LinearLayout clipboardLayout, @NonNull final TextView clipboardSize,
      @NonNull final TextView documentCount, @NonNull final ImageView documentEmptyView,
      @NonNull final LinearLayout documentLayout, @NonNull final ProgressBar documentProgress,
      @NonNull final TextView documentSize, @NonNull final ImageView downloadAppEmptyView,
      @NonNull final RecyclerView downloadAppList, @NonNull final ProgressBar downloadAppProgress,
      @NonNull final TextView downloadAppSize, @NonNull final ImageView downloadEmptyView,
      @NonNull final RecyclerView downloadList, @NonNull final LinearLayout downloadOfAppLayout,
      @NonNull final LinearLayout downloadOfSystemLayout,
      @NonNull final ProgressBar downloadProgress, @NonNull final TextView downloadSize,
      @NonNull final LinearLayout duplicatePhotospLayout,
      @NonNull final ImageView duplicatedPhotosEmptyView,
      @NonNull final CardView duplicatedPhotosLayout,
      @NonNull final RecyclerView duplicatedPhotosList,
      @NonNull final ProgressBar duplicatedPhotosProgress,
      @NonNull final TextView duplicatedPhotosSize, @NonNull final LinearLayout emptyFolderLayout,
      @NonNull final ProgressBar emptyFolderProgress, @NonNull final ImageView emptyView,
      @NonNull final TextView folderCount, @NonNull final ImageView folderEmptyView,
      @NonNull final TextView folderSize, @NonNull final ImageView largeFileEmptyView,
      @NonNull final LinearLayout largeFileLayout, @NonNull final RecyclerView largeFileList,
      @NonNull final ProgressBar largeFileProgress, @NonNull final TextView largeFileSize,
      @NonNull final TextView logFileCount, @NonNull final ImageView logFileEmptyView,
      @NonNull final LinearLayout logFileLayout, @NonNull final ProgressBar logFileProgress,
      @NonNull final TextView logFileSize, @NonNull final ImageView notInstallAppEmptyView,
      @NonNull final LinearLayout notInstallAppLayout,
      @NonNull final RecyclerView notInstallAppList,
      @NonNull final ProgressBar notInstallAppProgress,
      @NonNull final TextView notInstalledSize, @NonNull final ImageView obsoleteAppEmptyView,
      @NonNull final RecyclerView obsoleteAppList, @NonNull final ProgressBar obsoleteAppProgress,
      @NonNull final TextView obsoleteAppSize, @NonNull final CardView obsoleteLayout,
      @NonNull final ImageView screenShotsEmptyView, @NonNull final LinearLayout screenShotsLayout,
      @NonNull final RecyclerView screenshotsList, @NonNull final ProgressBar screenshotsProgress,
      @NonNull final TextView screenshotsSize, @NonNull final TextView tempFileCount,
      @NonNull final ImageView tempFileEmptyView, @NonNull final LinearLayout tempFileLayout,
      @NonNull final ProgressBar tempFileProgress, @NonNull final TextView tempFileSize,
      @NonNull final ProgressBar thumbanilProgress, @NonNull final TextView thumbnailCount,
      @NonNull final ImageView thumbnailEmptyView, @NonNull final LinearLayout thumbnailsLayout,
      @NonNull final TextView thumbnailsSize, @NonNull final Toolbar toolbar,
      @NonNull final ImageView videoAppEmptyView, @NonNull final RecyclerView videoAppList,
      @NonNull final ProgressBar videoAppProgress, @NonNull final TextView videoAppSize,
      @NonNull final ImageView videoEmptyView, @NonNull final RecyclerView videoList,
      @NonNull final LinearLayout videoOfAppsLayout,
      @NonNull final LinearLayout videoOfCameraLayout, @NonNull final ProgressBar videoProgress,
      @NonNull final TextView videoSize) {
    // Java requires the super call before any field assignment. It hands the component, root and
    // observed-field count to the library.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here; leaving one out would fail to compile, which
    // keeps fields and parameters in step.
    this.appCacheEmptyView = appCacheEmptyView;
    this.appCacheLayout = appCacheLayout;
    this.appCacheProgress = appCacheProgress;
    this.appsEmptyView = appsEmptyView;
    this.appsLayout = appsLayout;
    this.appsList = appsList;
    this.appsProgress = appsProgress;
    this.appsSize = appsSize;
    this.archiveCount = archiveCount;
    this.archiveEmptyView = archiveEmptyView;
    this.archiveLayout = archiveLayout;
    this.archiveProgress = archiveProgress;
    this.archiveSize = archiveSize;
    this.audioEmptyView = audioEmptyView;
    this.audioLayout = audioLayout;
    this.audioList = audioList;
    this.audioProgress = audioProgress;
    this.audioSize = audioSize;
    this.bluetoothEmptyView = bluetoothEmptyView;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothList = bluetoothList;
    this.bluetoothProgress = bluetoothProgress;
    this.bluetoothSize = bluetoothSize;
    this.blurryPhotosEmptyView = blurryPhotosEmptyView;
    this.blurryPhotosList = blurryPhotosList;
    this.blurryPhotosProgress = blurryPhotosProgress;
    this.blurryPhotosSize = blurryPhotosSize;
    this.bluryPhotosLayout = bluryPhotosLayout;
    this.cacheAppList = cacheAppList;
    this.cacheSize = cacheSize;
    this.clipboardLayout = clipboardLayout;
    this.clipboardSize = clipboardSize;
    this.documentCount = documentCount;
    this.documentEmptyView = documentEmptyView;
    this.documentLayout = documentLayout;
    this.documentProgress = documentProgress;
    this.documentSize = documentSize;
    this.downloadAppEmptyView = downloadAppEmptyView;
    this.downloadAppList = downloadAppList;
    this.downloadAppProgress = downloadAppProgress;
    this.downloadAppSize = downloadAppSize;
    this.downloadEmptyView = downloadEmptyView;
    this.downloadList = downloadList;
    this.downloadOfAppLayout = downloadOfAppLayout;
    this.downloadOfSystemLayout = downloadOfSystemLayout;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
    this.duplicatePhotospLayout = duplicatePhotospLayout;
    this.duplicatedPhotosEmptyView = duplicatedPhotosEmptyView;
    this.duplicatedPhotosLayout = duplicatedPhotosLayout;
    this.duplicatedPhotosList = duplicatedPhotosList;
    this.duplicatedPhotosProgress = duplicatedPhotosProgress;
    this.duplicatedPhotosSize = duplicatedPhotosSize;
    this.emptyFolderLayout = emptyFolderLayout;
    this.emptyFolderProgress = emptyFolderProgress;
    this.emptyView = emptyView;
    this.folderCount = folderCount;
    this.folderEmptyView = folderEmptyView;
    this.folderSize = folderSize;
    this.largeFileEmptyView = largeFileEmptyView;
    this.largeFileLayout = largeFileLayout;
    this.largeFileList = largeFileList;
    this.largeFileProgress = largeFileProgress;
    this.largeFileSize = largeFileSize;
    this.logFileCount = logFileCount;
    this.logFileEmptyView = logFileEmptyView;
    this.logFileLayout = logFileLayout;
    this.logFileProgress = logFileProgress;
    this.logFileSize = logFileSize;
    this.notInstallAppEmptyView = notInstallAppEmptyView;
    this.notInstallAppLayout = notInstallAppLayout;
    this.notInstallAppList = notInstallAppList;
    this.notInstallAppProgress = notInstallAppProgress;
    this.notInstalledSize = notInstalledSize;
    this.obsoleteAppEmptyView = obsoleteAppEmptyView;
    this.obsoleteAppList = obsoleteAppList;
    this.obsoleteAppProgress = obsoleteAppProgress;
    this.obsoleteAppSize = obsoleteAppSize;
    this.obsoleteLayout = obsoleteLayout;
    this.screenShotsEmptyView = screenShotsEmptyView;
    this.screenShotsLayout = screenShotsLayout;
    this.screenshotsList = screenshotsList;
    this.screenshotsProgress = screenshotsProgress;
    this.screenshotsSize = screenshotsSize;
    this.tempFileCount = tempFileCount;
    this.tempFileEmptyView = tempFileEmptyView;
    this.tempFileLayout = tempFileLayout;
    this.tempFileProgress = tempFileProgress;
    this.tempFileSize = tempFileSize;
    this.thumbanilProgress = thumbanilProgress;
    this.thumbnailCount = thumbnailCount;
    this.thumbnailEmptyView = thumbnailEmptyView;
    this.thumbnailsLayout = thumbnailsLayout;
    this.thumbnailsSize = thumbnailsSize;
    this.toolbar = toolbar;
    this.videoAppEmptyView = videoAppEmptyView;
    this.videoAppList = videoAppList;
    this.videoAppProgress = videoAppProgress;
    this.videoAppSize = videoAppSize;
    this.videoEmptyView = videoEmptyView;
    this.videoList = videoList;
    this.videoOfAppsLayout = videoOfAppsLayout;
    this.videoOfCameraLayout = videoOfCameraLayout;
    this.videoProgress = videoProgress;
    this.videoSize = videoSize;
  }

  @NonNull
  public static ActivityCleanCacheBinding inflate(@NonNull final LayoutInflater inflater) {
    // Goes through the deprecated two-argument form with the default component. That form inflates
    // with no parent and attachToRoot false, so the caller must add the returned root view to the
    // screen itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanCacheBinding inflate(@NonNull final LayoutInflater inflater,
      final Object component) {
    // With a null parent, the layout params on the layout's root element are dropped, and false
    // keeps the new view out of any hierarchy.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityCleanCacheBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing the future parent as root with attachToRoot false builds layout params for that
    // parent while leaving the caller to add the view later. Passing true adds the view to root at
    // once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanCacheBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, final Object component) {
    // All inflate paths end here. inflateInternal inflates the layout id and returns the binding
    // the library creates for it, typed by the type argument.
    return ViewDataBinding.<ActivityCleanCacheBinding>inflateInternal(inflater, R.layout.activity_clean_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanCacheBinding bind(@NonNull final View view) {
    // For a view tree already inflated from the same layout by other code; uses the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCleanCacheBinding bind(@NonNull final View view, final Object component) {
    // The cast holds only when view is the root of the clean cache layout, since the library picks
    // the binding class from the layout id given here.
    return (ActivityCleanCacheBinding)bind(component, view, R.layout.activity_clean_cache);
  }
}
