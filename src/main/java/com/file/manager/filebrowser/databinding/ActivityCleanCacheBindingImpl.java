/*
 * Gives the clean-cache screen typed access to its views. A static table assigns each of 105 view
 * ids a slot numbered 1 to 105. The public constructor has the base class walk the inflated tree
 * once and fill a 106-slot array. The private constructor then casts each slot to its widget type
 * and passes the views to the superclass. No variables or observed fields exist, so the dirty-flag
 * methods only track whether the first rebind pass is still pending, and they read or write that
 * flag under the instance lock.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public class ActivityCleanCacheBindingImpl extends ActivityCleanCacheBinding {

    /**
     * Null, so mapBindings resolves no included sub-layouts while it walks the tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left out because
        // the root takes it, so the values run 1 to 105 with no gaps. Each value is read again as
        // a bindings[] index in the private constructor. Adding or removing a view therefore means
        // changing this table, that cast list and the size passed to mapBindings together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.appCacheLayout, 2);
        sViewsWithIds.put(R.id.cacheSize, 3);
        sViewsWithIds.put(R.id.appCacheEmptyView, 4);
        sViewsWithIds.put(R.id.appCacheProgress, 5);
        sViewsWithIds.put(R.id.cacheAppList, 6);
        sViewsWithIds.put(R.id.tempFileLayout, 7);
        sViewsWithIds.put(R.id.tempFileEmptyView, 8);
        sViewsWithIds.put(R.id.tempFileProgress, 9);
        sViewsWithIds.put(R.id.tempFileSize, 10);
        sViewsWithIds.put(R.id.tempFileCount, 11);
        sViewsWithIds.put(R.id.logFileLayout, 12);
        sViewsWithIds.put(R.id.logFileEmptyView, 13);
        sViewsWithIds.put(R.id.logFileProgress, 14);
        sViewsWithIds.put(R.id.logFileSize, 15);
        sViewsWithIds.put(R.id.logFileCount, 16);
        sViewsWithIds.put(R.id.emptyFolderLayout, 17);
        sViewsWithIds.put(R.id.folderEmptyView, 18);
        sViewsWithIds.put(R.id.emptyFolderProgress, 19);
        sViewsWithIds.put(R.id.folderSize, 20);
        sViewsWithIds.put(R.id.folderCount, 21);
        sViewsWithIds.put(R.id.thumbnailsLayout, 22);
        sViewsWithIds.put(R.id.thumbnailEmptyView, 23);
        sViewsWithIds.put(R.id.thumbanilProgress, 24);
        sViewsWithIds.put(R.id.thumbnailsSize, 25);
        sViewsWithIds.put(R.id.thumbnailCount, 26);
        sViewsWithIds.put(R.id.clipboardLayout, 27);
        sViewsWithIds.put(R.id.emptyView, 28);
        sViewsWithIds.put(R.id.clipboardSize, 29);
        sViewsWithIds.put(R.id.obsoleteLayout, 30);
        sViewsWithIds.put(R.id.obsoleteAppSize, 31);
        sViewsWithIds.put(R.id.obsoleteAppEmptyView, 32);
        sViewsWithIds.put(R.id.obsoleteAppProgress, 33);
        sViewsWithIds.put(R.id.obsoleteAppList, 34);
        sViewsWithIds.put(R.id.notInstallAppLayout, 35);
        sViewsWithIds.put(R.id.notInstalledSize, 36);
        sViewsWithIds.put(R.id.notInstallAppEmptyView, 37);
        sViewsWithIds.put(R.id.notInstallAppProgress, 38);
        sViewsWithIds.put(R.id.notInstallAppList, 39);
        sViewsWithIds.put(R.id.duplicatedPhotosLayout, 40);
        sViewsWithIds.put(R.id.duplicatePhotospLayout, 41);
        sViewsWithIds.put(R.id.duplicatedPhotosSize, 42);
        sViewsWithIds.put(R.id.duplicatedPhotosEmptyView, 43);
        sViewsWithIds.put(R.id.duplicatedPhotosProgress, 44);
        sViewsWithIds.put(R.id.duplicatedPhotosList, 45);
        sViewsWithIds.put(R.id.bluryPhotosLayout, 46);
        sViewsWithIds.put(R.id.blurryPhotosSize, 47);
        sViewsWithIds.put(R.id.blurryPhotosEmptyView, 48);
        sViewsWithIds.put(R.id.blurryPhotosProgress, 49);
        sViewsWithIds.put(R.id.blurryPhotosList, 50);
        sViewsWithIds.put(R.id.screenShotsLayout, 51);
        sViewsWithIds.put(R.id.screenshotsSize, 52);
        sViewsWithIds.put(R.id.screenShotsEmptyView, 53);
        sViewsWithIds.put(R.id.screenshotsProgress, 54);
        sViewsWithIds.put(R.id.screenshotsList, 55);
        sViewsWithIds.put(R.id.downloadOfSystemLayout, 56);
        sViewsWithIds.put(R.id.downloadSize, 57);
        sViewsWithIds.put(R.id.downloadEmptyView, 58);
        sViewsWithIds.put(R.id.downloadProgress, 59);
        sViewsWithIds.put(R.id.downloadList, 60);
        sViewsWithIds.put(R.id.downloadOfAppLayout, 61);
        sViewsWithIds.put(R.id.downloadAppSize, 62);
        sViewsWithIds.put(R.id.downloadAppEmptyView, 63);
        sViewsWithIds.put(R.id.downloadAppProgress, 64);
        sViewsWithIds.put(R.id.downloadAppList, 65);
        sViewsWithIds.put(R.id.archiveLayout, 66);
        sViewsWithIds.put(R.id.archiveEmptyView, 67);
        sViewsWithIds.put(R.id.archiveProgress, 68);
        sViewsWithIds.put(R.id.archiveSize, 69);
        sViewsWithIds.put(R.id.archiveCount, 70);
        sViewsWithIds.put(R.id.documentLayout, 71);
        sViewsWithIds.put(R.id.documentEmptyView, 72);
        sViewsWithIds.put(R.id.documentProgress, 73);
        sViewsWithIds.put(R.id.documentSize, 74);
        sViewsWithIds.put(R.id.documentCount, 75);
        sViewsWithIds.put(R.id.bluetoothLayout, 76);
        sViewsWithIds.put(R.id.bluetoothSize, 77);
        sViewsWithIds.put(R.id.bluetoothEmptyView, 78);
        sViewsWithIds.put(R.id.bluetoothProgress, 79);
        sViewsWithIds.put(R.id.bluetoothList, 80);
        sViewsWithIds.put(R.id.audioLayout, 81);
        sViewsWithIds.put(R.id.audioSize, 82);
        sViewsWithIds.put(R.id.audioEmptyView, 83);
        sViewsWithIds.put(R.id.audioProgress, 84);
        sViewsWithIds.put(R.id.audioList, 85);
        sViewsWithIds.put(R.id.videoOfCameraLayout, 86);
        sViewsWithIds.put(R.id.videoSize, 87);
        sViewsWithIds.put(R.id.videoEmptyView, 88);
        sViewsWithIds.put(R.id.videoProgress, 89);
        sViewsWithIds.put(R.id.videoList, 90);
        sViewsWithIds.put(R.id.videoOfAppsLayout, 91);
        sViewsWithIds.put(R.id.videoAppSize, 92);
        sViewsWithIds.put(R.id.videoAppEmptyView, 93);
        sViewsWithIds.put(R.id.videoAppProgress, 94);
        sViewsWithIds.put(R.id.videoAppList, 95);
        sViewsWithIds.put(R.id.largeFileLayout, 96);
        sViewsWithIds.put(R.id.largeFileSize, 97);
        sViewsWithIds.put(R.id.largeFileEmptyView, 98);
        sViewsWithIds.put(R.id.largeFileProgress, 99);
        sViewsWithIds.put(R.id.largeFileList, 100);
        sViewsWithIds.put(R.id.appsLayout, 101);
        sViewsWithIds.put(R.id.appsSize, 102);
        sViewsWithIds.put(R.id.appsEmptyView, 103);
        sViewsWithIds.put(R.id.appsProgress, 104);
        sViewsWithIds.put(R.id.appsList, 105);
    }
    /**
     * Starts with all 64 bits set, so the binding counts as pending from the moment it exists.
     * invalidateAll narrows it to bit 0, the only bit this class sets, and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array of 106 entries. The size must be one more
     * than the largest slot in sViewsWithIds. For example, appsList sits at slot 105, so 106 is
     * the smallest array that can hold it.
     */
    public ActivityCleanCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means the base class registers no observable fields. Each argument
     * casts one slot to the type expected at that parameter position. For example, the table puts
     * appCacheEmptyView in slot 4, so bindings[4] is passed first as an ImageView. A slot whose
     * view was not found stays null and passes through its cast as null. A view whose actual class
     * differs from its cast throws ClassCastException here.
     */
    private ActivityCleanCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.LinearLayout) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[105]
            , (android.widget.ProgressBar) bindings[104]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[70]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.ProgressBar) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.LinearLayout) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[85]
            , (android.widget.ProgressBar) bindings[84]
            , (android.widget.TextView) bindings[82]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.LinearLayout) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.ProgressBar) bindings[79]
            , (android.widget.TextView) bindings[77]
            , (android.widget.ImageView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[75]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.ProgressBar) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.ProgressBar) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.LinearLayout) bindings[96]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (android.widget.ProgressBar) bindings[99]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[95]
            , (android.widget.ProgressBar) bindings[94]
            , (android.widget.TextView) bindings[92]
            , (android.widget.ImageView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[90]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.ProgressBar) bindings[89]
            , (android.widget.TextView) bindings[87]
            );
        // Slot 0 is the root ConstraintLayout itself. This class keeps it privately; the
        // superclass does not receive it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, leaving the root's tag empty.
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later lookup of the binding from that view finds this
        // instance.
        setRootTag(root);
        // Comes last, after every view reference is in place. It marks the binding dirty and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then calls requestRebind only after
     * releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flag. There are no variables or
     * child bindings, so the flag is the only thing checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and value, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no change notification ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag and writes nothing to any view, so a rebind just ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
