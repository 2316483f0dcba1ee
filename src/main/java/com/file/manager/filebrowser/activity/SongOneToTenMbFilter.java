package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class SongOneToTenMbFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music record) {
        boolean inRange = true;
        // 1 MiB <= size < 10 MiB passes; a size of exactly 10 MiB falls in the next filter.
        if (record.getSongSize() < 1048576 || record.getSongSize() >= 10485760) {
            inRange = false;
        }
        return inRange;
    }
}
