/*
 * Mutable holder for one song, with pass-through accessors. The numeric fields use different
 * units, so convert with care. lastModifiy is in seconds, while Date and System.currentTimeMillis
 * use milliseconds: multiply by 1000 first, so 1,600,000,000 becomes 1,600,000,000,000.
 * songDuration is an int of milliseconds, which holds at most about 24.8 days (2,147,483,647 ms).
 */
package com.file.manager.filebrowser.Model;

/**
 * One song. lastModifiy is a MediaStore date in seconds, songDuration in milliseconds and songSize
 * in bytes.
 */
public class Music {
    private long albumId;
    private String albumName;
    private String fileType;
    /**
     * Zero when never set, which reads as the epoch once converted.
     */
    private long lastModifiy;
    private int songDuration;
    private String songPath;
    private long songSize;
    private String songTitle;

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getLastModifiy() {
        return lastModifiy;
    }

    public void setLastModifiy(long lastModifiy) {
        this.lastModifiy = lastModifiy;
    }

    public int getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(int songDuration) {
        this.songDuration = songDuration;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public long getSongSize() {
        return songSize;
    }

    public void setSongSize(long songSize) {
        this.songSize = songSize;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }
}
