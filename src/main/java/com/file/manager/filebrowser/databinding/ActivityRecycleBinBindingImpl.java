/*
 * Fills the recycle-bin binding by mapping the inflated tree into 11 slots and passing ten of
 * them, cast to their widget types, to the parent constructor. The root RelativeLayout in slot 0
 * is kept privately. No variables or observable fields exist, so binding is a dirty flag set by
 * invalidateAll and cleared by executeBindings, both under this object's lock.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot indexes 1 to 10. Slot 0 stays free for the root, which mapBindings places there itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.selectAllLayout, 2);
    sViewsWithIds.put(R.id.selectTextView, 3);
    sViewsWithIds.put(R.id.selectAll, 4);
    sViewsWithIds.put(R.id.recycleBinList, 5);
    sViewsWithIds.put(R.id.noMediaLayout, 6);
    sViewsWithIds.put(R.id.bottomlayout, 7);
    sViewsWithIds.put(R.id.restoreLayout, 8);
    sViewsWithIds.put(R.id.deleteLayout, 9);
    sViewsWithIds.put(R.id.detailsLayout, 10);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * All bits are set at creation, so hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRecycleBinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the highest ID slot (10).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, not the slots. For example, slot 7 (bottomlayout)
    // comes first and slot 1 (toolbar) comes last. The casts must match each view's real class, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
    // Accepts any variable ID and keeps nothing, because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no view depends on any data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
