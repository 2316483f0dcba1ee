package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class SongTenTo100MbFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music record) {
        boolean inRange = true;
        // Range 10 MiB <= size < 100 MiB (10485760 to 104857600 bytes); a song of exactly 100 MiB
        // falls in the next filter.
        if (record.getSongSize() < 10485760 || record.getSongSize() >= 104857600) {
            inRange = false;
        }
        return inRange;
    }
}
