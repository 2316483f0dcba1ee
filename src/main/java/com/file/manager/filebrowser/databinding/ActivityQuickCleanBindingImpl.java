/*
 * Fills the quick-clean binding by scanning the inflated tree once into 31 slots and handing each
 * slot, cast to its widget type, to the parent constructor. The layout declares no variables or
 * observable fields, so the only state is mDirtyFlags, guarded by this object's lock. Construction
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings later clears the
 * flag, and hasPendingBindings reports whether that has happened yet. executeBindings changes no
 * view.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ActivityQuickCleanBindingImpl extends ActivityQuickCleanBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The toolbar takes slot 1. Each group then takes consecutive slots in the order card, size,
    // count, progress, empty image: emptyFolder 2–6, tempFile 7–11, logFile 12–16, thumbnail 17–21
    // and largeFile 22–26. Clipboard has no count, so it takes four slots, 27–30.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.emptyFolderLayout, 2);
    sViewsWithIds.put(R.id.emptyFolderSize, 3);
    sViewsWithIds.put(R.id.emptyFolderCount, 4);
    sViewsWithIds.put(R.id.emptyFolderProgress, 5);
    sViewsWithIds.put(R.id.emptyFolderEmptyView, 6);
    sViewsWithIds.put(R.id.tempFileLayout, 7);
    sViewsWithIds.put(R.id.tempFileSize, 8);
    sViewsWithIds.put(R.id.tempFileCount, 9);
    sViewsWithIds.put(R.id.tempFileProgress, 10);
    sViewsWithIds.put(R.id.tempFileEmptyView, 11);
    sViewsWithIds.put(R.id.logFileLayout, 12);
    sViewsWithIds.put(R.id.logFileSize, 13);
    sViewsWithIds.put(R.id.logFileCount, 14);
    sViewsWithIds.put(R.id.logFileProgress, 15);
    sViewsWithIds.put(R.id.logFileEmptyView, 16);
    sViewsWithIds.put(R.id.thumbnailLayout, 17);
    sViewsWithIds.put(R.id.thumbnailSize, 18);
    sViewsWithIds.put(R.id.thumbanilFileCount, 19);
    sViewsWithIds.put(R.id.thumbnailProgress, 20);
    sViewsWithIds.put(R.id.thumbnailEmptyView, 21);
    sViewsWithIds.put(R.id.largeFileLayout, 22);
    sViewsWithIds.put(R.id.largeFileSize, 23);
    sViewsWithIds.put(R.id.largeFileCount, 24);
    sViewsWithIds.put(R.id.largeFileProgress, 25);
    sViewsWithIds.put(R.id.largeFileEmptyView, 26);
    sViewsWithIds.put(R.id.clipboardLayout, 27);
    sViewsWithIds.put(R.id.clipboardSize, 28);
    sViewsWithIds.put(R.id.clipboardProgress, 29);
    sViewsWithIds.put(R.id.clipboardEmptyView, 30);
  }

  /**
   * The root LinearLayout sits in slot 0 and is kept here because the parent class has no field
   * for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set until invalidateAll narrows the flag to 0x1; either way, a nonzero value
   * means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityQuickCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is one more than the highest slot (30). A smaller count would leave no room for the later
    // slots in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivityQuickCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot must match the ID map above, and each position must match the parent's parameter
    // list. For example, slot 30 (clipboardEmptyView) goes first and slot 1 (toolbar) goes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (android.widget.ProgressBar) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[26]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (android.widget.ProgressBar) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root view so it is no longer read as an unbound layout marker;
    // setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is scheduled rather than run here, so the flag stays set until executeBindings
    // runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any ID and stores nothing, because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no observable is ever registered, so nothing can reach this method
    // with a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, under the same lock as invalidateAll and hasPendingBindings, because
      // there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
