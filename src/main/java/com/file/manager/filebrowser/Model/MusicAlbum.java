package com.file.manager.filebrowser.Model;

import java.util.ArrayList;

/**
 * A music album and its songs. The song list is kept as given, so the service, the album and the
 * song screen share one list.
 */
public class MusicAlbum {
    private long albumId;
    private String albumName;
    private long length;
    private ArrayList<Music> songList;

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

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public ArrayList<Music> getSongList() {
        return songList;
    }

    public void setSongList(ArrayList<Music> songList) {
        this.songList = songList;
    }
}
