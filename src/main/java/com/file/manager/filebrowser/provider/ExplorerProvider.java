/*
 * Keeps the cleaner's scan results in an in-memory SQLite database behind a content provider, with
 * fourteen tables that all share the same columns. Static builders hand out content URIs whose
 * last path segment names a table. Every query, insert, update and delete passes its URI through
 * table(), which maps it to one of those tables or throws. The helper made in onCreate creates all
 * the tables the first time a database is requested. With no file name, the rows last only as long
 * as the process.
 */
package com.file.manager.filebrowser.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * What the cleaner's scans found, one table per category, kept for the life of the process as the
 * scans' "loaded" flags are. Every table has the columns the scans write and read; a path is held
 * once.
 */
public class ExplorerProvider extends ContentProvider {
    /**
     * These names are both the URI path segments and the SQL table names, and table() accepts only
     * names in this list. A new category needs an entry here, which also creates its table, plus a
     * builder below.
     */
    private static final List<String> TABLES = Arrays.asList("largeFiles", "logFiles", "tempFiles", "emptyFolder", "thumbnails", "screenshot", "downloadOfApps", "downloadOfSystem", "bluetooth", "document", "audio", "installApp", "notInstallApp", "obsoleteApp");
    private SQLiteOpenHelper helper;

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
        // No file name: the database lives in memory.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            // SQLiteOpenHelper runs this lazily, on the first getReadableDatabase or
            // getWritableDatabase call, not when the provider is created.
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES) {
                    // Because filePath is UNIQUE ON CONFLICT REPLACE, inserting an existing path
                    // removes the old row and adds a new one with a fresh _id, so a path keeps
                    // only one row. A size is stored both as display text (fileSize) and as a
                    // number (length).
                    db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileName TEXT, "
                            + "filePath TEXT UNIQUE ON CONFLICT REPLACE, isDirectory INTEGER, isSelected INTEGER, "
                            + "fileCreatedTime TEXT, fileType TEXT, fileSize TEXT, length REAL, appPackageName TEXT, "
                            + "appVersionCode TEXT, appVersionName TEXT, apkType TEXT)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // No database is opened here; that waits until the first call that routes through table().
        return true;
    }

    /**
     * Only the last path segment is checked, so a row URI returned by insert, such as
     * .../largeFiles/7, has the last segment "7" and is rejected with IllegalArgumentException.
     * Only listed names are ever joined into SQL.
     */
    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's selection, arguments and sort order go through unchanged, with no grouping.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, which becomes null. Otherwise the row id is
        // appended, for example id 7 on the largeFiles URI gives .../largeFiles/7.
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection removes every row of the table, and the result is the number of rows
        // removed.
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; with a null selection every row of the table is
        // updated.
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
