package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageViewActivity$19 implements Predicate<MediaFileListModel> {
    final AlbumImageViewActivity this$0;

    AlbumImageViewActivity$19(AlbumImageViewActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Keeps files from 10485760 up to under 104857600 bytes, 1024 * 1024 times 10 and 100; the
     * upper bound starts the next band.
     */
    public boolean apply(MediaFileListModel type) {
        return type.getLength() >= 1.048576E7d && type.getLength() < 1.048576E8d;
    }
}
