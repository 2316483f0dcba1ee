/*
 * Scans external storage for duplicate images as a started service and publishes the results in
 * static lists for other code to read. A start command that arrives while no scan runs resets
 * those lists and runs GetAllFilesTask on the thread pool, which starts a DuplicateImageFindTask
 * on the storage root with mDuplicateFindCallback. The callback turns each finder event into a
 * message for mHandler, which is bound to the main thread. mHandler appends each found section to
 * the lists and, on the finish message, marks the scan complete. The mIsStarted flag keeps scans
 * from overlapping and is cleared when the finder reports it is done, while getImagesList
 * separately reads every MediaStore image and groups them through SimilarPhoto into groups.
 */
package com.file.manager.filebrowser.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.file.manager.filebrowser.Model.GropPhotos;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.LogUtil;
import com.file.manager.filebrowser.Utils.SimilarPhoto;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.cleanCacheModule.duplicateImage.DuplicateImageFindTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DuplicatePhotosService extends Service {
    private static final int SCAN_HINT_UPDATE = 1;
    private static final int SCAN_PROGRESS_UPDATE = 2;
    private static final int SCAN_DUPLICATE_SECTION_FIND = 3;
    private static final int SCAN_DUPLICATE_FIND_FINISHED= 4;



    /**
     * Similarity groups from the last getImageHash call, replaced rather than appended each time.
     */
    public static List<GropPhotos> groups = new ArrayList<>();

    /**
     * Flat list of every image from every duplicate section, in the order the sections are
     * handled.
     */
    public static List<MediaFileListModel> duplicatedImageList;
    /**
     * Holds the same images as duplicatedImageList, but each section is preceded by a String
     * header with its folder name and total size, so readers must check each entry's type.
     */
    public static List<Object> duplicateImageList;

    /**
     * The scan root is the whole external storage directory.
     */
    private File mCameraDir = new File(Environment.getExternalStorageDirectory().toString());
    /**
     * Total images across all sections of the current scan, summed in onDuplicateSectionFind and
     * reported in the finish hint.
     */
    private int mDuplicateImageFileCount = 0;
    private boolean mDuplicateImagesSectionChanged = false;
    /**
     * Set once the finish message is handled, which stops mUpdateRunnable from rescheduling
     * itself.
     */
    private boolean mDuplicateImageScanFinished = false;
    /**
     * True from the start of a scan until the finder calls onDuplicateFindFinished.
     */
    boolean mIsStarted = false;
    public static List<MediaFileListModel> imageList;

    /**
     * Becomes true only when mHandler processes the finish message, so readers can poll it to
     * learn that the static lists are full.
     */
    public static boolean isLoadDuplicateImageCompelete;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised here so the static lists are non-null as soon as the service exists, even
        // before any scan starts.
        isLoadDuplicateImageCompelete = false;
        duplicatedImageList = new ArrayList<>();
        duplicateImageList = new ArrayList<>();
        imageList = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // On Android O and later, enters foreground with an empty notification on the given
            // channel and leaves it at once; a RuntimeException from this is only printed, so the
            // scan still starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.file.manager.filebrowser.ANDROID").setContentTitle("").setContentText("");
                Notification notification = notificationBuilder.build();
                startForeground(1, notification);
                stopForeground(1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // While a scan runs, a further start command leaves it to finish and report.
        if (mIsStarted) {
            return super.onStartCommand(intent, flags, startId);
        }
        mIsStarted = true;
        mDuplicateImageFileCount = 0;
        // The lists are replaced on every scan, so results from an earlier scan are never
        // mixed into a new one. Readers must fetch the static fields again instead of keeping old
        // references.
        isLoadDuplicateImageCompelete = false;
        duplicatedImageList = new ArrayList<>();
        duplicateImageList = new ArrayList<>();
        imageList =new ArrayList<>();

        // Runs the scan setup on the thread pool so onStartCommand returns without waiting for it.
        new GetAllFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Must run after imageList is filled, because groups is rebuilt entirely from its current
     * contents.
     */
    public void getImageHash() {
        groups = SimilarPhoto.find(this, imageList);
    }
    /*
 * This AsyncTask starts the duplicate image scan
 * */
    class GetAllFilesTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            startDuplicateImageFindTask();
            return  null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }
    /**
     * Refills imageList from MediaStore external images, newest modified first, then regroups it;
     * a null cursor leaves the list empty but still regroups.
     */
    public List<MediaFileListModel> getImagesList() {
        imageList.clear();
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null, "LOWER(" + MediaStore.Images.Media.DATE_MODIFIED + ") DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    MediaFileListModel mediaFileListModel = getFileDetail(cursor, "Gallery", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                    imageList.add(mediaFileListModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        getImageHash();
        return imageList;
    }
    /**
     * Size text is whole KB below 1024 KB and whole MB above, by integer division: 3,500,000 bytes
     * gives 3417 KB, which becomes 3 MB, while 500,000 bytes gives 488 KB.
     */
    public MediaFileListModel getFileDetail(Cursor cursor, String str, String img) {
        File file = new File(img.toString());
        MediaFileListModel mediaFileListModel = new MediaFileListModel();
        mediaFileListModel.setFileName(file.getName());
        mediaFileListModel.setFilePath(img);
        mediaFileListModel.setLength(file.length());
        try {
            long length = file.length() / 1024;
            if (length < 1024) {
                mediaFileListModel.setFileSize(length + " KB");
            } else {
                mediaFileListModel.setFileSize(length / 1024 + " MB");
            }
            Date date = new Date(file.lastModified());
            mediaFileListModel.setFileCreatedTime(date.toString());
            mediaFileListModel.setFileCreatedTimeDatel(date);
        } catch (Exception unused) {
            mediaFileListModel.setFileSize("unknown");
        }
        String img2 = img.toString();
        // The type is the text after the last dot, so /x/a.jpg gives jpg; with no dot lastIndexOf
        // returns -1 and the whole path is used.
        mediaFileListModel.setFileType(img2.substring(img2.lastIndexOf(".") + 1));
        return mediaFileListModel;
    }

    /**
     * Forwards each finder event as a message to mHandler, so the result lists are changed only on
     * the main thread.
     */
    private DuplicateImageFindTask.DuplicateFindCallback mDuplicateFindCallback = new DuplicateImageFindTask.DuplicateFindCallback() {
        @Override
        public void onDuplicateFindStart(String path, int totalCount) {
            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);
            msg.obj = String.format(getString(R.string.scanning), path, "");
            msg.arg1 = 3;
            mHandler.sendMessage(msg);

            LogUtil.d("Find start:" + path + ", " + totalCount);
        }

        @Override
        public void onDuplicateFindExecute(String path, long fileSize) {
            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);

            File f = new File(path);

            // The hint names the file's parent folder and the file itself.
            msg.obj = String.format(getString(R.string.scanning), f.getParentFile().getName(), f.getName());
            msg.arg1 = 3;

            mHandler.sendMessage(msg);
        }

        @Override
        public void onDuplicateFindProgressUpdate(double value) {
            Message msg = mHandler.obtainMessage(SCAN_PROGRESS_UPDATE);
            // Turns the fraction into a whole percent by truncation: 0.457 becomes 45.
            msg.arg1 = (int)(value * 100);
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDuplicateFindFinished(int duplicateImageCount, long totalSize) {
            // Clearing the flag here lets the next start command begin a new scan.
            mIsStarted = false;

            LogUtil.d("Find finished:" + mDuplicateImageFileCount);
            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);

            msg.obj = String.format(getString(R.string.scan_result_progress_hint), duplicateImageCount, mDuplicateImageFileCount);

            msg.arg1 = 17;

            mHandler.sendMessage(msg);
            // Queued on the same handler after the hint, so it is handled after it.
            mHandler.sendEmptyMessage(SCAN_DUPLICATE_FIND_FINISHED);
        }

        @Override
        public void onDuplicateSectionFind(DuplicateImageFindTask.SectionItem section) {
            Message msg = mHandler.obtainMessage(SCAN_DUPLICATE_SECTION_FIND);
            msg.obj = section;
            mHandler.sendMessage(msg);

            if (section != null && section.getImages() != null) {
                // The count is kept here and read later by onDuplicateFindFinished for the result
                // hint.
                mDuplicateImageFileCount += section.getImages().size();
            }
        }
    };

    /**
     * Runs on GetAllFilesTask's background thread, starts the finder with this service as context,
     * then begins the update loop.
     */
    private void startDuplicateImageFindTask() {
        DuplicateImageFindTask task = new DuplicateImageFindTask(mDuplicateFindCallback, DuplicatePhotosService.this);
        if (mCameraDir != null) {
            final String path = mCameraDir.getAbsolutePath();
            LogUtil.d("Start scan " + path);
            task.execute(path);
        }
        mUpdateHandler.post(mUpdateRunnable);

    }
    /**
     * Created during service construction, so runnables posted from the background thread run on
     * the main thread.
     */
    private Handler mUpdateHandler = new Handler();
    /**
     * Reposts itself every 33 ms, about 30 times a second, until the finish message sets
     * mDuplicateImageScanFinished, and does no other work.
     */
    private Runnable mUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            if (mDuplicateImageScanFinished) {
                return;
            }
            mUpdateHandler.postDelayed(mUpdateRunnable, 33);
        }
    };
    /**
     * Only section and finish messages change state here; hint and progress messages pass through
     * the switch without effect.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_DUPLICATE_SECTION_FIND:
                    DuplicateImageFindTask.SectionItem section = (DuplicateImageFindTask.SectionItem) msg.obj;
                    doDuplicateSectionFind(section);
                    break;
                case SCAN_DUPLICATE_FIND_FINISHED:
                    // Set on the same main thread that appended the sections, after every section
                    // message queued before the finish.
                    mDuplicateImageScanFinished = true;
                    isLoadDuplicateImageCompelete = true;
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (mDuplicateImagesSectionChanged) {
                                mDuplicateImagesSectionChanged = false;
                            }
                        }
                    }, 50);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well.
            return false;
        }

    });

    /**
     * Expects a section with at least one image, because the header is named after the first
     * image's folder.
     */
    private void doDuplicateSectionFind(DuplicateImageFindTask.SectionItem section) {
        if (section == null) {
            return;
        }
        ArrayList<String> sectionFiles = new ArrayList<String>();
        long sectionSize = 0;

        for (DuplicateImageFindTask.ImageHolder imageHolder : section.getImages()) {
            sectionSize += new File(imageHolder.getImagePath()).length();
            sectionFiles.add(imageHolder.getImagePath());
        }

        File file = new File(sectionFiles.get(0));
        // The folder name is the last part of the parent path:
        // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera.
        String name = file.getParent().substring(file.getParent().lastIndexOf(File.separator) + 1);
        duplicateImageList.add(name + " (" + Utils.getSize(sectionSize) + ")");
        // The first image of a section stays unselected, the rest are selected
        boolean isFirst = false;
        for (String imgPath : sectionFiles) {
            MediaFileListModel mediaFileListModel = new MediaFileListModel();
            mediaFileListModel.setFilePath(imgPath);
            File f = new File(imgPath);
            mediaFileListModel.setFileName(f.getName());
            mediaFileListModel.setLength(f.length());
            mediaFileListModel.setSelected(isFirst);

            isFirst = true;
            duplicatedImageList.add(mediaFileListModel);
            duplicateImageList.add(mediaFileListModel);

        }
    }

    /**
     * Removes one occurrence from each result list by equals; the section header string stays in
     * duplicateImageList even after its last image is gone.
     */
    public static void deleteImage(MediaFileListModel mediaFileListModel) {
        duplicatedImageList.remove(mediaFileListModel);
        duplicateImageList.remove(mediaFileListModel);
    }
}
