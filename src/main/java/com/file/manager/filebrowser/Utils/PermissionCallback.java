package com.file.manager.filebrowser.Utils;

/**
 * Told whether the permissions asked for were all granted.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
