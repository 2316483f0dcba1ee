/*
 * Ties the views of the apps overview layout to typed references and runs the binding cycle
 * without any data to push into them. The library's mapBindings walks the root view and fills an
 * 18-slot array through sViewsWithIds. The private constructor then casts those slots into the
 * parent's fields and calls invalidateAll. The methods share only mDirtyFlags, read and written
 * while holding the instance's lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.file.manager.filebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public class ActivityAppsOverviewBindingImpl extends ActivityAppsOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its slot in the bindings array. The ids fill slots 1
        // to 17 and slot 0 holds the root, which is why the public constructor asks mapBindings
        // for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.obsoleteLayout, 2);
        sViewsWithIds.put(R.id.obsoleteSize, 3);
        sViewsWithIds.put(R.id.obsoleteCount, 4);
        sViewsWithIds.put(R.id.obsoleteEmptyView, 5);
        sViewsWithIds.put(R.id.obsoleteProgress, 6);
        sViewsWithIds.put(R.id.notInstallAppLayout, 7);
        sViewsWithIds.put(R.id.notInstallAppSize, 8);
        sViewsWithIds.put(R.id.notInstallCount, 9);
        sViewsWithIds.put(R.id.notInstallAppEmptyView, 10);
        sViewsWithIds.put(R.id.notInstallAppProgress, 11);
        sViewsWithIds.put(R.id.appsListLayout, 12);
        sViewsWithIds.put(R.id.appsListSize, 13);
        sViewsWithIds.put(R.id.appsView, 14);
        sViewsWithIds.put(R.id.appsListEmptyView, 15);
        sViewsWithIds.put(R.id.appsListProgress, 16);
        sViewsWithIds.put(R.id.appsList, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAppsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAppsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields. The casts follow the parent constructor's
        // parameter order rather than slot order, so slot 17 goes first and the toolbar in slot 1
        // goes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (com.file.manager.filebrowser.customViews.InterceptTouchCardView) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with 1. Any nonzero value means
                // a rebind is pending; requestRebind schedules executeBindings, which resets the
                // flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions bound to data, so executing bindings only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
