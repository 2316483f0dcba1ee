package com.file.manager.filebrowser.Utils;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class LogUtil {
    private static final String TAG = "FileManager";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
