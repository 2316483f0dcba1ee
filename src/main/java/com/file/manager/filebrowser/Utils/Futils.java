/*
 * Builds and shows a properties dialog for one or more HFile items. It first sums their sizes
 * through totalFolderSize, then lists name, parent folder, size and modified date for a single
 * item, or just a count and the total for several. Sizes are formatted by Utils.formateSize.
 */
package com.file.manager.filebrowser.Utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;

import jcifs.smb.SmbException;

/**
 * File texts and the properties dialog.
 */
public class Futils {
    public String readableFileSize(long size) {
        return Utils.formateSize(size);
    }

    /**
     * Shows the name, location, size and date of one file, or the count and total size of several.
     */
    public void FilePropertyDialog(Activity activity, ArrayList<HFile> files) {
        // The total is summed before the dialog is built. A folder counts every file under it, and
        // an unreadable share adds 0.
        long total = 0;
        for (HFile file : files) {
            total += file.totalFolderSize();
        }
        StringBuilder message = new StringBuilder();
        String title;
        if (files.size() == 1) {
            HFile file = files.get(0);
            File local = new File(file.getPath());
            title = local.getName();
            message.append("Location: ").append(local.getParent()).append('\n');
            message.append("Size: ").append(readableFileSize(total)).append('\n');
            // If the modified time can't be read, this line shows "-" and the dialog is still
            // shown.
            try {
                message.append("Modified: ").append(Utils.getDateWithTime(file.getLastModified()));
            } catch (MalformedURLException | SmbException e) {
                message.append("Modified: -");
            }
        } else {
            title = files.size() + " Files";
            message.append("Size: ").append(readableFileSize(total));
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
