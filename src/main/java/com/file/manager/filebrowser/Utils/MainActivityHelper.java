package com.file.manager.filebrowser.Utils;

import android.app.Activity;

/**
 * Helper of a screen's file operations.
 */
public class MainActivityHelper {
    private final Activity activity;

    public MainActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
