/*
 * Accepts a media file only if its local last-modified day falls strictly after the day of the
 * Utils.getSevenDays cutoff. Both times become day strings through Utils.getDate and are parsed
 * back with dd/MM/yyyy, so the time of day drops out. Any failure reading the file or parsing
 * either date rejects the file.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jcifs.smb.SmbException;

class AlbumImageSevenDaysFilter implements Predicate<MediaFileListModel> {
    public boolean apply(MediaFileListModel mediaFileListModel) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(mediaFileListModel.getFilePath());
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // A file changed late on the cutoff day parses to the same midnight as the cutoff, and
            // after is strict, so it is rejected; one from the next day passes.
            if (sdf.parse(Utils.getDate(file.getLastModified())).after(sdf.parse(Utils.getDate(Utils.getSevenDays())))) {
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (SmbException e) {
            e.printStackTrace();
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
