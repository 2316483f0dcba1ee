/*
 * Concrete binding for the small table row item. A static table assigns six view ids to slots in
 * the array that mapBindings fills, leaving slot 0 for the root LinearLayout. The constructor
 * casts each slot into the base fields, links the root to this binding and marks it dirty.
 * executeBindings only clears the flag under the object's lock, leaving view contents to the
 * caller.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ListItemTableRowSmallBindingImpl extends ListItemTableRowSmallBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values are slot indexes into the mapBindings array; 0 is kept for the root.
    sViewsWithIds.put(R.id.multiselectCheck, 1);
    sViewsWithIds.put(R.id.rowImage, 2);
    sViewsWithIds.put(R.id.topView, 3);
    sViewsWithIds.put(R.id.creationDatetime, 4);
    sViewsWithIds.put(R.id.bottomView, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll writes 0x1; executeBindings then writes 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemTableRowSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids placed at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListItemTableRowSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order; for example bottomView, the first view, is read
    // from slot 5, and divider, the third, from slot 6 as a plain View.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties the root view to this binding so the view's binding can be looked up later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, which guards only the flag.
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
    // Keeps no value and answers true for any variable id.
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
