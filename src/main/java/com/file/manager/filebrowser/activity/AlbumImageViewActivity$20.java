package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageViewActivity$20 implements Predicate<MediaFileListModel> {
    final AlbumImageViewActivity this$0;

    AlbumImageViewActivity$20(AlbumImageViewActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Keeps files of 104857600 bytes, 1024 * 1024 * 100, and over.
     */
    public boolean apply(MediaFileListModel type) {
        return type.getLength() >= 1.048576E8d;
    }
}
