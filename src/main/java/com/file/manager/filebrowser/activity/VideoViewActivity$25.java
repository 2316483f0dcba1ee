package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jcifs.smb.SmbException;

/**
 * Accepts files modified after the cutoff returned by Utils.getSixMonth().
 */
class VideoViewActivity$25 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$25(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        HFile hFile = new HFile();
        hFile.setMode(0);
        hFile.setPath(mediaFileListModel.getFilePath());
        try {
            // Both dates are reduced to day precision through dd/MM/yyyy, so the time of day is
            // ignored.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // A file dated exactly on the cutoff day is excluded because after() is strict.
            return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getSixMonth())));
        } catch (MalformedURLException e) {
            // Any lookup or parse failure returns false, which leaves the item out.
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
