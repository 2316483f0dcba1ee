package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class MusicListActivity$18 implements Predicate<Music> {
    final MusicListActivity activity;

    MusicListActivity$18(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public boolean apply(Music record) {
        boolean inRange = true;
        // Both bounds are exclusive: only 1 MiB < size < 10 MiB passes, so sizes of exactly 1 MiB
        // or 10 MiB match neither this nor the neighbouring filters.
        if (record.getSongSize() <= 1048576 || record.getSongSize() >= 10485760) {
            inRange = false;
        }
        return inRange;
    }
}
