/*
 * Declares the typed view holder for the media overview layout, R.layout.activity_media_overview.
 * Each public final field points at one view. The views are grouped by category: audio, bluetooth,
 * documents, app and system downloads, duplicated photos, screenshots, and camera and system
 * videos. Each group has size or count text, an empty-state image, a card, a progress bar and, for
 * the list categories, a RecyclerView. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each one once. The static inflate and bind methods resolve
 * the layout resource and return that subclass cast to this type. They use the default binding
 * component unless the caller supplies one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.InterceptTouchCardView;

public abstract class ActivityMediaOverviewBinding extends ViewDataBinding {
    /**
     * The audio, bluetooth, document, downloadOfApp and downloadOfSystem groups each have the same
     * five views: count text, empty image, card, progress bar and size text. In the app-download
     * group the card field alone is named downloadOfAppsLayout, with an s, while its siblings use
     * downloadOfApp.
     */
    @NonNull
    public final TextView audioCount;

    @NonNull
    public final ImageView audioEmptyView;

    @NonNull
    public final CardView audioLayout;

    @NonNull
    public final ProgressBar audioProgress;

    @NonNull
    public final TextView audioSize;

    @NonNull
    public final TextView bluetoothCount;

    @NonNull
    public final ImageView bluetoothEmptyView;

    @NonNull
    public final CardView bluetoothLayout;

    @NonNull
    public final ProgressBar bluetoothProgress;

    @NonNull
    public final TextView bluetoothSize;

    @NonNull
    public final TextView documentCount;

    @NonNull
    public final ImageView documentEmptyView;

    @NonNull
    public final CardView documentLayout;

    @NonNull
    public final ProgressBar documentProgress;

    @NonNull
    public final TextView documentSize;

    @NonNull
    public final TextView downloadOfAppCount;

    @NonNull
    public final ImageView downloadOfAppEmptyView;

    @NonNull
    public final ProgressBar downloadOfAppProgress;

    @NonNull
    public final TextView downloadOfAppSize;

    @NonNull
    public final CardView downloadOfAppsLayout;

    @NonNull
    public final TextView downloadOfSystemCount;

    @NonNull
    public final ImageView downloadOfSystemEmptyView;

    @NonNull
    public final CardView downloadOfSystemLayout;

    @NonNull
    public final ProgressBar downloadOfSystemProgress;

    @NonNull
    public final TextView downloadOfSystemSize;

    /**
     * The duplicated photos, screenshots, videoOfCamera and videoOfSystem groups each pair a
     * RecyclerView with a size text, a second TextView, an empty image, a progress bar and an
     * InterceptTouchCardView card. Their prefixes are not uniform (duplicate and duplicated,
     * screenShots and screenshots), so match names exactly when referring to them.
     */
    @NonNull
    public final RecyclerView duplicatePhotosList;

    @NonNull
    public final TextView duplicatePhotosSize;

    @NonNull
    public final TextView duplicateView;

    @NonNull
    public final ImageView duplicatedPhotosEmptyView;

    @NonNull
    public final InterceptTouchCardView duplicatedPhotosLayout;

    @NonNull
    public final ProgressBar duplicatedPhotosProgress;

    @NonNull
    public final ImageView screenShotsEmptyView;

    @NonNull
    public final InterceptTouchCardView screenShotsLayout;

    @NonNull
    public final TextView screenShotsSize;

    @NonNull
    public final TextView screenshotView;

    @NonNull
    public final RecyclerView screenshotsList;

    @NonNull
    public final ProgressBar screenshotsProgress;

    /**
     * The toolbar is the only field that belongs to no category group.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView videoOfCameraEmptyView;

    @NonNull
    public final InterceptTouchCardView videoOfCameraLayout;

    @NonNull
    public final RecyclerView videoOfCameraList;

    @NonNull
    public final ProgressBar videoOfCameraProgress;

    @NonNull
    public final TextView videoOfCameraSize;

    @NonNull
    public final TextView videoOfCameraView;

    @NonNull
    public final ImageView videoOfSystemEmptyView;

    @NonNull
    public final InterceptTouchCardView videoOfSystemLayout;

    @NonNull
    public final RecyclerView videoOfSystemList;

    @NonNull
    public final ProgressBar videoOfSystemProgress;

    @NonNull
    public final TextView videoOfSystemSize;

    @NonNull
    public final TextView videoOfSystemView;

    /**
     * Views arrive by position in the same order as the field declarations. Neighbouring slots
     * often share a type, such as audioSize and bluetoothCount, which are both TextViews. A
     * swapped pair therefore still compiles but stores the wrong view in each field.
     */
    protected ActivityMediaOverviewBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, TextView audioCount, ImageView audioEmptyView, CardView audioLayout,
            ProgressBar audioProgress, TextView audioSize, TextView bluetoothCount,
            ImageView bluetoothEmptyView, CardView bluetoothLayout, ProgressBar bluetoothProgress,
            TextView bluetoothSize, TextView documentCount, ImageView documentEmptyView,
            CardView documentLayout, ProgressBar documentProgress, TextView documentSize,
            TextView downloadOfAppCount, ImageView downloadOfAppEmptyView,
            ProgressBar downloadOfAppProgress, TextView downloadOfAppSize, CardView downloadOfAppsLayout,
            TextView downloadOfSystemCount, ImageView downloadOfSystemEmptyView,
            CardView downloadOfSystemLayout, ProgressBar downloadOfSystemProgress,
            TextView downloadOfSystemSize, RecyclerView duplicatePhotosList, TextView duplicatePhotosSize,
            TextView duplicateView, ImageView duplicatedPhotosEmptyView,
            InterceptTouchCardView duplicatedPhotosLayout, ProgressBar duplicatedPhotosProgress,
            ImageView screenShotsEmptyView, InterceptTouchCardView screenShotsLayout, TextView screenShotsSize,
            TextView screenshotView, RecyclerView screenshotsList, ProgressBar screenshotsProgress,
            Toolbar toolbar, ImageView videoOfCameraEmptyView, InterceptTouchCardView videoOfCameraLayout,
            RecyclerView videoOfCameraList, ProgressBar videoOfCameraProgress, TextView videoOfCameraSize,
            TextView videoOfCameraView, ImageView videoOfSystemEmptyView,
            InterceptTouchCardView videoOfSystemLayout, RecyclerView videoOfSystemList,
            ProgressBar videoOfSystemProgress, TextView videoOfSystemSize, TextView videoOfSystemView) {
        // localFieldCount is the number of observable fields the base class tracks. The subclass
        // shown in ActivityMediaOverviewBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.audioCount = audioCount;
        this.audioEmptyView = audioEmptyView;
        this.audioLayout = audioLayout;
        this.audioProgress = audioProgress;
        this.audioSize = audioSize;
        this.bluetoothCount = bluetoothCount;
        this.bluetoothEmptyView = bluetoothEmptyView;
        this.bluetoothLayout = bluetoothLayout;
        this.bluetoothProgress = bluetoothProgress;
        this.bluetoothSize = bluetoothSize;
        this.documentCount = documentCount;
        this.documentEmptyView = documentEmptyView;
        this.documentLayout = documentLayout;
        this.documentProgress = documentProgress;
        this.documentSize = documentSize;
        this.downloadOfAppCount = downloadOfAppCount;
        this.downloadOfAppEmptyView = downloadOfAppEmptyView;
        this.downloadOfAppProgress = downloadOfAppProgress;
        this.downloadOfAppSize = downloadOfAppSize;
        this.downloadOfAppsLayout = downloadOfAppsLayout;
        this.downloadOfSystemCount = downloadOfSystemCount;
        this.downloadOfSystemEmptyView = downloadOfSystemEmptyView;
        this.downloadOfSystemLayout = downloadOfSystemLayout;
        this.downloadOfSystemProgress = downloadOfSystemProgress;
        this.downloadOfSystemSize = downloadOfSystemSize;
        this.duplicatePhotosList = duplicatePhotosList;
        this.duplicatePhotosSize = duplicatePhotosSize;
        this.duplicateView = duplicateView;
        this.duplicatedPhotosEmptyView = duplicatedPhotosEmptyView;
        this.duplicatedPhotosLayout = duplicatedPhotosLayout;
        this.duplicatedPhotosProgress = duplicatedPhotosProgress;
        this.screenShotsEmptyView = screenShotsEmptyView;
        this.screenShotsLayout = screenShotsLayout;
        this.screenShotsSize = screenShotsSize;
        this.screenshotView = screenshotView;
        this.screenshotsList = screenshotsList;
        this.screenshotsProgress = screenshotsProgress;
        this.toolbar = toolbar;
        this.videoOfCameraEmptyView = videoOfCameraEmptyView;
        this.videoOfCameraLayout = videoOfCameraLayout;
        this.videoOfCameraList = videoOfCameraList;
        this.videoOfCameraProgress = videoOfCameraProgress;
        this.videoOfCameraSize = videoOfCameraSize;
        this.videoOfCameraView = videoOfCameraView;
        this.videoOfSystemEmptyView = videoOfSystemEmptyView;
        this.videoOfSystemLayout = videoOfSystemLayout;
        this.videoOfSystemList = videoOfSystemList;
        this.videoOfSystemProgress = videoOfSystemProgress;
        this.videoOfSystemSize = videoOfSystemSize;
        this.videoOfSystemView = videoOfSystemView;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
     * layout parameters for the new root view. This overload fills in the default component and
     * delegates to the four-argument version.
     */
    @NonNull
    public static ActivityMediaOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation for R.layout.activity_media_overview. The cast relies on
     * inflateInternal returning an ActivityMediaOverviewBinding for this layout, such as
     * ActivityMediaOverviewBindingImpl.
     */
    @NonNull
    @Deprecated
    public static ActivityMediaOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMediaOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_overview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached. Until it is added to a container, the
     * root element's layout_ attributes are not turned into layout parameters.
     */
    @NonNull
    public static ActivityMediaOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMediaOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent makes attachToRoot false the only meaningful choice, since there is
        // nothing to attach to.
        return (ActivityMediaOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_overview, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_media_overview instead of creating
     * a new one, using the default component.
     */
    public static ActivityMediaOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMediaOverviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id ties this bind to activity_media_overview. The cast assumes the given view
        // is the root of such a tree.
        return (ActivityMediaOverviewBinding)bind(bindingComponent, view, R.layout.activity_media_overview);
    }
}
