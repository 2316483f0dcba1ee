/*
 * Maps the screen's numbered filter chips to predicates over the album's video models and sends
 * taps, removals and loader restarts to video-specific handling. The chip numbers give four length
 * bands, then five age windows. Each length band runs from its lower bound up to just under the
 * next band's lower bound, so the bands never overlap. Each age predicate reads the file's
 * modification time through a local-mode HFile. Any error while reading or parsing that time makes
 * the predicate reject the item.
 */
package com.file.manager.filebrowser.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jcifs.smb.SmbException;

/**
 * One video folder: the image album screen, whose grid shows each video's duration and size, with
 * this screen's own filter chips. A tap plays the video, and the video loader is the one kept up
 * to date.
 */
public class VideoViewActivity extends AlbumImageViewActivity {

    @Override
    public void initView() {
        // The title is set after the album's own setup, so it is applied last.
        super.initView();
        pathLabel.setText("Videos");
    }

    @Override
    Predicate<MediaFileListModel> chip(int chip, Predicate<MediaFileListModel> own) {
        // A new array is built on every call, so each call returns a fresh predicate instance.
        Predicate<MediaFileListModel>[] chips = new Predicate[]{
                new UnderOneMbFilter(), new OneToTenMbFilter(), new TenTo100MbFilter(), new Over100MbFilter(),
                new TodayFilter(), new ThreeDaysFilter(), new SevenDaysFilter(), new ThisMonthFilter(), new SixMonthsFilter()};
        // Chip numbers start at 1: chip 1 is UnderOneMbFilter, chip 4 is Over100MbFilter, chip 5
        // is TodayFilter and chip 9 is SixMonthsFilter. Any number outside 1 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return chips[chip - 1];
    }

    @Override
    void removed(long lastModified, MediaFileListModel mediaFileListModel) {
        // The album's removal runs first, then the same time stamp and model are passed to
        // VideoDataService.
        super.removed(lastModified, mediaFileListModel);
        VideoDataService.deleteImage(lastModified, mediaFileListModel);
    }

    /** The album restarts its loader after a copy or move; here that is the video loader. */
    @Override
    public ComponentName startService(Intent service) {
        // The caller's intent is discarded, along with any extras it carried; only the video
        // loader is started, with this activity as its context.
        return super.startService(new Intent(this, VideoDataService.class));
    }

    /** Plays the tapped video, from the list shown, in the player the user picks. */
    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current list, so it picks the file the user sees.
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for the package name plus ".provider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imageAdapter.getMediaFileListModelsList().get(position).getFilePath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Without this grant, the chosen player could not read the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Keeps lengths below 1024 * 1024; for example, a file of 1048575 bytes passes here.
     */
    static class UnderOneMbFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            // A length equal to the bound falls in the next filter.
            return mediaFileListModel.getLength() < 1048576;
        }
    }

    /**
     * Accepts lengths from 1048576 up to under 10485760, that is 1024 * 1024 and ten times that.
     */
    static class OneToTenMbFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            // From exactly 1048576 up to under 10485760; the upper bound starts the next filter.
            return mediaFileListModel.getLength() >= 1048576 && mediaFileListModel.getLength() < 10485760;
        }
    }

    /**
     * Accepts lengths from 10485760 up to under 104857600, ten and one hundred times 1024 * 1024.
     */
    static class TenTo100MbFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            // From exactly 10485760 up to under 104857600; the upper bound starts the next filter.
            return mediaFileListModel.getLength() >= 10485760 && mediaFileListModel.getLength() < 104857600;
        }
    }

    /**
     * Accepts lengths of 104857600, one hundred times 1024 * 1024, and over.
     */
    static class Over100MbFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            // From exactly 104857600 up.
            return mediaFileListModel.getLength() >= 104857600;
        }
    }

    /**
     * Matches when the file's modification time and Utils.getTodayRange() give the same string
     * from Utils.getDate, so the test is made on formatted text rather than on times.
     */
    static class TodayFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            // The HFile is built fresh for every item, in the local mode with the model's path.
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(mediaFileListModel.getFilePath());
            try {
                return Utils.getDate(hFile.getLastModified()).equalsIgnoreCase(Utils.getDate(Utils.getTodayRange()));
            } catch (MalformedURLException e) {
                // Failing to read the time hides the item instead of throwing out of the filter.
                e.printStackTrace();
                return false;
            } catch (SmbException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Keeps files whose day comes strictly after the day of Utils.getThreeDays().
     */
    static class ThreeDaysFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(mediaFileListModel.getFilePath());
            try {
                // Each call makes its own formatter, so no SimpleDateFormat instance is shared
                // between calls. The pattern must match the text Utils.getDate returns; if it does
                // not, parse throws and the item is rejected.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // Both times are cut to a day and parsed back to that day's midnight. Because
                // after is strict, a file from the cutoff day itself gives an equal date and is
                // rejected.
                return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThreeDays())));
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

    /**
     * Follows the same day-cut test as ThreeDaysFilter, with the cutoff taken from
     * Utils.getSevenDays().
     */
    static class SevenDaysFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(mediaFileListModel.getFilePath());
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getSevenDays())));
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

    /**
     * Follows the same day-cut test, with the cutoff taken from Utils.getThisMonth(); a file from
     * the cutoff day itself is rejected.
     */
    static class ThisMonthFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(mediaFileListModel.getFilePath());
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getThisMonth())));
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

    /**
     * Follows the same day-cut test, with the cutoff taken from Utils.getSixMonth().
     */
    static class SixMonthsFilter implements Predicate<MediaFileListModel> {
        @Override
        public boolean apply(MediaFileListModel mediaFileListModel) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(mediaFileListModel.getFilePath());
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                return simpleDateFormat.parse(Utils.getDate(hFile.getLastModified())).after(simpleDateFormat.parse(Utils.getDate(Utils.getSixMonth())));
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
}
