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
 * Accepts files modified after the cutoff returned by Utils.getThreeDays().
 */
class VideoViewActivity$22 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$22(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        HFile hFile = new HFile();
        hFile.setMode(0);
        hFile.setPath(mediaFileListModel.getFilePath());
        try {
            // Both dates go through the same helper and are then parsed as dd/MM/yyyy, so only the
            // calendar day is compared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // after() is strict, so a file dated on the cutoff day itself is excluded.
            return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThreeDays())));
        } catch (MalformedURLException e) {
            // A lookup or parse failure returns false, which leaves the item out.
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
