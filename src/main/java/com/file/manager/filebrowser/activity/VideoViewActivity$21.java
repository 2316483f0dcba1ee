package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.net.MalformedURLException;

import jcifs.smb.SmbException;

/**
 * Accepts a file whose last-modified day matches today's day, with both values formatted through
 * the same date helper.
 */
class VideoViewActivity$21 implements Predicate<MediaFileListModel> {
    final VideoViewActivity activity;

    VideoViewActivity$21(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override // com.file.manager.filebrowser.Interfaces.Predicate
    public boolean apply(MediaFileListModel mediaFileListModel) {
        // The HFile is built fresh for every item, with mode 0 and the model's path.
        HFile hFile = new HFile();
        hFile.setMode(0);
        hFile.setPath(mediaFileListModel.getFilePath());
        try {
            // Only the formatted strings are compared, so any difference within the same day is
            // ignored.
            return Utils.getDate(hFile.getLastModified()).equalsIgnoreCase(Utils.getDate(Utils.getTodayRange()));
        } catch (MalformedURLException e) {
            // A lookup failure counts as no match, so the item is dropped rather than stopping the
            // filter.
            e.printStackTrace();
            return false;
        } catch (SmbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
