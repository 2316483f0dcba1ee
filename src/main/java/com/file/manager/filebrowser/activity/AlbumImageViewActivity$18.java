package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageViewActivity$18 implements Predicate<MediaFileListModel> {
    final AlbumImageViewActivity this$0;

    AlbumImageViewActivity$18(AlbumImageViewActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Keeps files strictly between 1048576 and 10485760 bytes, 1024 * 1024 times 1 and 10; either
     * exact bound is excluded.
     */
    public boolean apply(MediaFileListModel type) {
        return type.getLength() > 1048576.0d && type.getLength() < 1.048576E7d;
    }
}
