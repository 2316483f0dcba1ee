/*
 * Concrete binding for the media overview layout. A static table assigns each of the 50 views that
 * have ids a slot from 1 to 50. mapBindings fills a 51-element array, with the root in slot 0, and
 * the constructor hands those slots to the base class fields. The binding has no variables and no
 * observable fields. Its dirty flag therefore only records that an initial bind is pending, and
 * executeBindings clears that flag without touching any view.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.customViews.InterceptTouchCardView;

public class ActivityMediaOverviewBindingImpl extends ActivityMediaOverviewBinding {
    /**
     * No included layouts are registered, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the array index that the private constructor reads for
        // that field. For example, audioCount is put at 31, and the constructor passes
        // bindings[31] as the audioCount argument. Slot 0 has no entry because it is kept for the
        // root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.duplicatedPhotosLayout, 2);
        sViewsWithIds.put(R.id.duplicatePhotosSize, 3);
        sViewsWithIds.put(R.id.duplicateView, 4);
        sViewsWithIds.put(R.id.duplicatedPhotosEmptyView, 5);
        sViewsWithIds.put(R.id.duplicatedPhotosProgress, 6);
        sViewsWithIds.put(R.id.duplicatePhotosList, 7);
        sViewsWithIds.put(R.id.screenShotsLayout, 8);
        sViewsWithIds.put(R.id.screenShotsSize, 9);
        sViewsWithIds.put(R.id.screenshotView, 10);
        sViewsWithIds.put(R.id.screenShotsEmptyView, 11);
        sViewsWithIds.put(R.id.screenshotsProgress, 12);
        sViewsWithIds.put(R.id.screenshotsList, 13);
        sViewsWithIds.put(R.id.downloadOfAppsLayout, 14);
        sViewsWithIds.put(R.id.downloadOfAppSize, 15);
        sViewsWithIds.put(R.id.downloadOfAppCount, 16);
        sViewsWithIds.put(R.id.downloadOfAppEmptyView, 17);
        sViewsWithIds.put(R.id.downloadOfAppProgress, 18);
        sViewsWithIds.put(R.id.downloadOfSystemLayout, 19);
        sViewsWithIds.put(R.id.downloadOfSystemSize, 20);
        sViewsWithIds.put(R.id.downloadOfSystemCount, 21);
        sViewsWithIds.put(R.id.downloadOfSystemEmptyView, 22);
        sViewsWithIds.put(R.id.downloadOfSystemProgress, 23);
        sViewsWithIds.put(R.id.bluetoothLayout, 24);
        sViewsWithIds.put(R.id.bluetoothSize, 25);
        sViewsWithIds.put(R.id.bluetoothCount, 26);
        sViewsWithIds.put(R.id.bluetoothEmptyView, 27);
        sViewsWithIds.put(R.id.bluetoothProgress, 28);
        sViewsWithIds.put(R.id.audioLayout, 29);
        sViewsWithIds.put(R.id.audioSize, 30);
        sViewsWithIds.put(R.id.audioCount, 31);
        sViewsWithIds.put(R.id.audioEmptyView, 32);
        sViewsWithIds.put(R.id.audioProgress, 33);
        sViewsWithIds.put(R.id.documentLayout, 34);
        sViewsWithIds.put(R.id.documentSize, 35);
        sViewsWithIds.put(R.id.documentCount, 36);
        sViewsWithIds.put(R.id.documentEmptyView, 37);
        sViewsWithIds.put(R.id.documentProgress, 38);
        sViewsWithIds.put(R.id.videoOfCameraLayout, 39);
        sViewsWithIds.put(R.id.videoOfCameraSize, 40);
        sViewsWithIds.put(R.id.videoOfCameraView, 41);
        sViewsWithIds.put(R.id.videoOfCameraEmptyView, 42);
        sViewsWithIds.put(R.id.videoOfCameraProgress, 43);
        sViewsWithIds.put(R.id.videoOfCameraList, 44);
        sViewsWithIds.put(R.id.videoOfSystemLayout, 45);
        sViewsWithIds.put(R.id.videoOfSystemSize, 46);
        sViewsWithIds.put(R.id.videoOfSystemView, 47);
        sViewsWithIds.put(R.id.videoOfSystemEmptyView, 48);
        sViewsWithIds.put(R.id.videoOfSystemProgress, 49);
        sViewsWithIds.put(R.id.videoOfSystemList, 50);
    }

    /**
     * The layout root, taken from bindings[0]. It is held so its tag can be cleared during
     * construction.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a bind pass is pending. After the constructor returns, it only ever holds 1L
     * (set by invalidateAll) or 0L (set by executeBindings).
     */
    private long mDirtyFlags;

    /**
     * 51 is the array size: 50 mapped ids plus the root at index 0. It must stay one more than the
     * highest slot in sViewsWithIds.
     */
    public ActivityMediaOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 51, sIncludes, sViewsWithIds));
    }

    private ActivityMediaOverviewBindingImpl(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the indexes
        // jump around. For example, audioCount takes bindings[31], audioEmptyView takes
        // bindings[32] and audioLayout takes bindings[29]. A localFieldCount of 0 means no
        // observable fields are tracked.
        super(bindingComponent, view, 0, (TextView) bindings[31], (ImageView) bindings[32], (CardView) bindings[29], (ProgressBar) bindings[33], (TextView) bindings[30], (TextView) bindings[26], (ImageView) bindings[27], (CardView) bindings[24], (ProgressBar) bindings[28], (TextView) bindings[25], (TextView) bindings[36], (ImageView) bindings[37], (CardView) bindings[34], (ProgressBar) bindings[38], (TextView) bindings[35], (TextView) bindings[16], (ImageView) bindings[17], (ProgressBar) bindings[18], (TextView) bindings[15], (CardView) bindings[14], (TextView) bindings[21], (ImageView) bindings[22], (CardView) bindings[19], (ProgressBar) bindings[23], (TextView) bindings[20], (RecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (InterceptTouchCardView) bindings[2], (ProgressBar) bindings[6], (ImageView) bindings[11], (InterceptTouchCardView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[13], (ProgressBar) bindings[12], (Toolbar) bindings[1], (ImageView) bindings[42], (InterceptTouchCardView) bindings[39], (RecyclerView) bindings[44], (ProgressBar) bindings[43], (TextView) bindings[40], (TextView) bindings[41], (ImageView) bindings[48], (InterceptTouchCardView) bindings[45], (RecyclerView) bindings[50], (ProgressBar) bindings[49], (TextView) bindings[46], (TextView) bindings[47]);
        // Set to all bits here, then replaced with 1L by the invalidateAll call at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag; the next line then attaches this binding to the view that
        // was passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // The write is synchronized on the binding so it cannot interleave with the clear in
        // executeBindings. requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each later
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    /**
     * No variables are stored. Every id is reported as handled by returning true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observable fields registered, no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to the views, so a bind pass only resets the flag. The views keep
     * whatever values other code has set on them.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
