package com.file.manager.filebrowser.Interfaces;

import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MusicAlbum;

/**
 * Told when an album row is tapped.
 */
public interface AlbumClickListener {
    void onAlbumClick(int position);

    void onImageAndVideoClick(FolderData folderData);

    void onMusicClick(MusicAlbum musicAlbum);
}
