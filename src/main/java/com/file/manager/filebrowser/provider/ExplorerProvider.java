// Placeholder: completed by the issue "Cleaner: hub, quick clean, clipboard, app cache".
package com.file.manager.filebrowser.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ExplorerProvider extends ContentProvider {
    private static Uri uri(String table) {
        return Uri.parse("content://com.file.manager.filebrowser.explorer/" + table);
    }

    public static Uri buildLargeFiles() { return uri("largeFiles"); }
    public static Uri buildLogFiles() { return uri("logFiles"); }
    public static Uri buildTempFiles() { return uri("tempFiles"); }
    public static Uri buildEmptyFolder() { return uri("emptyFolder"); }
    public static Uri buildThumbnails() { return uri("thumbnails"); }
    public static Uri buildScreenshot() { return uri("screenshot"); }
    public static Uri buildDownloadOfApps() { return uri("downloadOfApps"); }
    public static Uri buildDownloadOfSystem() { return uri("downloadOfSystem"); }
    public static Uri buildBluetooth() { return uri("bluetooth"); }
    public static Uri buildDocument() { return uri("document"); }
    public static Uri buildAudio() { return uri("audio"); }
    public static Uri buildInstallApp() { return uri("installApp"); }
    public static Uri buildNotInstallApp() { return uri("notInstallApp"); }
    public static Uri buildObsoleteApp() { return uri("obsoleteApp"); }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
