/*
 * Concrete binding for activity_app_cahe_clean with no variables or expressions. The static table
 * gives each of 22 view ids a slot from 1 to 22, and mapBindings fills a 23-entry array with the
 * root in slot 0. The constructor casts each slot to its view type and passes them in the
 * superclass's parameter order. Rebinding is reduced to setting, testing and clearing one dirty
 * bit.
 */
package com.file.manager.filebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public class ActivityAppCaheCleanBindingImpl extends ActivityAppCaheCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots must match the indices cast in the constructor; adding a view means a new
        // slot here, a larger mapBindings size and a new argument in the right place.
        sViewsWithIds.put(R.id.base_status_bar, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.backClick, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.appCacheSize, 6);
        sViewsWithIds.put(R.id.appCacheSizeUnit, 7);
        sViewsWithIds.put(R.id.appCacheProgress, 8);
        sViewsWithIds.put(R.id.fileListView, 9);
        sViewsWithIds.put(R.id.noMediaLayout, 10);
        sViewsWithIds.put(R.id.emptyViewGif, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.adLayout, 13);
        sViewsWithIds.put(R.id.ad_view_container, 14);
        sViewsWithIds.put(R.id.app_next_banner, 15);
        sViewsWithIds.put(R.id.banner_container, 16);
        sViewsWithIds.put(R.id.deleteLayout, 17);
        sViewsWithIds.put(R.id.deleteCompleteLayout, 18);
        sViewsWithIds.put(R.id.comleteImage, 19);
        sViewsWithIds.put(R.id.advertize_layout, 20);
        sViewsWithIds.put(R.id.adFrameLayout, 21);
        sViewsWithIds.put(R.id.okClick, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAppCaheCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 23 because slots 1 to 22 hold the mapped views and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAppCaheCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order, so slots are taken out of sequence:
        // adFrameLayout is first but comes from slot 21, and baseStatusBar from slot 1 is the
        // eleventh argument. A view in the layout whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[8]
            , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[6]
            , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[7]
            , (com.appnext.banners.BannerView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.file.manager.filebrowser.view.BaseStatusBar) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (com.file.manager.filebrowser.customViews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root in slot 0 is a separate RelativeLayout from the rootLayout field, which is the
        // LinearLayout in slot 2.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; synchronizing on this orders the write against the
                // reset in executeBindings before requestRebind schedules a pass.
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
            // Accepts any variable id and ignores the value, because no variable fields exist
            // here.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the flag, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
