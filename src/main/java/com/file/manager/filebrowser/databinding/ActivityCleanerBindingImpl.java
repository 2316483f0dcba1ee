/*
 * Binds the cleaner screen's layout. It finds the views by id, hands them to the parent class's
 * fields, and tracks pending work in a dirty-flag word. No variables or observed fields are bound,
 * so a rebind only clears the flags.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ActivityCleanerBindingImpl extends ActivityCleanerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so ids start
    // at 1; a new view needs a free slot and a larger array size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.storageLayout, 2);
    sViewsWithIds.put(R.id.storageProgerss, 3);
    sViewsWithIds.put(R.id.storageViewpager, 4);
    sViewsWithIds.put(R.id.dotsIndicator, 5);
    sViewsWithIds.put(R.id.quickCleanLayout, 6);
    sViewsWithIds.put(R.id.mediaLayout, 7);
    sViewsWithIds.put(R.id.appOverViewLayout, 8);
    sViewsWithIds.put(R.id.boosterLayout, 9);
    sViewsWithIds.put(R.id.advertize_layout, 10);
    sViewsWithIds.put(R.id.adFrameLayout, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to a single pending bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCleanerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root plus the eleven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given above. For example, R.id.toolbar was put at 1, so
    // bindings[1] becomes the toolbar argument. The 0 is the count of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (com.file.manager.filebrowser.customViews.HeightWrappingViewPager) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // the root view, so a later bind on that view finds it.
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
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because there are no bound expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
