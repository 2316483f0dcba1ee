/*
 * Predicate that keeps songs whose local file was modified after the cutoff from
 * Utils.getThreeDays. Failures reading the timestamp or parsing either date are printed and yield
 * false.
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

class SongThreeDaysFilter implements Predicate<Music> {
    @Override
    public boolean apply(Music music) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(music.getSongPath());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Going through Utils.getDate and dd/MM/yyyy drops the time of day before the
            // comparison. Because after() is strict, a file changed on the cutoff day does not
            // pass.
            if (simpleDateFormat.parse(Utils.getDate(file.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThreeDays())))) {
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
