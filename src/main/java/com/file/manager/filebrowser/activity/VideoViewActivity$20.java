package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

/**
 * Accepts lengths above 104857600, which is one hundred times 1024 * 1024, with no upper limit.
 */
class VideoViewActivity$20 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$20(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        // From exactly 104857600 up.
        return mediaFileListModel.getLength() >= 1.048576E8d;
    }
}
