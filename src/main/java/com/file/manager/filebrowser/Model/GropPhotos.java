package com.file.manager.filebrowser.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of photos that show the same picture.
 */
public class GropPhotos {
    private final List<MediaFileListModel> photos = new ArrayList<>();

    public List<MediaFileListModel> getPhotos() {
        return photos;
    }
}
