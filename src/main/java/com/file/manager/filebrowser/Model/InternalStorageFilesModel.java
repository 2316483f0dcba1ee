/*
 * Mutable holder for one listing row, with pass-through accessors that neither check nor derive
 * anything. Besides the file's own facts (name, path, album name, type, size, modification time,
 * folder flag), it carries two view-state flags: whether the row's checkbox is shown and whether
 * the row is selected. Those flags last as long as the model object does.
 */
package com.file.manager.filebrowser.Model;

/**
 * One file or folder of a storage listing. mineType holds FileUtil.getMimeType of the file.
 */
public class InternalStorageFilesModel {
    private String fileName;
    private String filePath;
    private String albumName;
    /**
     * May be null, since FileUtil.getMimeType returns null for a name without an extension. For
     * types it does not map, it returns only the bare extension, such as "pdf".
     */
    private String mineType;
    private long length;
    private long lastModified;
    /**
     * False until setDir is called, so a model built without it reads as a plain file.
     */
    private boolean dir;
    private boolean checkboxVisible;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getMineType() {
        return mineType;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isDir() {
        return dir;
    }

    public void setDir(boolean dir) {
        this.dir = dir;
    }

    public boolean isCheckboxVisible() {
        return checkboxVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
