/*
 * Accepts a media file only when its local last-modified time and the Utils.getTodayRange value
 * give equal strings from Utils.getDate, compared ignoring case. Unlike the other date filters
 * nothing is parsed here, so the match rests on the formatted text alone. Any failure reading the
 * file rejects it.
 */
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;

import jcifs.smb.SmbException;

class AlbumImageTodayFilter implements Predicate<MediaFileListModel> {
    public boolean apply(MediaFileListModel mediaFileListModel) {
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(mediaFileListModel.getFilePath());
        try {
            return Utils.getDate(file.getLastModified()).equalsIgnoreCase(Utils.getDate(Utils.getTodayRange()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (SmbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
