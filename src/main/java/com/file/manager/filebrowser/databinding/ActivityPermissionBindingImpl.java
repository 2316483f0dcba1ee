/*
 * Concrete binding for the permission layout. Its three ids get slots 1 to 3, and mapBindings
 * fills a four-element array with the root RelativeLayout at index 0. The constructor then passes
 * the slots to the base fields. Without variables or observable fields, the dirty flag only marks
 * the initial bind, which executeBindings clears without touching any view.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.manager.filebrowser.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the index the constructor reads. For example, actionAllow is slot 3
        // and is passed as bindings[3].
        sViewsWithIds.put(R.id.buttonLayout, 1);
        sViewsWithIds.put(R.id.actionNotNow, 2);
        sViewsWithIds.put(R.id.actionAllow, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags;

    public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // 4 is one more than the highest slot, leaving index 0 for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Arguments follow the base constructor's order (actionAllow, actionNotNow, buttonLayout),
        // which is why the indexes run 3, 2, 1.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the view that was
        // passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves mDirtyFlags at 1L and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    /**
     * Accepts any variable id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the pending flag; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
