/*
 * Fills the duplicate-photos binding from an inflated view. A static table gives each of fourteen
 * view ids its slot, mapBindings fills an array of fifteen, and the constructor casts each slot
 * into the parent's fields. No variables or observed fields exist, so a rebind has nothing to
 * evaluate and the dirty flags only mark whether one is pending.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ActivityDuplicatePhotosBindingImpl extends ActivityDuplicatePhotosBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the field order. rootLayout takes slot 1 although it is
    // the thirteenth constructor argument.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.autoSelect, 3);
    sViewsWithIds.put(R.id.duplicateList, 4);
    sViewsWithIds.put(R.id.deleteLayout, 5);
    sViewsWithIds.put(R.id.adLayout, 6);
    sViewsWithIds.put(R.id.ad_view_container, 7);
    sViewsWithIds.put(R.id.app_next_banner, 8);
    sViewsWithIds.put(R.id.banner_container, 9);
    sViewsWithIds.put(R.id.deleteCompleteLayout, 10);
    sViewsWithIds.put(R.id.comleteImage, 11);
    sViewsWithIds.put(R.id.advertize_layout, 12);
    sViewsWithIds.put(R.id.adFrameLayout, 13);
    sViewsWithIds.put(R.id.okClick, 14);
  }

  /**
   * The outermost RelativeLayout in slot 0, which has no entry in the table and is held only here.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDuplicatePhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the fourteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityDuplicatePhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument reads slot 13, where R.id.adFrameLayout was put. A cast throws
    // ClassCastException if the layout holds a different class at that id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (com.appnext.banners.BannerView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (pl.droidsonroids.gif.GifImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it, and setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with a single pending bit.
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
    // Reports success for any id but keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
