/*
 * Concrete binding for the activity_clean_cahe_file layout. A static table gives each of twelve
 * view ids a slot from 1 to 12, and the public constructor maps the inflated tree into a 13-slot
 * array. The private constructor casts those slots in the order of the superclass's parameters. No
 * variables or observed fields exist, so the dirty-flag methods only record whether the first pass
 * has run, and they do so under the instance lock.
 */
package com.file.manager.filebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public class ActivityCleanCaheFileBindingImpl extends ActivityCleanCaheFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root. These slot numbers must stay in step with the
        // bindings[] indices used in the private constructor and with the 13 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.selectAllLayout, 3);
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.selectTextView, 5);
        sViewsWithIds.put(R.id.fileListView, 6);
        sViewsWithIds.put(R.id.deleteLayout, 7);
        sViewsWithIds.put(R.id.deleteCompleteLayout, 8);
        sViewsWithIds.put(R.id.comleteImage, 9);
        sViewsWithIds.put(R.id.advertize_layout, 10);
        sViewsWithIds.put(R.id.adFrameLayout, 11);
        sViewsWithIds.put(R.id.okClick, 12);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation. invalidateAll
     * narrows it to bit 0 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCleanCaheFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot in the table, which is okClick at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCleanCaheFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters, not the slot numbers. For example, the
        // adFrameLayout id maps to slot 11, so bindings[11] goes first, cast to FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.file.manager.filebrowser.customViews.FastScrollRecyclerView) bindings[6]
            , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 holds the root RelativeLayout. Its layout tag is cleared and this binding is
        // recorded on root before the first rebind is scheduled.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit that invalidateAll sets. It is enough to make
                // hasPendingBindings report true.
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
        // Reports true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because nothing here writes to a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
