/*
 * Fills the FTP file-transfer binding by scanning the inflated tree once into 11 slots and passing
 * slots 1 to 10, cast to their widget types, to the parent constructor. The root LinearLayout in
 * slot 0 stays private. The layout has no variables or observable fields, so the binding keeps
 * only a dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class FragmentFtpFileTransferBindingImpl extends FragmentFtpFileTransferBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to a slot from 1 to 10; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.warning, 4);
    sViewsWithIds.put(R.id.address, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.username, 7);
    sViewsWithIds.put(R.id.password, 8);
    sViewsWithIds.put(R.id.path, 9);
    sViewsWithIds.put(R.id.action, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is pending even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFtpFileTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 covers the root slot plus the highest ID slot (10).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentFtpFileTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter list, not the slots. Slot 10 is the only Button,
    // slot 1 the only ImageView and slot 6 a LinearLayout; the rest are TextViews. A mismatched
    // cast throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, and setRootTag then stores this binding on the root.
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
    // Returns true for any ID and stores nothing, because no variables are declared.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag under the shared lock, because there is nothing to bind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
