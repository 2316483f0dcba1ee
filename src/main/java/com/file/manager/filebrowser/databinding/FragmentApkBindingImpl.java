/*
 * Locates the six identified views of the fragment_apk layout plus its root RelativeLayout, and
 * hands the six to FragmentApkBinding in the parent's parameter order. The table assigns slots 1
 * to 6 and the constructor reads them by index, so both lists must change together. Beyond
 * construction, the binding only tracks a dirty flag, which is set to 0x1, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.file.manager.filebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public class FragmentApkBindingImpl extends FragmentApkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view_images_list takes slot 1 and is read back as bindings[1], the last
        // argument to the parent, while adLayout at slot 3 becomes the first argument.
        sViewsWithIds.put(R.id.recycler_view_images_list, 1);
        sViewsWithIds.put(R.id.noMediaLayout, 2);
        sViewsWithIds.put(R.id.adLayout, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
        sViewsWithIds.put(R.id.app_next_banner, 5);
        sViewsWithIds.put(R.id.banner_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.appnext.banners.BannerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.file.manager.filebrowser.customViews.FastScrollRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag on the root is cleared after mapping; setRootTag then stores this binding on the
        // view passed in.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
