/*
 * Checks, requests and reports runtime permissions. askForPermission stores one callback in a
 * static field and asks the system; onRequestPermissionsResult, once it is called with the answer,
 * hands the outcome to that callback and clears it. Checks run against the application context
 * from AppController.
 */
package com.file.manager.filebrowser.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: checks them for the app, asks for them, and hands the answer to the
 * callback of the request.
 */
public class Permission {
    private static final int REQUEST_CODE = 101;
    /**
     * Only one request is tracked at a time. Asking again before the answer replaces the earlier
     * callback, which is then never told.
     */
    private static PermissionCallback permissionCallback;

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppController.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        // Cleared before the call so a repeated result isn't delivered twice and the callback can
        // start a new request.
        permissionCallback = null;
        // An empty result counts as refused; otherwise every permission must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
