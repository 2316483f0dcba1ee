/*
 * Predicate that keeps songs whose local file was modified after the cutoff from
 * Utils.getThisMonth. Errors while reading the file's timestamp or parsing a date are printed and
 * count as no match.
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

class SongThisMonthFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music music) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(music.getSongPath());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Both sides are reduced to whole days by formatting and reparsing, and after() is
            // strict. A song dated on the cutoff day itself returns false.
            if (simpleDateFormat.parse(Utils.getDate(file.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThisMonth())))) {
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
