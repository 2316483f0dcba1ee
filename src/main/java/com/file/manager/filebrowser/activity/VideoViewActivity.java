package com.file.manager.filebrowser.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.Predicate;

import java.io.File;

/**
 * One video folder: the image album screen, whose grid shows each video's duration and size, with
 * this screen's own filter chips. A tap plays the video, and the video loader is the one kept up
 * to date.
 */
public class VideoViewActivity extends AlbumImageViewActivity {

    @Override
    public void initView() {
        super.initView();
        pathLabel.setText("Videos");
    }

    @Override
    Predicate<MediaFileListModel> chip(int chip, Predicate<MediaFileListModel> own) {
        com.file.manager.filebrowser.Interfaces.Predicate<MediaFileListModel>[] chips = new com.file.manager.filebrowser.Interfaces.Predicate[]{
                new VideoViewActivity$17(this), new VideoViewActivity$18(this), new VideoViewActivity$19(this), new VideoViewActivity$20(this),
                new VideoViewActivity$21(this), new VideoViewActivity$22(this), new VideoViewActivity$23(this), new VideoViewActivity$24(this), new VideoViewActivity$25(this)};
        return chips[chip - 1]::apply;
    }

    @Override
    void removed(long lastModified, MediaFileListModel mediaFileListModel) {
        super.removed(lastModified, mediaFileListModel);
        VideoDataService.deleteImage(lastModified, mediaFileListModel);
    }

    /** The album restarts its loader after a copy or move; here that is the video loader. */
    @Override
    public ComponentName startService(Intent service) {
        return super.startService(new Intent(this, VideoDataService.class));
    }

    /** Plays the tapped video, from the list shown, in the player the user picks. */
    @Override
    public void onItemClick(int position) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imageAdapter.getMediaFileListModelsList().get(position).getFilePath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
