package com.file.manager.filebrowser.FileOperation;

import android.app.Activity;
import android.webkit.MimeTypeMap;

import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.HFile;

import java.util.ArrayList;
import java.util.Collections;

/**
 * File details and the MIME type that a file is opened or installed with.
 */
public class FileManager {
    public static void showFileDetailsDialog(Activity activity, HFile file) {
        new Futils().FilePropertyDialog(activity, new ArrayList<>(Collections.singletonList(file)));
    }

    /**
     * The MIME type of the file's extension, or any type when it is unknown.
     */
    public static String getMimeType(String path) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtension(path));
        if (mimeType == null) {
            mimeType = FileUtil.getMimeType(path);
        }
        return mimeType == null || !mimeType.contains("/") ? "*/*" : mimeType;
    }
}
