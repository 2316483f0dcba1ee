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
 * Accepts files modified after the cutoff returned by Utils.getThisMonth().
 */
class VideoViewActivity$24 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$24(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        HFile hFile = new HFile();
        hFile.setMode(0);
        hFile.setPath(mediaFileListModel.getFilePath());
        try {
            // Both dates are reduced to day precision through dd/MM/yyyy, so only calendar days
            // are compared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The strict after() check excludes a file dated on the cutoff day itself.
            return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThisMonth())));
        } catch (MalformedURLException e) {
            // Any lookup or parse failure returns false, which drops the item.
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
