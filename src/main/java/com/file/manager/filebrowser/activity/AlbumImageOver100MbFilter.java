/*
 * A size filter for media items that keeps only those at or above the 100 MB boundary, the largest
 * of the size bands.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;

class AlbumImageOver100MbFilter implements Predicate<MediaFileListModel> {
    /**
     * Keeps files of 104857600 bytes, 1024 * 1024 * 100, and over.
     */
    public boolean apply(MediaFileListModel mediaFileListModel) {
        return mediaFileListModel.getLength() >= 104857600;
    }
}
