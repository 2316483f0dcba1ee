// Placeholder: completed by the issue "Cleaner: media overview, apps overview, duplicate photos".
package com.file.manager.filebrowser.Utils;

import android.content.Context;

import com.file.manager.filebrowser.Model.GropPhotos;
import com.file.manager.filebrowser.Model.MediaFileListModel;

import java.util.ArrayList;
import java.util.List;

public class SimilarPhoto {
    public static List<GropPhotos> find(Context context, List<MediaFileListModel> photos) {
        return new ArrayList<>();
    }
}
