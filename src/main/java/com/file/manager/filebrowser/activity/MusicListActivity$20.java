package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class MusicListActivity$20 implements Predicate<Music> {
    final MusicListActivity activity;

    MusicListActivity$20(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public boolean apply(Music record) {
        // Strictly over 100 MiB (104857600 bytes); a song of exactly 100 MiB passes none of the
        // size filters.
        return record.getSongSize() > 104857600;
    }
}
