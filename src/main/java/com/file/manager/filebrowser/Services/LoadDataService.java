/*
 * Loads the device's images from MediaStore into static collections that other screens read
 * directly, grouped by folder. Each start briefly enters the foreground on API 26 and later,
 * resets the shared lists, maps and flags, then runs LoadImagesTask. That task calls
 * getAllImagesAndVideoData on a worker thread; then, on the main thread, it sets isImageComplate
 * and broadcasts the LoardDataComplete action. The static helpers deleteImage and deleteFromMap
 * keep these collections in step after a photo is removed, and loadImageWithDate flattens the date
 * map into the date and photo lists. DuplicateImagesAsyncTask runs getImageHash to fill groups and
 * then broadcasts the same action.
 */
package com.file.manager.filebrowser.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.GropPhotos;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.SimilarPhoto;
import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LoadDataService extends Service  {

    /**
     * Every existing image from the last load, in the query's newest-taken-first order.
     */
    public static ArrayList<MediaFileListModel> images = new ArrayList<>();
    public static boolean isImageComplate;
    /**
     * Sum of the image counts over all buckets, reset to 0 and recomputed by each load.
     */
    public static int imageCount;
    public static boolean isDuplicateImageLoadComplate;
    public static ArrayList<FolderData> buckets = new ArrayList<>();
    /**
     * Looked up by deleteImage with its date labels; as a TreeMap its keys iterate in string
     * order, not date order.
     */
    public static Map<String, ArrayList<MediaFileListModel>> imagesDataHashMap = new TreeMap<>();
    /**
     * One list per MediaStore bucket name, in the order each bucket was first met in the
     * newest-first query.
     */
    public static LinkedHashMap<String, ArrayList<MediaFileListModel>> bucketimagesDataHashMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, ArrayList<MediaFileListModel>> photosDataHashMap = new LinkedHashMap<>();
    public static List<Object> photosWithDateList = new ArrayList<>();
    /**
     * Per date key, the remaining image and video counts written by deleteFromMap as
     * "images,videos".
     */
    public static LinkedHashMap<String, String> count = new LinkedHashMap<>();
    public static ArrayList<String> photosDateList = new ArrayList<>();
    public static List<GropPhotos> groups = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = new NotificationCompat.Builder(this,
                        "com.file.manager.filebrowser.ANDROID")
                        .setContentTitle("")
                        .setContentText("").build();
                // The notification is removed right after being shown (flag 1 removes it); a
                // RuntimeException here is swallowed and loading goes on.
                startForeground(1, notification);
                stopForeground(1);
            }
        } catch (RuntimeException e) {
        }

        // Every static field is pointed at an empty collection before the task starts;
        // imagesDataHashMap is reset only here, not in getAllImagesAndVideoData.
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<>();
        photosWithDateList = new ArrayList<>();
        imagesDataHashMap = new TreeMap<>();
        bucketimagesDataHashMap = new LinkedHashMap<>();
        images = new ArrayList<>();
        photosDateList = new ArrayList<>();
        isImageComplate = false;
        isDuplicateImageLoadComplate = false;
        // Loads run one after another; a cancelled one neither marks the lists complete nor
        // broadcasts.
        if (task != null) {
            task.cancel(false);
        }
        task = new LoadImagesTask();
        task.execute();
        return super.onStartCommand(intent, flags, startId);
    }

    /** The load of the latest start; an earlier one still running is cancelled. */
    private LoadImagesTask task;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    /**
     * Runs the MediaStore load off the main thread and reports completion on it.
     */
    private class LoadImagesTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Any exception ends the load where it was, yet onPostExecute still runs, so the flag
            // and broadcast follow whatever was collected by then.
            try {
                Log.d("load data ----->", " start");
                getAllImagesAndVideoData();
            } catch (Exception e) {
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("load data ----->", " end");
            isImageComplate = true;
            // The duplicate-image task sends the same action and extra, so receivers can tell the
            // two apart only by the static flags.
            Intent intent = new Intent("LoardDataComplete");
            intent.putExtra("completed", true);
            sendBroadcast(intent);
        }
    }

    /**
     * Queries the external image table newest taken first, keeps rows whose file exists, and
     * groups them by bucket name. It then turns each group into a FolderData with the folder path,
     * summed size and folder modification time. Runs on the worker thread and writes the static
     * fields directly.
     */
    public void getAllImagesAndVideoData() {

        images = new ArrayList<>();
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<>();
        photosWithDateList = new ArrayList<>();
        bucketimagesDataHashMap = new LinkedHashMap<>();
        photosDateList = new ArrayList<>();
        imageCount = 0;

        String absoluteImagePath = null;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.LATITUDE
                , MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};

        Cursor cursor = getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor != null) {

            photosWithDateList = new ArrayList<>();

            File file = null;

            // Loops by row count with one moveToNext per pass, so each row is visited once.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();

                absoluteImagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                String imageTitle = cursor.getString(cursor.getColumnIndex(projection[1]));

                if (imageTitle == null) {
                    imageTitle = "";
                }

                // The DATE_MODIFIED column, read as a string of seconds since the epoch and stored
                // as the created time.
                String data = cursor.getString(cursor.getColumnIndex(projection[2]));
                String bucketName = cursor.getString(cursor.getColumnIndex(projection[3]));
                int orientation = cursor.getInt(cursor.getColumnIndex(projection[4]));

                // Indices 7 and 8 are SIZE and _ID by their position in projection.
                long fileSize = cursor.getLong(7);
                long id = cursor.getLong(8);

                // A null DATA path makes new File throw NullPointerException; it is caught, file
                // becomes null and the row is skipped below.
                try {
                    file = new File(absoluteImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    file = null;
                }

                MediaFileListModel fileDetails = new MediaFileListModel();

                fileDetails.setFilePath(absoluteImagePath);

                if (file != null && file.exists()) {
                    fileDetails.setFilePath(absoluteImagePath);
                    fileDetails.setFileName(imageTitle);
                    // Text after the last dot, e.g. JPG for /sdcard/DCIM/a.JPG; a path with no dot
                    // yields the whole path, since lastIndexOf returns -1.
                    String fileType = absoluteImagePath.substring(absoluteImagePath.lastIndexOf(".") + 1);
                    fileDetails.setFileType(fileType);
                    // Type 1 marks an image; deleteFromMap counts type 1 as images and anything
                    // else as videos.
                    fileDetails.setType(1);
                    fileDetails.setFileCreatedTime(data);
                    fileDetails.setFolderName(bucketName);
                    fileDetails.setLength(fileSize);
                    fileDetails.setId(id);
                    Log.d("TAG", "getAllImagesAndVideoData: ");
                    images.add(fileDetails);


                    // LinkedHashMap keeps buckets in first-seen order, so with newest-first rows
                    // the bucket holding the newest image comes first; a null bucket name becomes
                    // a key like any other.
                    if (bucketimagesDataHashMap.containsKey(bucketName)) {

                        ArrayList<MediaFileListModel> folderFilesList = bucketimagesDataHashMap.get(bucketName);
                        folderFilesList.add(fileDetails);

                        bucketimagesDataHashMap.put(bucketName, folderFilesList);
                    } else {
                        ArrayList<MediaFileListModel> folderFilesList = new ArrayList<>();
                        folderFilesList.add(fileDetails);

                        bucketimagesDataHashMap.put(bucketName, folderFilesList);
                    }


                }
            }
            cursor.close();
        }


        Set<String> keys = bucketimagesDataHashMap.keySet();

        List<String> listItem = new ArrayList();

        listItem.addAll(keys);

        // Every list in the map holds at least one entry, so values.get(0) is always present; its
        // parent folder stands for the whole bucket.
        for (int i = 0; i < listItem.size(); i++) {
            ArrayList<MediaFileListModel> values = bucketimagesDataHashMap.get(listItem.get(i));
            Log.d("TAG","=====getAllImagesAndVideoData 123 ===================: "+ listItem.get(i)+"   "+  values.size());
            imageCount = imageCount + values.size();
            FolderData folderData = new FolderData();
            folderData.setBucketName(listItem.get(i));
            folderData.setImagesData(values);

            File getBucketFile = new File(Utils.getParentPath(values.get(0).getFilePath()));
            folderData.setBuckedPath(Utils.getParentPath(values.get(0).getFilePath()));

            // Sizes are summed as a double, e.g. three images of 1000, 2000 and 500 bytes give
            // 3500.0 and add 3 to imageCount.
            double length = 0;
            for (MediaFileListModel file : values) {
                length = length + file.getLength();
            }

            folderData.setLength(length);
            // File.lastModified returns 0 if the folder cannot be read.
            folderData.setLastModified(getBucketFile.lastModified());

            buckets.add(folderData);
        }

    }

    /**
     * Replaces groups with SimilarPhoto's result over the current images list;
     * DuplicateImagesAsyncTask calls it on its worker thread.
     */
    public void getImageHash() {
        groups = SimilarPhoto.find(this, images);
    }

    /**
     * Decodes the file with default options and returns a full-size copy made by createBitmap; if
     * decodeFile returns null for an unreadable path, the getWidth call throws
     * NullPointerException.
     */
    public Bitmap getImageBitmap(String url) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        bitmap = BitmapFactory.decodeFile(url, options);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return bitmap;
    }

    /**
     * Appends each key of photosDataHashMap to photosDateList and all its values to
     * photosWithDateList, in the map's insertion order. Neither list is cleared first, so a second
     * call without a reset adds every date and photo again. For example, keys A with 2 photos and
     * B with 1 add 2 dates and 3 photos per call.
     */
    public static void loadImageWithDate() {
        Set<String> keys1 = photosDataHashMap.keySet();

        List<String> listItem1 = new ArrayList();

        listItem1.addAll(keys1);

        for (int i = 0; i < listItem1.size(); i++) {
            ArrayList<MediaFileListModel> values = photosDataHashMap.get(listItem1.get(i));

            photosDateList.add(listItem1.get(i));
            photosWithDateList.addAll(values);
        }

    }


    /**
     * Runs getImageHash off the main thread; a failure is printed, and onPostExecute still marks
     * duplicate detection complete and broadcasts.
     */
    private class DuplicateImagesAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                getImageHash();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            isDuplicateImageLoadComplate = true;
            Intent intent = new Intent("LoardDataComplete");
            intent.putExtra("completed", true);
            sendBroadcast(intent);

        }
    }

    /**
     * Removes one photo from the date map, its bucket, photosWithDateList and images. timeMill
     * becomes two candidate keys in the default locale: month-day-year with an AM/PM marker, and
     * weekday-month-day-year. When the day equals today or yesterday, compared at day resolution
     * through outputFormat, both keys become Today or Yesterday.
     */
    public static void deleteImage(long timeMill, MediaFileListModel modifiedfile) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd,yyyy-a");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Calendar photoTakenCal = Calendar.getInstance();
        photoTakenCal.setTimeInMillis(timeMill);
        String key = inputFormat.format(photoTakenCal.getTime());
        String key2 = outputFormat.format(photoTakenCal.getTime());

        if(outputFormat.format(photoTakenCal.getTime()).equalsIgnoreCase(outputFormat.format(Calendar.getInstance().getTime()))){
            key = "Today";
            key2= "Today";
        }
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.add(Calendar.DATE, -1);
        if(outputFormat.format(photoTakenCal.getTime()).equalsIgnoreCase(outputFormat.format(yesterdayCal.getTime()))){
            key = "Yesterday";
            key2 = "Yesterday";
        }

        boolean isObejctExists = false;

        // Use the stored instance with the same path if the given one is not in the list
        if (photosWithDateList.indexOf(modifiedfile) == -1) {
            // The path match ignores case, the loop stops at the first hit, and entries that are
            // not MediaFileListModel are passed over by the instanceof check.
            for (int j = 0; j < photosWithDateList.size() && !isObejctExists; j++) {
                if (photosWithDateList.get(j) instanceof MediaFileListModel) {
                    if (((MediaFileListModel) photosWithDateList.get(j)).getFilePath().equalsIgnoreCase(modifiedfile.getFilePath())) {
                        modifiedfile = (MediaFileListModel) photosWithDateList.get(j);
                        isObejctExists = true;
                    }
                }
            }
        }

        // key is tried before key2, and at most one date entry is edited.
        if (imagesDataHashMap.containsKey(key)) {
            deleteFromMap(modifiedfile, key);
        } else if (imagesDataHashMap.containsKey(key2)) {
            deleteFromMap(modifiedfile, key2);
        }

        // A FolderData carrying only a bucket name is built to find the matching entry in buckets
        // through contains and indexOf.
        FolderData folderData = new FolderData();

        // With no folder name stored, the name of the file's parent directory is used.
        if(TextUtils.isEmpty(modifiedfile.getFolderName())){
            File parentFile = new File(modifiedfile.getFilePath());
            File par = parentFile.getParentFile();
            folderData.setBucketName(par.getName());
        }
        else {
            folderData.setBucketName(modifiedfile.getFolderName());
        }


        if (buckets.contains(folderData)) {
            int index = buckets.indexOf(folderData);
            ArrayList<MediaFileListModel> photoList = buckets.get(index).getImagesData();
            if (photoList.contains(modifiedfile)) {
                photoList.remove(modifiedfile);
            }
            // A bucket left with no images is dropped from buckets.
            if (buckets.get(index).getImagesData().size() == 0) {
                buckets.remove(index);
            }
        }

        // Removal is by equals, which is why the stored instance was looked up above.
        photosWithDateList.remove(modifiedfile);
        images.remove(modifiedfile);
    }

    /**
     * Assumes key is present in imagesDataHashMap, as both callers check first. Removes the photo,
     * drops the key when its list is empty, then recounts the list and records "images,videos" in
     * count. For example, a list left with two type-1 items and one other stores 2,1, and an
     * emptied list stores 0,0 even though its key is gone from the map.
     */
    static void deleteFromMap(MediaFileListModel modifiedfile, String key) {
        ArrayList<MediaFileListModel> photoList = imagesDataHashMap.get(key);
        if (photoList.contains(modifiedfile)) {
            photoList.remove(modifiedfile);
        }
        if (photoList != null && photoList.size() != 0) {
            imagesDataHashMap.put(key, photoList);
        } else {
            imagesDataHashMap.remove(key);
        }
        int imageCount = 0;
        int videoCount = 0;
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getType() == 1) {
                imageCount = imageCount + 1;
            } else {
                videoCount = videoCount + 1;
            }
        }

        count.put(key, imageCount + "," + videoCount);
    }

}
