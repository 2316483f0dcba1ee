/*
 * Predicate that keeps songs whose local file's modification date, as formatted by Utils.getDate,
 * matches the date it gives for Utils.getTodayRange. A failure to read the timestamp yields false.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;

import jcifs.smb.SmbException;

class SongTodayFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music music) {
        HFile file = new HFile();
        // The local mode is set before the path so getLastModified reads the song file.
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(music.getSongPath());
        try {
            // The two Utils.getDate strings are compared as text, ignoring case. No parsing
            // happens, so any two times that format to the same string count as a match.
            if (Utils.getDate(file.getLastModified()).equalsIgnoreCase(Utils.getDate(Utils.getTodayRange()))) {
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SmbException e) {
            e.printStackTrace();
        }
        return false;
    }
}
