package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageViewActivity$18 implements Predicate<MediaFileListModel> {
    final AlbumImageViewActivity this$0;

    AlbumImageViewActivity$18(AlbumImageViewActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Keeps files from 1048576 up to under 10485760 bytes, 1024 * 1024 times 1 and 10; the upper
     * bound starts the next band.
     */
    public boolean apply(MediaFileListModel type) {
        return type.getLength() >= 1048576.0d && type.getLength() < 1.048576E7d;
    }
}
