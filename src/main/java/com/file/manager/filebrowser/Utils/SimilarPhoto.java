/*
 * Groups photos by the digest that DuplicateImageFindTask computes for each file. Only groups
 * holding two or more photos are returned, in the order each group's first photo appeared.
 */
package com.file.manager.filebrowser.Utils;

import android.content.Context;

import com.file.manager.filebrowser.Model.GropPhotos;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.cleanCacheModule.duplicateImage.DuplicateImageFindTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups photos that show the same picture: those whose files have the same content.
 */
public class SimilarPhoto {
    public static List<GropPhotos> find(Context context, List<MediaFileListModel> photos) {
        Map<String, GropPhotos> groups = new LinkedHashMap<>();
        for (MediaFileListModel photo : photos) {
            String digest = DuplicateImageFindTask.digest(new File(photo.getFilePath()));
            // Files without a digest are left out of every group.
            if (digest != null) {
                if (!groups.containsKey(digest)) {
                    groups.put(digest, new GropPhotos());
                }
                // Photos keep their input order within a group.
                groups.get(digest).getPhotos().add(photo);
            }
        }
        List<GropPhotos> similar = new ArrayList<>();
        for (GropPhotos group : groups.values()) {
            // A group of one has no match, so it is dropped.
            if (group.getPhotos().size() > 1) {
                similar.add(group);
            }
        }
        return similar;
    }
}
