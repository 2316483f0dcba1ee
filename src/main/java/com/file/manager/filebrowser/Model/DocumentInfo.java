package com.file.manager.filebrowser.Model;

import android.database.Cursor;

/**
 * Reads a named column of a cursor; a column the cursor lacks reads as null, 0 or false.
 */
public class DocumentInfo {
    public static String getCursorString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index != -1 ? cursor.getString(index) : null;
    }

    public static int getCursorInt(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index != -1 ? cursor.getInt(index) : 0;
    }

    public static double getCursorDouble(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index != -1 ? cursor.getDouble(index) : 0;
    }

    public static boolean getCursorBolean(Cursor cursor, String columnName) {
        return getCursorInt(cursor, columnName) != 0;
    }
}
