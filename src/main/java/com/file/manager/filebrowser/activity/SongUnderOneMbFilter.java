package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class SongUnderOneMbFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music song) {
        // True only for songs strictly under 1 MiB (1048576 bytes); a song of exactly 1 MiB falls
        // in the next bucket.
        return song.getSongSize() < 1048576;
    }
}
