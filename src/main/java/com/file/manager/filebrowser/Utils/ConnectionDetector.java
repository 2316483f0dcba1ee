package com.file.manager.filebrowser.Utils;

import android.content.Context;

/**
 * Tells whether the device is online.
 */
public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
