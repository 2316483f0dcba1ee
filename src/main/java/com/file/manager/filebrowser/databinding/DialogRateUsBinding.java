/*
 * Exposes the two text views of the dialog_rate_us layout, actionLater and actionRate, as final
 * fields. Static factories either inflate the layout or bind an existing view of it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind using R.layout.dialog_rate_us, so the layout id
 * must be the same in each.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class DialogRateUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionLater;

    @NonNull
    public final TextView actionRate;

    /**
     * _localFieldCount is passed through to ViewDataBinding; the concrete subclass passes 0.
     */
    protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionLater, TextView actionRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLater = actionLater;
        this.actionRate = actionRate;
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        
        return androidx.databinding.ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        
        // Inflates with no parent and attachToRoot false, so the root comes back detached and has
        // no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, bindingComponent);
    }

    @NonNull
    public static DialogRateUsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding returned for this layout id is a DialogRateUsBinding.
        return (DialogRateUsBinding)bind(bindingComponent, view, R.layout.dialog_rate_us);
    }
}
