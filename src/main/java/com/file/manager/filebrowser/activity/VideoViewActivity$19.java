package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

/**
 * Accepts lengths strictly between 10485760 and 104857600, that is ten and one hundred times 1024
 * * 1024.
 */
class VideoViewActivity$19 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$19(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        // From exactly 10485760 up to under 104857600; the upper bound starts the next filter.
        return mediaFileListModel.getLength() >= 1.048576E7d && mediaFileListModel.getLength() < 1.048576E8d;
    }
}
