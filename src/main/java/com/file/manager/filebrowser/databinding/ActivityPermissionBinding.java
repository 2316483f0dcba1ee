/*
 * Declares the typed view holder for the permission layout, R.layout.activity_permission, exposing
 * two action TextViews and a LinearLayout. The protected constructor stores each view once. The
 * static inflate and bind methods resolve the layout resource and return the concrete subclass
 * cast to this type, using the default binding component unless one is given.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionAllow;

    @NonNull
    public final TextView actionNotNow;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Parameters follow field order: actionAllow, then actionNotNow, then buttonLayout. The two
     * actions are both TextViews, so swapping them compiles but assigns each field the other view.
     */
    protected ActivityPermissionBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, TextView actionAllow, TextView actionNotNow, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionAllow = actionAllow;
        this.actionNotNow = actionNotNow;
        this.buttonLayout = buttonLayout;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast relies on inflateInternal returning an ActivityPermissionBinding for
        // activity_permission.
        return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, (ViewGroup)null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_permission instead of inflating a new one.
     */
    public static ActivityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPermissionBinding)bind(bindingComponent, view, R.layout.activity_permission);
    }
}
