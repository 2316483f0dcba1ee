/*
 * Reuses the image album screen for videos by overriding its data hooks. The title, the loaded
 * flag, the folder list and the flat media list all come from static fields of VideoDataService.
 * Tapping an album opens VideoViewActivity instead of the image viewer. The lists are returned as
 * the service's own objects, so changes the service makes to them are seen here.
 */
package com.file.manager.filebrowser.Fragments;

import com.file.manager.filebrowser.Fragments.GalleryFragment.ImageAlbumFragment;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.activity.AlbumImageViewActivity;
import com.file.manager.filebrowser.activity.VideoViewActivity;

import java.util.ArrayList;

/**
 * The video folders: the image album list, filled from VideoDataService, whose albums open in
 * VideoViewActivity.
 */
public class VideoFragment extends ImageAlbumFragment {

    @Override
    protected String title() {
        return "Videos";
    }

    @Override
    protected boolean loaded() {
        // Read fresh on every call, so the answer follows the service's progress rather than a
        // value captured earlier.
        return VideoDataService.isImageComplate;
    }

    @Override
    protected ArrayList<FolderData> buckets() {
        return VideoDataService.videobuckets;
    }

    @Override
    protected ArrayList<MediaFileListModel> media() {
        return VideoDataService.videos;
    }

    @Override
    protected Class<? extends AlbumImageViewActivity> albumScreen() {
        return VideoViewActivity.class;
    }
}
