/*
 * Turns a file path into a content URI through the app's FileProvider, with the package name plus
 * ".provider" as the authority. It then hands the URI to a viewing app with read access granted.
 * When no app accepts the intent, the user sees a short toast and nothing is thrown.
 */
package com.file.manager.filebrowser.Fragments.StorageFragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.file.manager.filebrowser.FileOperation.FileManager;

import java.io.File;

/**
 * Opens a file with the app that views its type.
 */
public class OpenFiles {
    private final Activity activity;

    public OpenFiles(Activity activity) {
        this.activity = activity;
    }

    public void open(String path) {
        // The file must lie under a folder the provider is set up to share, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, FileManager.getMimeType(path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
