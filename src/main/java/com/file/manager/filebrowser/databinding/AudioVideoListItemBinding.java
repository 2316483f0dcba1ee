/*
 * Holds typed references to the views of one row of the audio_video_list_item layout. These are
 * text views for name, size, duration and creation date, an icon, a multiselect check area with
 * its image, and a divider. Static inflate overloads create the row through ViewDataBinding's
 * inflateInternal, and the bind overloads attach to a row view that already exists. The overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones.
 */
package com.file.manager.filebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.R;

public abstract class AudioVideoListItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fileCreated;

    @NonNull
    public final TextView fileDuration;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ImageView icon;

    /**
     * The check area is a RelativeLayout and its mark a separate ImageView, multiselectCheckImg,
     * so the two are reachable independently.
     */
    @NonNull
    public final RelativeLayout multiselectCheck;

    @NonNull
    public final ImageView multiselectCheckImg;

    /**
     * Assigns each argument to its field unchanged; the parameter order must match the casts in
     * the subclass constructor, which reads bindings[8] for divider through bindings[2] for
     * multiselectCheckImg.
     */
    protected AudioVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView fileCreated, TextView fileDuration, TextView fileName, TextView fileSize, ImageView icon, RelativeLayout multiselectCheck, ImageView multiselectCheckImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.fileCreated = fileCreated;
        this.fileDuration = fileDuration;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.icon = icon;
        this.multiselectCheck = multiselectCheck;
        this.multiselectCheckImg = multiselectCheckImg;
    }

    @NonNull
    public static AudioVideoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioVideoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        
        return androidx.databinding.ViewDataBinding.<AudioVideoListItemBinding>inflateInternal(inflater, R.layout.audio_video_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AudioVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioVideoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        
        return androidx.databinding.ViewDataBinding.<AudioVideoListItemBinding>inflateInternal(inflater, R.layout.audio_video_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static AudioVideoListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioVideoListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AudioVideoListItemBinding)bind(bindingComponent, view, R.layout.audio_video_list_item);
    }
}
