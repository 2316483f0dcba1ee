package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageUnderOneMbFilter implements Predicate<MediaFileListModel> {
    /**
     * Keeps files strictly under 1048576 bytes, which is 1024 * 1024; a file of exactly that
     * length falls in the next band.
     */
    public boolean apply(MediaFileListModel mediaFileListModel) {
        return mediaFileListModel.getLength() < 1048576;
    }
}
