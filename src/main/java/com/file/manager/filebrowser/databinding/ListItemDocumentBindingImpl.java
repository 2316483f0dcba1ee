/*
 * Connects an inflated list_item_document tree to its binding. The static id table assigns slots 1
 * to 5, mapBindings fills six slots with the root LinearLayout at 0, and the constructor casts and
 * reorders them for the parent. The constructor then clears the root's tag, records this binding
 * on the root and calls invalidateAll, whose rebind request ends with executeBindings resetting
 * the flags.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ListItemDocumentBindingImpl extends ListItemDocumentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // multiselectCheckImg takes slot 1, so bindings[1] is the last view argument below, while
    // fileCreated at slot 4 comes first.
    sViewsWithIds.put(R.id.multiselectCheckImg, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.fileName, 3);
    sViewsWithIds.put(R.id.fileCreated, 4);
    sViewsWithIds.put(R.id.fileSize, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is five ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because there are no observed fields, so no field change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
