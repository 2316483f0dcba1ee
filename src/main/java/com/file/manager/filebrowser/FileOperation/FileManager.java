// Placeholder: completed by the issue "Storage browser and search".
package com.file.manager.filebrowser.FileOperation;

import android.app.Activity;

import com.file.manager.filebrowser.Utils.HFile;

public class FileManager {
    public static void showFileDetailsDialog(Activity activity, HFile file) {
    }

    public static String getMimeType(String path) {
        return "*/*";
    }
}
