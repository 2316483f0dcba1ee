package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageTenTo100MbFilter implements Predicate<MediaFileListModel> {
    /**
     * Keeps files from 10485760 up to under 104857600 bytes, 1024 * 1024 times 10 and 100; the
     * upper bound starts the next band.
     */
    public boolean apply(MediaFileListModel mediaFileListModel) {
        return mediaFileListModel.getLength() >= 10485760 && mediaFileListModel.getLength() < 104857600;
    }
}
