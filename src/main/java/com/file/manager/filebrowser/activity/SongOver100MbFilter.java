/*
 * Predicate that judges a song by getSongSize alone, starting exactly where SongTenTo100MbFilter's
 * range ends.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;

class SongOver100MbFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music record) {
        // 100 MiB (104857600 bytes) and over.
        return record.getSongSize() >= 104857600;
    }
}
