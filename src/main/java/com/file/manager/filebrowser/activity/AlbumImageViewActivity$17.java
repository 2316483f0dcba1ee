package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageViewActivity$17 implements Predicate<MediaFileListModel> {
    final AlbumImageViewActivity this$0;

    AlbumImageViewActivity$17(AlbumImageViewActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Keeps files strictly under 1048576 bytes, which is 1024 * 1024; a file of exactly that
     * length falls in the next band.
     */
    public boolean apply(MediaFileListModel type) {
        return type.getLength() < 1048576.0d;
    }
}
