package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageOneToTenMbFilter implements Predicate<MediaFileListModel> {
    /**
     * Keeps files from 1048576 up to under 10485760 bytes, 1024 * 1024 times 1 and 10; the upper
     * bound starts the next band.
     */
    public boolean apply(MediaFileListModel mediaFileListModel) {
        return mediaFileListModel.getLength() >= 1048576 && mediaFileListModel.getLength() < 10485760;
    }
}
