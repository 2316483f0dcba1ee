/*
 * Predicate that keeps songs whose file was last modified after the cutoff that Utils.getSevenDays
 * gives. The song path is read as a local HFile. Any failure to read its timestamp or to parse
 * either date yields false.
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

class SongSevenDaysFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music music) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(music.getSongPath());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Both times pass through Utils.getDate and are parsed back with dd/MM/yyyy, which
            // drops the time of day. A song changed on the cutoff day itself is therefore not
            // after it and fails.
            if (simpleDateFormat.parse(Utils.getDate(file.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getSevenDays())))) {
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
