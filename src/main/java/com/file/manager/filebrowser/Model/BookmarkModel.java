/*
 * Holds a display name and a path. Both are set once in the constructor, and no setter exists, so
 * callers can only read them.
 */
package com.file.manager.filebrowser.Model;

/**
 * A bookmarked file or folder.
 */
public class BookmarkModel {
    private String fileName;
    private String filePath;

    public BookmarkModel(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
