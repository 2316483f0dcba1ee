/*
 * Builds a device-wide catalogue of videos from MediaStore in the background and exposes it
 * through public static fields that other code reads directly. Each start command resets the lists
 * and launches a LoadVideosTask. That task keeps only rows whose file still exists and groups them
 * by bucket name in first-seen order. It then turns each group into a FolderData holding its
 * videos, folder path and total size. isImageComplate turns true only when a scan finishes, and
 * deleteImage later takes one video out of the date-keyed map, its bucket and the flat list.
 */
package com.file.manager.filebrowser.Services;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.Permission;
import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Set;

public class VideoDataService extends Service {

    /**
     * deleteImage looks entries up by a day label: a month-day-year-AM/PM string, a long weekday
     * date, or Today/Yesterday.
     */
    public static LinkedHashMap<String, ArrayList<MediaFileListModel>>                                          videoDataHashMap                 = new LinkedHashMap<>();
    public static ArrayList<MediaFileListModel>                                                                 videos                           = new ArrayList<>();
    /**
     * False from the start of each command until a finished scan's onPostExecute runs; while
     * false, the static lists may be empty or partly built.
     */
    public static boolean                                                                                      isImageComplate;
    /**
     * Number of existing videos found by the last scan, summed bucket by bucket.
     */
    public static int videoCount                            = 0;
    /**
     * Bucket name to its videos in query order; iteration follows the order in which buckets were
     * first seen.
     */
    public static LinkedHashMap<String, ArrayList<MediaFileListModel>>                                          videobucketimagesDataHashMap     = new LinkedHashMap<>();
    /**
     * One FolderData per key of videobucketimagesDataHashMap, in the same order.
     */
    public static ArrayList<FolderData>                                                                         videobuckets                     = new ArrayList<>();
    /** The scan of the latest start; an earlier one still running is cancelled. */
    private LoadVideosTask task;

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {
        // On Android 8.0 and later the service is made foreground and at once taken out again,
        // with flag 1 removing the notification, so none stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new NotificationCompat.Builder(this, "com.file.manager.filebrowser.ANDROID")
                    .setContentTitle("")
                    .setContentText("").build();
            startForeground(1, notification);
            stopForeground(1);
        }
        // Reset before the permission check, so without read permission the flag stays false and
        // the flat list and date map stay empty.
        isImageComplate = false;
        videoDataHashMap = new LinkedHashMap<>();
        videos =new ArrayList<>();
        if (Permission.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (task != null) {
                task.cancel(false);
            }
            task = new LoadVideosTask();
            task.execute();
        }
        // Every start command clears and rebuilds the lists, so starting the service again repeats
        // the full scan. Scans run one after another; a cancelled one does not mark the lists
        // complete.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind (Intent intent) {
        return null;
    }

    private class LoadVideosTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground (String... params) {
            // These fields are replaced with new objects rather than cleared, so lists a caller is
            // still holding keep their old contents. This runs once the scan before has ended.
            videobuckets = new ArrayList<>();
            videobucketimagesDataHashMap = new LinkedHashMap<>();
            videoDataHashMap = new LinkedHashMap<>();
            videos = new ArrayList<>();
            videoCount = 0;
            final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Column order matters: the loop reads size through the fixed index 5, the last entry
            // here.
            String[] projection = {   MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE};

            // Rows come newest first by date taken, so each list built below is in descending date
            // order and a bucket's first element is its newest video.
            Cursor c_video = getContentResolver().query(videoUri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            try {
                if (c_video != null) {
                    while (c_video.moveToNext()) {
                        String path = c_video.getString(c_video.getColumnIndex(projection[0]));
                        String title = c_video.getString(c_video.getColumnIndex(projection[1]));
                        String fileCreatedTime = c_video.getString(c_video.getColumnIndex(projection[2]));
                        String bucketName = c_video.getString(c_video.getColumnIndex(projection[3]));
                        String duration = c_video.getString(c_video.getColumnIndex(projection[4]));
                        long size = c_video.getLong(5);

                        File file = new File(path);
                        MediaFileListModel ref = new MediaFileListModel();
                        ref.setFilePath(path);
                        // Rows whose file is gone from disk are skipped, so stale index entries
                        // never reach the lists or the counts.
                        if (file.exists()) {
                            MediaFileListModel video = new MediaFileListModel();
                            video.setFilePath(path);
                            video.setFileName(title);
                            // Extension is the text after the last dot, e.g. "clip.mp4" gives
                            // "mp4"; a path with no dot yields the whole path, since lastIndexOf
                            // returns -1.
                            video.setFileType(path.substring(path.lastIndexOf(".") + 1));
                            video.setType(2);
                            video.setDuration(duration);
                            video.setFileCreatedTime(fileCreatedTime);
                            video.setLength(size);
                            videos.add(video);
                            // A null bucket name is a valid LinkedHashMap key, so such videos
                            // still form one group.
                            if (videobucketimagesDataHashMap.containsKey(bucketName)) {
                                ArrayList<MediaFileListModel> pictures = videobucketimagesDataHashMap.get(bucketName);
                                pictures.add(video);
                                videobucketimagesDataHashMap.put(bucketName, pictures);
                            } else {
                                ArrayList<MediaFileListModel> pictures = new ArrayList<>();
                                pictures.add(video);
                                videobucketimagesDataHashMap.put(bucketName, pictures);
                            }
                        }
                    }
                }
                if (c_video != null) {
                    c_video.close();
                }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
                // Closing here also covers a failure mid-loop; an exception just ends the scan
                // with the rows already added.
                if (c_video != null) {
                    c_video.close();
                }
            }

            // Keys are copied to a list so they can be walked by index in the map's insertion
            // order.
            Set<String> buckets = videobucketimagesDataHashMap.keySet();
            ArrayList<String> arrayList1 = new ArrayList<>();
            arrayList1.addAll(buckets);
            for (int i = 0; i < arrayList1.size(); i++) {
                ArrayList<MediaFileListModel> images = videobucketimagesDataHashMap.get(arrayList1.get(i));
                if (null == images) {
                    images = new ArrayList<>();
                }
                videoCount+=images.size();
                FolderData bucket = new FolderData();
                bucket.setBucketName(arrayList1.get(i));
                bucket.setImagesData(images);
                if (null != images && images.size() != 0) {
                    // Date and path come from the parent folder of the first, newest video, as
                    // Utils.getParentPath derives it.
                    bucket.setLastModified(new File(Utils.getParentPath(images.get(0).getFilePath())).lastModified());
                    bucket.setBuckedPath(Utils.getParentPath(images.get(0).getFilePath()));
                }
                // Sizes are summed as a double; a bucket of 100, 200 and 300 byte videos gets
                // length 600.
                double sumLenght = 0;
                for (MediaFileListModel file : images) {
                    sumLenght = sumLenght + file.getLength();
                }
                bucket.setLength(sumLenght);
                videobuckets.add(bucket);
            }
            return "";
        }

        @Override
        protected void onPostExecute (String s) {
            // Runs on the main thread, only after a scan that was not cancelled.
            isImageComplate = true;
        }
    }

    /**
     * fileCreatedTime is in milliseconds. Two candidate keys are built: an "MMM dd,yyyy-a" label,
     * so morning and afternoon of one day are separate keys, and a long weekday label. Both become
     * Today or Yesterday when the day matches, the short key is tried first, and only one map
     * entry changes.
     */
    public static void deleteImage(long fileCreatedTime, MediaFileListModel mediaFileListModel){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy-a");
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fileCreatedTime);
        String monthDay = simpleDateFormat.format(calendar.getTime());
        String formattedDate = sdf.format(calendar.getTime());
        Date date = calendar.getTime();
        String dateText = sdf.format(date);
        // Days are compared by their formatted text in the default time zone, not by time
        // arithmetic.
        if (dateText.equalsIgnoreCase(sdf.format(Calendar.getInstance().getTime()))) {
            monthDay = "Today";
            formattedDate = "Today";
        }
        Calendar subtract = Calendar.getInstance();
        subtract.add(Calendar.DATE, -1);
        if (dateText.equalsIgnoreCase(sdf.format(subtract.getTime()))) {
            monthDay = "Yesterday";
            formattedDate = "Yesterday";
        }
        if (videoDataHashMap.containsKey(monthDay)) {
            deleteFromMap(mediaFileListModel, monthDay);
        } else if (videoDataHashMap.containsKey(formattedDate)) {
            deleteFromMap(mediaFileListModel, formattedDate);
        }

        // A FolderData carrying only the bucket name serves as the search key, so the lookup goes
        // through how FolderData compares entries.
        FolderData folderData = new FolderData();
        // With no stored folder name, the name of the file's parent directory is used as the
        // bucket name.
        if(TextUtils.isEmpty(mediaFileListModel.getFolderName())) {
            File f = new File(mediaFileListModel.getFilePath());
            File  file = f.getParentFile();
            folderData.setBucketName(file.getName());
        }else{
            folderData.setBucketName(mediaFileListModel.getFolderName());
        }
        if(videobuckets.contains(folderData)) {
            int postion = videobuckets.indexOf(folderData);
            ArrayList<MediaFileListModel> tempData = videobuckets.get(postion).getImagesData();
            if(tempData.contains(mediaFileListModel)) {
                tempData.remove(mediaFileListModel);
            }
            // A bucket left with no videos is dropped from the folder list.
            if(videobuckets.get(postion).getImagesData().size() == 0){
                videobuckets.remove(postion);
            }
        }
        // Removal is by equality; if the item is not in the flat list, nothing changes.
        videos.remove(mediaFileListModel);
    }

    /**
     * Callers check containsKey first, so the lookup finds an entry. The key is removed once its
     * list is empty; otherwise the same list is put back.
     */
    static void deleteFromMap(MediaFileListModel mediaFileListModel, String month) {
        ArrayList<MediaFileListModel> dateBaseImagesList = videoDataHashMap.get(month);
        if (dateBaseImagesList.contains(mediaFileListModel)) {
            dateBaseImagesList.remove(mediaFileListModel);
        }
        if (null != dateBaseImagesList && dateBaseImagesList.size() != 0) {
            videoDataHashMap.put(month, dateBaseImagesList);
        } else {
            videoDataHashMap.remove(month);
        }
        for(int k = 0; k < dateBaseImagesList.size(); k++){
            dateBaseImagesList.get(k).getType();
        }
    }
}
