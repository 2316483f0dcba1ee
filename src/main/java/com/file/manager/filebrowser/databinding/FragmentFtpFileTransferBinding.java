/*
 * Provides final references to the views of the fragment_ftp_file_transfer layout. These are an
 * action Button, an icon, the LinearLayout line2, and text views for title, status, address,
 * username, password, path and warning. Callers obtain an instance through the static inflate
 * overloads, which create the layout, or through the bind overloads, which wrap an existing root
 * view. All of them route through ViewDataBinding with this layout id, and the overloads without a
 * component argument supply DataBindingUtil's default.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class FragmentFtpFileTransferBinding extends ViewDataBinding {

    @NonNull
    public final Button action;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final TextView password;

    @NonNull
    public final TextView path;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView warning;

    /**
     * Stores the ten views exactly as given, in alphabetical parameter order; a subclass must
     * supply each one cast to the declared type, and none is checked for null here.
     */
    protected FragmentFtpFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, Button action, TextView address, ImageView icon, LinearLayout line2, TextView password, TextView path, TextView status, TextView title, TextView username, TextView warning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.address = address;
        this.icon = icon;
        this.line2 = line2;
        this.password = password;
        this.path = path;
        this.status = status;
        this.title = title;
        this.username = username;
        this.warning = warning;
    }

    @NonNull
    public static FragmentFtpFileTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFtpFileTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        
        // With attachToRoot true, the new view is added to root; with false it stays detached, and
        // root, when present, only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentFtpFileTransferBinding>inflateInternal(inflater, R.layout.fragment_ftp_file_transfer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFtpFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFtpFileTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        
        // Passes null as the parent with attachToRoot false, so the returned root has no parent.
        return androidx.databinding.ViewDataBinding.<FragmentFtpFileTransferBinding>inflateInternal(inflater, R.layout.fragment_ftp_file_transfer, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentFtpFileTransferBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFtpFileTransferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for view by this layout id and casts it to this type.
        return (FragmentFtpFileTransferBinding)bind(bindingComponent, view, R.layout.fragment_ftp_file_transfer);
    }
}
