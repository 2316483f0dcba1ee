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
        // A length of exactly 1048576 or 10485760 is rejected here and by the neighbouring filters
        // too.
        return mediaFileListModel.getLength() > 1048576.0d && mediaFileListModel.getLength() < 1.048576E7d;
    }
}
