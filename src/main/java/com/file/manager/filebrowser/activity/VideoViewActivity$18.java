package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

/**
 * Accepts lengths strictly between 1048576 and 10485760, that is 1024 * 1024 and ten times that.
 */
class VideoViewActivity$18 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$18(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        // From exactly 1048576 up to under 10485760; the upper bound starts the next filter.
        return mediaFileListModel.getLength() >= 1048576.0d && mediaFileListModel.getLength() < 1.048576E7d;
    }
}
