package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

/**
 * Accepts media whose length is under 1048576, which is 1024 * 1024, so a length of exactly
 * 1048576 fails this test.
 */
class VideoViewActivity$17 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$17(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        // A length equal to the bound falls in the next filter.
        return mediaFileListModel.getLength() < 1048576.0d;
    }
}
