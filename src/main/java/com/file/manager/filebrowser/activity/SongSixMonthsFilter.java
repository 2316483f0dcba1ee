/*
 * Predicate that keeps songs whose local file was modified after the cutoff from
 * Utils.getSixMonth. An SMB or URL error while reading the timestamp, or a date string that
 * doesn't parse, makes the song fail.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.Music;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jcifs.smb.SmbException;

class SongSixMonthsFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music music) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(music.getSongPath());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Comparing dd/MM/yyyy-parsed dates leaves day precision only, and after() is strict,
            // so the cutoff day itself is excluded. Text from Utils.getDate that doesn't match the
            // pattern throws ParseException.
            if (simpleDateFormat.parse(Utils.getDate(file.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getSixMonth())))) {
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SmbException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
