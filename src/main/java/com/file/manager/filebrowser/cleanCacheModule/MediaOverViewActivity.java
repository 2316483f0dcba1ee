/*
 * Builds a storage clean-up overview that shows each category of removable media as a card with a
 * file count, a total size and, for screenshots, videos and duplicate photos, a five-column
 * thumbnail grid. The categories are system downloads, app downloads, screenshots, Bluetooth
 * files, documents, audio, camera videos, other videos and duplicate photos. On the first creation
 * in a process, background tasks and LoadFiles scans walk storage, add each hit to a list field
 * and insert it as a row in an ExplorerProvider table. Later creations read those rows back with
 * the get*List methods instead. Every category then ends in a set*Data step that hides its spinner
 * and shows either the count and size or an empty view. Video and duplicate cards always wait on
 * static results published by VideoDataService and DuplicatePhotosService. Tapping a non-empty
 * card opens a detail screen for a result, and onActivityResult rebuilds that one category.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.file.manager.filebrowser.Adapters.CacheMediaAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Fragments.GalleryFragment.LoadFiles;
import com.file.manager.filebrowser.Model.DocumentInfo;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DuplicatePhotosService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.IoUtils;
import com.file.manager.filebrowser.Utils.LogUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.cleanCacheModule.duplicateImage.DuplicateImageFindTask;
import com.file.manager.filebrowser.databinding.ActivityMediaOverviewBinding;
import com.file.manager.filebrowser.provider.ExplorerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaOverViewActivity extends BaseActivity {
    /**
     * Inflated in onCreate before anything else touches the views; every task and handler below
     * writes straight into it.
     */
    ActivityMediaOverviewBinding binding;
    /**
     * Chooses between the dark card colors and the white-on-light-blue colors in initView.
     */
    boolean isDarkTheme;

    /**
     * Grouped duplicate list: each group is an empty-string marker followed by its
     * MediaFileListModel entries, so it holds mixed types and is the list handed to the duplicate
     * detail screen.
     */
    List<Object> duplicateImageList;
    /**
     * Flat list of every duplicate image with no markers; it drives the thumbnail grid, the size
     * sum and the decision whether the duplicate card opens.
     */
    List<MediaFileListModel> duplicatedImageList;
    List<MediaFileListModel> downloadFolderList;
    List<MediaFileListModel> screenShotsFolderList;
    /**
     * System-wide Bluetooth received files, filled either by getBluetoothFolderData or from the
     * provider.
     */
    List<MediaFileListModel> bluthoothFolderList;
    List<MediaFileListModel> downloadOfAppsList;
    List<MediaFileListModel> documentList;
    List<MediaFileListModel> audioList;
    /**
     * Videos from every bucket whose name is not exactly "Camera".
     */
    List<MediaFileListModel> videosOfAppsList;
    List<MediaFileListModel> videosOfCameraList;
    /**
     * Snapshot copy of the service's bucket list, taken in GetVideoTask.onPostExecute so later
     * changes to the static list don't alter the iteration.
     */
    List<FolderData> videobuckets;
    /**
     * Root of the recursive walk done by getDownloadsOfAppFiles.
     */
    File rootPath;
    /**
     * Reassigned every time a grid is bound, so it only ever refers to the most recently created
     * adapter; each grid keeps its own adapter through setAdapter.
     */
    CacheMediaAdapter cacheMediaAdapter;

    /**
     * Request codes tell onActivityResult which card's detail screen returned, so only that
     * category is rebuilt.
     */
    private static final int REQUEST_SCREENSHOTS = 25;
    private static final int REQUEST_DOWNLOAD_OF_SYSTEM = 26;
    private static final int REQUEST_DOWNLOAD_OF_APPS = 27;
    private static final int REQUEST_DUPLICATE_PHOTOS = 29;
    private static final int REQUEST_BLUETHOOTH = 30;
    private static final int REQUEST_AUDIO = 31;
    private static final int REQUEST_DOCUMENT= 35;
    private static final int REQUEST_VIDEO_OF_CAMERA= 38;
    private static final int REQUEST_VIDEO_OF_APP= 39;

    /**
     * Message codes for mHandler; SCAN_DUPLICATE_SECTION_FIND is used both as a message code and
     * as an arg1 value on hint messages.
     */
    private static final int SCAN_HINT_UPDATE = 1;
    private static final int SCAN_PROGRESS_UPDATE = 2;
    private static final int SCAN_DUPLICATE_SECTION_FIND = 3;
    private static final int SCAN_DUPLICATE_FIND_FINISHED = 4;

    /**
     * Column count shared by all four thumbnail grids.
     */
    private static final int GRID_SIZE = 5;

    /**
     * Directory scanned by DuplicateImageFindTask, set to the whole external storage root.
     */
    private File mCameraDir = new File(Environment.getExternalStorageDirectory().toString());

    /**
     * Running total of images across duplicate sections, added to in onDuplicateSectionFind and
     * only read for logging and the finish hint.
     */
    private int mDuplicateImageFileCount = 0;
    /**
     * Only ever reset to false by the delayed runnable in the finish handler; nothing shown sets
     * it true.
     */
    private boolean mDuplicateImagesSectionChanged = false;
    /**
     * Set by the finish message; mUpdateRunnable keeps re-posting itself until this becomes true.
     */
    private boolean mDuplicateImageScanFinished = false;
    /**
     * Cleared when the duplicate scan reports completion.
     */
    boolean mIsStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be bound before the lists and toolbar are set up because every later
        // step writes through binding.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_overview);

        // Any theme key other than "dark_theme" falls back to the light colors.
        isDarkTheme = ATEUtil.getATEKey(this).equals("dark_theme");

        // All lists must exist before any task starts, since background scans and provider reads
        // append to them without null checks.
        downloadFolderList = new ArrayList<MediaFileListModel>();
        screenShotsFolderList = new ArrayList<MediaFileListModel>();
        bluthoothFolderList = new ArrayList<MediaFileListModel>();
        documentList = new ArrayList<MediaFileListModel>();
        audioList = new ArrayList<MediaFileListModel>();
        videosOfCameraList = new ArrayList<MediaFileListModel>();
        videobuckets = new ArrayList<FolderData>();
        videosOfAppsList = new ArrayList<MediaFileListModel>();
        duplicatedImageList = new ArrayList<MediaFileListModel>();
        duplicateImageList = new ArrayList<>();
        downloadOfAppsList = new ArrayList<MediaFileListModel>();

        binding.toolbar.setTitle(getString(R.string.title_media_overview));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Storage root; getDownloadsOfAppFiles descends recursively from here.
        rootPath = new File(Environment.getExternalStorageDirectory().toString());

        if (Constants.isMediaOverviewLoaded){
            // Already scanned once: read the cached results from the provider
            getBluetoothList();
            getScreenshotList();
            getDownloadOfAppsList();
            getDownloadOfSystemList();
            getDocumentList();
            getAudioList();
        }else {

            // The four folder scans run concurrently on the shared thread pool; each fills its own
            // list in the background and binds its own card in onPostExecute on the UI thread, so
            // they don't depend on each other's order.
            GetDownloadFolderTask getDownloadFolderTask = new GetDownloadFolderTask();
            getDownloadFolderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            GetScreenShotFolderTask getScreenShotFolderTask = new GetScreenShotFolderTask();
            getScreenShotFolderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            GetBluetoothFolderTask getBluetoothFolderTask = new GetBluetoothFolderTask();
            getBluetoothFolderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            GetDownloadsOfAppFiles getDownloadsOfAppFiles = new GetDownloadsOfAppFiles();
            getDownloadsOfAppFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Documents and audio come from LoadFiles scans, which also persist each file into the
            // provider as it is found.
            loadDocument();
            loadAudio();
            // The flag is set as soon as the scans are started rather than when they complete, so
            // the next creation in this process reads whatever provider rows exist at that moment.
            Constants.isMediaOverviewLoaded = true;
        }
        // Videos and duplicate photos are not cached in the provider, so both tasks run on every
        // creation, whichever branch was taken above.
        GetVideoTask getVideoTask = new GetVideoTask();
        getVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Started before initView, but its onPostExecute runs later on the UI thread, after the
        // grids already have their layout managers.
        GetDuplicateImageTask getDuplicateImageTask = new GetDuplicateImageTask();
        getDuplicateImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        initView();
    }

    public void initView(){
        // Dark theme colors only the cards and dividers, leaving the root background unchanged;
        // light theme also paints the root light blue.
        if (isDarkTheme){
            binding.documentLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.audioLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.videoOfCameraLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.videoOfSystemLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.duplicatedPhotosLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.downloadOfSystemLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.screenShotsLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.bluetoothLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));
            binding.downloadOfAppsLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDarkTheme));

            binding.duplicateView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_divider_white));
            binding.screenshotView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_divider_white));
            binding.videoOfCameraView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_divider_white));
            binding.videoOfSystemView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_divider_white));
        }else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this,R.color.light_blue));
            binding.documentLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.audioLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.videoOfCameraLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.videoOfSystemLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.duplicatedPhotosLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.downloadOfSystemLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.screenShotsLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.bluetoothLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
            binding.downloadOfAppsLayout.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));

            binding.duplicateView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_grey_300));
            binding.screenshotView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_grey_300));
            binding.videoOfCameraView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_grey_300));
            binding.videoOfSystemView.setBackgroundColor(ContextCompat.getColor(this,R.color.md_grey_300));
        }
        // Only these four cards show thumbnail grids; the others show just a count and a size.
        binding.screenshotsList.setLayoutManager(new GridLayoutManager(this, GRID_SIZE));
        binding.duplicatePhotosList.setLayoutManager(new GridLayoutManager(this, GRID_SIZE));
        binding.videoOfCameraList.setLayoutManager(new GridLayoutManager(this, GRID_SIZE));
        binding.videoOfSystemList.setLayoutManager(new GridLayoutManager(this, GRID_SIZE));


        // Each card hands its current list to setData before checking it, then opens the detail
        // screen only when the list is non-empty. The intent carries a title and a file_type of 1
        // for the screenshot, video and duplicate cards and 0 for the rest. An empty card does
        // nothing on tap.
        binding.documentLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(documentList);
            if (documentList != null && documentList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_document))
                        .putExtra("file_type",0),REQUEST_DOCUMENT);
            }

        });
        binding.audioLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(audioList);
            if (audioList != null && audioList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_audio))
                        .putExtra("file_type",0),REQUEST_AUDIO);
            }
        });
        binding.videoOfCameraLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(videosOfCameraList);
            if (videosOfCameraList != null && videosOfCameraList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_video_of_camera))
                        .putExtra("file_type",1),REQUEST_VIDEO_OF_CAMERA);
            }
        });
        binding.videoOfSystemLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(videosOfAppsList);
            if (videosOfAppsList != null && videosOfAppsList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_video_of_apps))
                        .putExtra("file_type",1),REQUEST_VIDEO_OF_APP);
            }
        });
        // Hands over the grouped list with markers, but whether the screen opens is decided by the
        // flat list, so both must be filled together as doDuplicateSectionFind and
        // GetDuplicateImageTask do.
        binding.duplicatedPhotosLayout.setOnClickListener(v->{
            new DuplicatePhotosActivity().setData(duplicateImageList);
            if (duplicatedImageList != null && duplicatedImageList.size()!=0){
                startActivityForResult(new Intent(this, DuplicatePhotosActivity.class)
                        .putExtra("file_title",getString(R.string.title_duplicated_photos))
                        .putExtra("file_type",1),REQUEST_DUPLICATE_PHOTOS);
            }
        });
        binding.downloadOfSystemLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(downloadFolderList);
            if (downloadFolderList != null && downloadFolderList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_download_of_system))
                        .putExtra("file_type",0),REQUEST_DOWNLOAD_OF_SYSTEM);
            }
        });
        binding.screenShotsLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(screenShotsFolderList);
            if (screenShotsFolderList != null && screenShotsFolderList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_screenshot))
                        .putExtra("file_type",1),REQUEST_SCREENSHOTS);
            }
        });
        binding.bluetoothLayout.setOnClickListener(v->{
            new CleanCacheMediaDetailsActivity().setData(bluthoothFolderList);
            if (bluthoothFolderList != null && bluthoothFolderList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_bluetooth))
                        .putExtra("file_type",0),REQUEST_BLUETHOOTH);
            }
        });
        binding.downloadOfAppsLayout.setOnClickListener(v->{

            new CleanCacheMediaDetailsActivity().setData(downloadOfAppsList);
            if (downloadOfAppsList != null && downloadOfAppsList.size()!=0){
                startActivityForResult(new Intent(this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title",getString(R.string.title_download_of_apps))
                        .putExtra("file_type",0),REQUEST_DOWNLOAD_OF_APPS);
            }
        });


    }
    /**
     * Appends provider rows to the current list, so callers that reload must first replace the
     * list, as onActivityResult does. A failed or null query is caught and logged, and
     * setScreenshotData still runs afterwards so the spinner is always removed. These rows carry
     * only name, path, directory and selection.
     */
    public void getScreenshotList() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ExplorerProvider.buildScreenshot(), null, null, null, null);
            while (cursor.moveToNext()) {
                // The row id is read but not kept.
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();
                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));

                screenShotsFolderList.add(folderFiles);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            // Runs whether or not the loop threw, so the cursor is released on every path.
            IoUtils.closeQuietly(cursor);
        }
        // Called after the finally block so the card is bound even when reading failed, showing
        // the empty view for an empty list.
        setScreenshotData();
    }
    /**
     * Same read-append-bind sequence as getScreenshotList, against the app-downloads table.
     */
    public void getDownloadOfAppsList() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ExplorerProvider.buildDownloadOfApps(), null, null, null, null);
            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();
                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));

                downloadOfAppsList.add(folderFiles);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        setDownloadOfAppsData();
    }

    /**
     * Same read-append-bind sequence, against the system-downloads table; size is later taken from
     * the files on disk, not from the row.
     */
    public void getDownloadOfSystemList() {
        Cursor cursor = null;

        try {
            cursor = getContentResolver().query(ExplorerProvider.buildDownloadOfSystem(), null, null, null, null);

            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();

                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));

                downloadFolderList.add(folderFiles);

            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        setDownloadOfSystemData();
    }
    /**
     * Same read-append-bind sequence, against the Bluetooth table.
     */
    public void getBluetoothList() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ExplorerProvider.buildBluetooth(), null, null, null, null);
            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();
                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));

                bluthoothFolderList.add(folderFiles);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        setBluetoothData();
    }
    /**
     * Unlike the folder categories, document rows also carry created time, type, size text and a
     * numeric length, and getDocumentSize sums that stored length rather than re-reading the
     * files.
     */
    public void getDocumentList() {

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ExplorerProvider.buildDocument(), null, null, null, null);
            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();
                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));
                folderFiles.setFileCreatedTime(DocumentInfo.getCursorString(cursor, "fileCreatedTime"));
                folderFiles.setFileType(DocumentInfo.getCursorString(cursor, "fileType"));
                folderFiles.setFileSize(DocumentInfo.getCursorString(cursor, "fileSize"));
                folderFiles.setLength(DocumentInfo.getCursorDouble(cursor, "length"));
                documentList.add(folderFiles);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        setDocumentData();
    }
    /**
     * Same shape as getDocumentList, against the audio table; the stored length feeds
     * getAudioFileSize.
     */
    public void getAudioList() {

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ExplorerProvider.buildAudio(), null, null, null, null);
            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel folderFiles = new MediaFileListModel();

                folderFiles.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                folderFiles.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                folderFiles.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                folderFiles.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));
                folderFiles.setFileCreatedTime(DocumentInfo.getCursorString(cursor, "fileCreatedTime"));
                folderFiles.setFileType(DocumentInfo.getCursorString(cursor, "fileType"));
                folderFiles.setFileSize(DocumentInfo.getCursorString(cursor, "fileSize"));
                folderFiles.setLength(DocumentInfo.getCursorDouble(cursor, "length"));

                audioList.add(folderFiles);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        setAudioData();
    }

    /**
     * Shows the spinner, then runs a LoadFiles scan for "Documents". Every file found is added to
     * documentList and inserted into the document table. When loading completes, the list is
     * replaced wholesale by the final result and the card is bound.
     */
    private void loadDocument() {
        binding.documentProgress.setVisibility(View.VISIBLE);
        LoadFiles lf = new LoadFiles(MediaOverViewActivity.this);
        // The static loader flag is switched off for this scan and switched back on in the
        // completion listener, so it stays off if completion never fires.
        LoadFiles.isShowLoader = false;
        lf.setObserver(new LoadFiles.ScanObserver() {
            @Override
            public void fileFound(MediaFileListModel p) {
                documentList.add(p);
                ContentValues contentValues = new ContentValues();

                contentValues.put("fileName", p.getFileName());
                contentValues.put("filePath", p.getFilePath());
                contentValues.put("isDirectory", p.isDirectory());
                contentValues.put("isSelected", p.isSelected());
                contentValues.put("length", p.getLength());
                contentValues.put("fileSize", p.getFileSize());
                contentValues.put("fileCreatedTime", p.getFileCreatedTime());
                contentValues.put("fileType", p.getFileType());

                // Persisting each hit here is what lets later creations use getDocumentList
                // instead of scanning again.
                getContentResolver().insert(ExplorerProvider.buildDocument(), contentValues);

            }

            @Override
            public void searchFinished() {
            }
        });
        lf.getFileList("Documents");
        // Clearing before addAll discards the incremental entries added by fileFound, so the card
        // reflects only the final result and doesn't count files twice.
        lf.setLoadCompletedListener(result -> {
            LoadFiles.isShowLoader = true;
            documentList.clear();
            documentList.addAll(result);
            setDocumentData();
        });
    }

    /**
     * A non-empty list gets its size and count filled in; an empty one hides the count and size
     * and shows the empty view. Count and size are never made visible again here, so after an
     * empty pass they stay hidden until another path shows them.
     */
    public void setDocumentData(){
        binding.documentProgress.setVisibility(View.GONE);
        if(documentList.size()!=0){
            getDocumentSize();
            binding.documentCount.setText(String.valueOf(documentList.size()));
            binding.documentEmptyView.setVisibility(View.GONE);
        }else {
            binding.documentCount.setVisibility(View.GONE);
            binding.documentSize.setVisibility(View.GONE);
            binding.documentEmptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same flow as loadDocument for "Audio", except the static loader flag is left untouched.
     */
    private void loadAudio() {
        binding.audioProgress.setVisibility(View.VISIBLE);
        LoadFiles lf = new LoadFiles(MediaOverViewActivity.this);
        lf.setObserver(new LoadFiles.ScanObserver() {
            @Override
            public void fileFound(MediaFileListModel p) {
                audioList.add(p);

                ContentValues contentValues = new ContentValues();

                contentValues.put("fileName", p.getFileName());
                contentValues.put("filePath", p.getFilePath());
                contentValues.put("isDirectory", p.isDirectory());
                contentValues.put("isSelected", p.isSelected());
                contentValues.put("length", p.getLength());
                contentValues.put("fileSize", p.getFileSize());
                contentValues.put("fileCreatedTime", p.getFileCreatedTime());
                contentValues.put("fileType", p.getFileType());
                getContentResolver().insert(ExplorerProvider.buildAudio(), contentValues);

            }

            @Override
            public void searchFinished() {
            }
        });
        lf.getFileList("Audio");
        // Replaces the incrementally built list with the final result before binding, so each file
        // is counted once.
        lf.setLoadCompletedListener(result -> {
            audioList.clear();
            audioList.addAll(result);
            setAudioData();
        });
    }
    /**
     * Same visibility rules as setDocumentData, applied to the audio card.
     */
    public void setAudioData(){
        binding.audioProgress.setVisibility(View.GONE);
        if(audioList.size()!=0){
            getAudioFileSize();
            binding.audioCount.setText(String.valueOf(audioList.size()));
            binding.audioEmptyView.setVisibility(View.GONE);
        }else {
            binding.audioCount.setVisibility(View.GONE);
            binding.audioSize.setVisibility(View.GONE);
            binding.audioEmptyView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Spinner on in onPreExecute, the scan and inserts on a pool thread, and the card bound in
     * onPostExecute back on the UI thread; the list is only read by the UI after the background
     * pass has ended.
     */
    class GetDownloadFolderTask extends AsyncTask<String, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.downloadOfSystemProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getDownloadFolderData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setDownloadOfSystemData();

        }
    }
    /**
     * Lists only the top level of the public Downloads folder, with no recursion, and keeps
     * regular files with a length above zero. For example, a 0-byte file or a subfolder is
     * skipped, while a 2 MB PDF is added and inserted. listFiles returns null for a missing or
     * unreadable folder, which leaves the list empty.
     */
    public void getDownloadFolderData() {
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloadFolder.list();

        File[] downloadListFile = downloadFolder.listFiles();

        if (downloadListFile != null) {

            for (final File file : downloadListFile) {
                File path = new File(Environment.getExternalStorageDirectory(), "");
                // The comparison with the storage root path excludes the root itself; directories
                // and empty files are dropped here, so the isDirectory branch below records false.
                if (!file.getPath().equalsIgnoreCase(path.getPath()) && !file.isDirectory() && file.length() > 0) {
                    FileUtil.getMimeType(file.getPath());
                    {
                        final MediaFileListModel folderFiles = new MediaFileListModel();

                        folderFiles.setFileName(file.getName());
                        folderFiles.setFilePath(file.getPath());

                        if (file.isDirectory()) {
                            folderFiles.setDirectory(true);
                        } else {
                            folderFiles.setDirectory(false);
                        }
                        folderFiles.setSelected(false);
                        downloadFolderList.add(folderFiles);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("fileName", file.getName());
                        contentValues.put("filePath", file.getPath());
                        contentValues.put("isDirectory", folderFiles.isDirectory());
                        contentValues.put("isSelected", folderFiles.isSelected());

                        // Each accepted file becomes a row in the system-downloads table with
                        // selection off, which getDownloadOfSystemList reads back on later visits.
                        getContentResolver().insert(ExplorerProvider.buildDownloadOfSystem(), contentValues);

                    }
                }
            }
        }


    }
    /**
     * Same three-phase task as GetDownloadFolderTask, for the screenshots folder.
     */
    class GetScreenShotFolderTask extends AsyncTask<String, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.screenshotsProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getScreenShotFolderData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setScreenshotData();

        }
    }
    /**
     * Reads only the top level of Pictures/Screenshots and, unlike the downloads scan, also skips
     * names starting with a dot. Accepted files are added unselected and inserted into the
     * screenshot table; no created time is stored for them.
     */
    public void getScreenShotFolderData() {
        File screenShotFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Screenshots/");
        screenShotFolder.list();

        File[] screenShotListFile = screenShotFolder.listFiles();

        if (screenShotListFile != null) {

            for (final File file : screenShotListFile) {
                File path = new File(Environment.getExternalStorageDirectory(), "");
                if (!file.getPath().equalsIgnoreCase(path.getPath()) && !file.getName().startsWith(".") && !file.isDirectory() && file.length() > 0) {
                    FileUtil.getMimeType(file.getPath());
                    {
                        final MediaFileListModel folderFiles = new MediaFileListModel();

                        folderFiles.setFileName(file.getName());
                        folderFiles.setFilePath(file.getPath());

                        if (file.isDirectory()) {
                            folderFiles.setDirectory(true);
                        } else {
                            folderFiles.setDirectory(false);
                        }
                        folderFiles.setSelected(false);
                        screenShotsFolderList.add(folderFiles);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("fileName", file.getName());
                        contentValues.put("filePath", file.getPath());
                        contentValues.put("isDirectory", folderFiles.isDirectory());
                        contentValues.put("isSelected", folderFiles.isSelected());
                        getContentResolver().insert(ExplorerProvider.buildScreenshot(), contentValues);

                    }
                }
            }
        }

    }
    /**
     * Same three-phase task, for the Bluetooth folder.
     */
    class GetBluetoothFolderTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.bluetoothProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getBluetoothFolderData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setBluetoothData();
        }
    }
    /**
     * Reads only the top level of a Bluetooth folder directly under the storage root, skipping
     * hidden, empty and directory entries, then adds and inserts each file unselected.
     */
    public void getBluetoothFolderData() {
        File bluetoothFolder = new File(Environment.getExternalStorageDirectory() + "/Bluetooth/");
        bluetoothFolder.list();

        File[] bluetoothListFile = bluetoothFolder.listFiles();


        if (bluetoothListFile != null) {

            for (final File file : bluetoothListFile) {
                File path = new File(Environment.getExternalStorageDirectory(), "");
                if (!file.getPath().equalsIgnoreCase(path.getPath()) && !file.getName().startsWith(".") && !file.isDirectory() && file.length() > 0) {
                    FileUtil.getMimeType(file.getPath());
                    {
                        final MediaFileListModel folderFiles = new MediaFileListModel();

                        folderFiles.setFileName(file.getName());
                        folderFiles.setFilePath(file.getPath());

                        if (file.isDirectory()) {
                            folderFiles.setDirectory(true);
                        } else {
                            folderFiles.setDirectory(false);
                        }
                        folderFiles.setSelected(false);
                        bluthoothFolderList.add(folderFiles);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("fileName", file.getName());
                        contentValues.put("filePath", file.getPath());
                        contentValues.put("isDirectory", folderFiles.isDirectory());
                        contentValues.put("isSelected", folderFiles.isSelected());
                        getContentResolver().insert(ExplorerProvider.buildBluetooth(), contentValues);
                    }
                }
            }
        }

    }
    /**
     * Runs the recursive app-downloads walk from rootPath; unlike the other tasks it binds the
     * card before calling super.onPostExecute.
     */
    class GetDownloadsOfAppFiles extends AsyncTask<String, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.downloadOfAppProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getDownloadsOfAppFiles(rootPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setDownloadOfAppsData();
            super.onPostExecute(aVoid);
        }
    }
    /**
     * Recursively walks from the given directory and collects files that sit in any folder named
     * "download", case-insensitively, or below the public Downloads folder. Files directly inside
     * the public Downloads folder are excluded because the system-downloads card covers them. For
     * example, SomeApp/Download/a.apk is added, Download/x.pdf is skipped, and Download/sub/y.txt
     * is added through the path-prefix test. A folder named "Downloads" doesn't match the name
     * test.
     */
    public void getDownloadsOfAppFiles(final File file) {
        File downlaodFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        File listFile[] = file.listFiles();
        // Unreadable directories return null
        if (listFile == null) {
            return;
        }

        for (File f : listFile) {
            if (f != null) {

                // Uses File.equals, a path comparison, to leave out files whose directory is
                // exactly the public Downloads folder.
                if (f.isFile() && !file.equals(downlaodFolder)) {

                    File parentFile = f.getParentFile();

                    // The second test looks at the directory being listed, so files in any
                    // subfolder of public Downloads qualify even when that subfolder has another
                    // name.
                    if (parentFile.getName().toLowerCase().equalsIgnoreCase("download") || file.getPath().startsWith(downlaodFolder.getPath())) {

                        FileUtil.getMimeType(f.getPath());
                        {
                            final MediaFileListModel folderFiles = new MediaFileListModel();

                            folderFiles.setFileName(f.getName());
                            folderFiles.setFilePath(f.getPath());

                            if (f.isDirectory()) {
                                folderFiles.setDirectory(true);

                            } else {
                                folderFiles.setDirectory(false);

                            }
                            folderFiles.setSelected(false);
                            downloadOfAppsList.add(folderFiles);

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("fileName", f.getName());
                            contentValues.put("filePath", f.getPath());
                            contentValues.put("isDirectory", folderFiles.isDirectory());
                            contentValues.put("isSelected", folderFiles.isSelected());

                            getContentResolver().insert(ExplorerProvider.buildDownloadOfApps(), contentValues);
                        }

                    }

                } else if (f.isDirectory()) {
                    // Any directory is descended into, including the public Downloads folder
                    // itself, so its subfolders are reached through this branch.
                    getDownloadsOfAppFiles(f.getAbsoluteFile());
                }
            }

        }

    }

    /**
     * Unlike the document and audio cards, this one makes the size visible again when non-empty,
     * but the count's visibility is still only ever turned off.
     */
    public void setDownloadOfSystemData(){
        binding.downloadOfSystemProgress.setVisibility(View.GONE);

        if(downloadFolderList.size()!=0){

            getDownloadFolderFileSize();
            binding.downloadOfSystemCount.setText(String.valueOf(downloadFolderList.size()));
            binding.downloadOfSystemSize.setVisibility(View.VISIBLE);
            binding.downloadOfSystemEmptyView.setVisibility(View.GONE);
        }else {
            binding.downloadOfSystemCount.setVisibility(View.GONE);
            binding.downloadOfSystemSize.setVisibility(View.GONE);
            binding.downloadOfSystemEmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sorts newest first by comparing created-time strings in reverse. When either time is null,
     * the comparator returns -1 whatever the argument order. The non-empty path binds a new
     * adapter; the size line is refreshed in both branches.
     */
    public void setScreenshotData(){
        binding.screenshotsProgress.setVisibility(View.GONE);
        if(screenShotsFolderList.size()!=0){
            Collections.sort(screenShotsFolderList, new Comparator<MediaFileListModel>() {
                @Override
                public int compare(MediaFileListModel a1, MediaFileListModel a2) {
                    if (a2.getFileCreatedTime() != null && a1.getFileCreatedTime() != null){
                        return a2.getFileCreatedTime().compareTo(a1.getFileCreatedTime());
                    }else {
                        return -1;
                    }

                }
            });

            cacheMediaAdapter = new CacheMediaAdapter(MediaOverViewActivity.this);
            cacheMediaAdapter.setSearchList(screenShotsFolderList);
            binding.screenshotsList.setAdapter(cacheMediaAdapter);
            binding.screenShotsEmptyView.setVisibility(View.GONE);
        }else {
            binding.screenshotsList.setVisibility(View.GONE);
            binding.screenShotsEmptyView.setVisibility(View.VISIBLE);
        }
        // Runs even for an empty list, where the sum is 0 and the text gets the " B" suffix.
        getScreenShotFolderFileSize();
    }
    /**
     * Bluetooth card: count and disk size when non-empty, empty view otherwise.
     */
    public void setBluetoothData(){
        binding.bluetoothProgress.setVisibility(View.GONE);
        if(bluthoothFolderList.size()!=0){

            getBluetoothFolderFileSize();

            binding.bluetoothCount.setText(String.valueOf(bluthoothFolderList.size()));
            binding.bluetoothSize.setVisibility(View.VISIBLE);
            binding.bluetoothEmptyView.setVisibility(View.GONE);
        }else {
            binding.bluetoothCount.setVisibility(View.GONE);
            binding.bluetoothSize.setVisibility(View.GONE);
            binding.bluetoothEmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * App-downloads card: count and disk size when non-empty, empty view otherwise.
     */
    public void setDownloadOfAppsData(){
        binding.downloadOfAppProgress.setVisibility(View.GONE);
        if(downloadOfAppsList.size()!=0){
            getDownloadOfAppsSize();
            binding.downloadOfAppCount.setText(String.valueOf(downloadOfAppsList.size()));
            binding.downloadOfAppSize.setVisibility(View.VISIBLE);
            binding.downloadOfAppEmptyView.setVisibility(View.GONE);
        }else {
            binding.downloadOfAppCount.setVisibility(View.GONE);
            binding.downloadOfAppSize.setVisibility(View.GONE);
            binding.downloadOfAppEmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sums the current on-disk size of every listed path with File.length, which gives 0 for a
     * file that no longer exists. A zero total gets " B" appended to whatever formateSize returns
     * for 0. Any other total, such as 1,536 bytes, is shown as formateSize returns it with no
     * suffix.
     */
    public void getDownloadOfAppsSize(){
        if(downloadOfAppsList == null) return;
        double sum = 0;
        for(MediaFileListModel i : downloadOfAppsList){
            File file = new File(i.getFilePath());
            double length = file.length();
            sum+= length;
        }
        if(sum == 0){
            binding.downloadOfAppSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.downloadOfAppSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Same disk-based sum as getDownloadOfAppsSize, written into the system-downloads size text.
     */
    public void getDownloadFolderFileSize(){
        if(downloadFolderList == null) return;
        double sum = 0;
        for(MediaFileListModel i : downloadFolderList){
            File file = new File(i.getFilePath());
            double length = file.length();
            sum+= length;
        }
        if(sum == 0){
            binding.downloadOfSystemSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.downloadOfSystemSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Disk-based sum for screenshots; unlike the two above it has no null guard and relies on the
     * list having been created in onCreate.
     */
    public void getScreenShotFolderFileSize(){
        double sum = 0;
        for(MediaFileListModel i : screenShotsFolderList){
            File file = new File(i.getFilePath());
            double length = file.length();
            sum+= length;
        }
        if(sum == 0){
            binding.screenShotsSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.screenShotsSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Disk-based sum for Bluetooth files.
     */
    public void getBluetoothFolderFileSize(){
        double sum = 0;
        for(MediaFileListModel i : bluthoothFolderList){
            File file = new File(i.getFilePath());
            double length = file.length();
            sum+= length;
        }
        if(sum == 0){
            binding.bluetoothSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.bluetoothSize.setText(Utils.formateSize((long) sum));

        }
    }
    /**
     * Sums the stored length of each camera video instead of re-reading the file, so the value
     * reflects what the video service recorded.
     */
    public void getVideoOfCameraFileSize(){
        double sum = 0;
        for(MediaFileListModel i : videosOfCameraList){
            double length = i.getLength();
            sum+= length;
        }
        if(sum == 0){
            binding.videoOfCameraSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.videoOfCameraSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Same stored-length sum for videos from non-Camera buckets.
     */
    public void getVideoOfAppsFileSize(){
        double sum = 0;
        for(MediaFileListModel i : videosOfAppsList){
            double length = i.getLength();
            sum+= length;
        }
        if(sum == 0){
            binding.videoOfSystemSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.videoOfSystemSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Stored-length sum that skips null entries, since LoadFiles results are added without
     * filtering.
     */
    public void getDocumentSize(){
        double sum = 0;
        for(MediaFileListModel i : documentList){
            if (i != null){
                double length = i.getLength();
                sum+= length;
            }
        }
        if(sum == 0){
            binding.documentSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.documentSize.setText(Utils.formateSize((long) sum));
        }
    }
    /**
     * Stored-length sum for audio, also skipping null entries.
     */
    public void getAudioFileSize(){
        double sum = 0;
        for(MediaFileListModel i : audioList){
            if (i != null){
                double length = i.getLength();
                sum+= length;
            }
        }
        if(sum == 0){
            binding.audioSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.audioSize.setText(Utils.formateSize((long) sum));
        }
    }

    /**
     * Stored-length sum over the flat duplicate list; doDuplicateSectionFind fills that length
     * from disk when the section arrives.
     */
    public void getDuplicateImageSize(){
        double sum = 0;
        for(MediaFileListModel i : duplicatedImageList){
            double length = i.getLength();
            sum+= length;
        }
        if(sum == 0){
            binding.duplicatePhotosSize.setText(Utils.formateSize((long) sum) + " B");
        }else {
            binding.duplicatePhotosSize.setText(Utils.formateSize((long) sum));
        }
    }

    /**
     * Created in a field initializer during activity construction, so it is bound to the main
     * looper, and every list and view change triggered by duplicate-scan callbacks happens here on
     * the UI thread. Hint and progress messages are received but produce no visible change.
     * Returning false lets the Handler's own handleMessage run too, which does nothing by default.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_HINT_UPDATE:
                    break;
                case SCAN_PROGRESS_UPDATE:

                    break;
                case SCAN_DUPLICATE_SECTION_FIND:
                    DuplicateImageFindTask.SectionItem s = (DuplicateImageFindTask.SectionItem) msg.obj;
                    // Appends one duplicate group to both lists; the grid isn't rebound until the
                    // finish message arrives.
                    doDuplicateSectionFind(s);

                    break;
                case SCAN_DUPLICATE_FIND_FINISHED:
                    // Setting this stops mUpdateRunnable from re-posting on its next run.
                    mDuplicateImageScanFinished = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDuplicateImagesSectionChanged) {
                                mDuplicateImagesSectionChanged = false;
                            }
                        }
                    }, 50);


                    // Binds the duplicate grid with the scan's flat list, or shows the empty view,
                    // then writes the total size. Any exception is caught so a view failure can't
                    // crash the handler.
                    try {
                        binding.duplicatedPhotosProgress.setVisibility(View.GONE);

                        if (duplicatedImageList.size()!=0){
                            cacheMediaAdapter = new CacheMediaAdapter(MediaOverViewActivity.this);
                            cacheMediaAdapter.setSearchList(duplicatedImageList);
                            binding.duplicatePhotosList.setAdapter(cacheMediaAdapter);
                            binding.duplicatedPhotosEmptyView.setVisibility(View.GONE);
                        }else {
                            binding.duplicatePhotosList.setVisibility(View.GONE);
                            binding.duplicatedPhotosEmptyView.setVisibility(View.VISIBLE);
                        }

                        getDuplicateImageSize();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Bridges DuplicateImageFindTask callbacks onto mHandler by posting messages, so whichever
     * thread calls them never touches lists or views directly.
     */
    private DuplicateImageFindTask.DuplicateFindCallback mDuplicateFindCallback
            = new DuplicateImageFindTask.DuplicateFindCallback() {
        @Override
        public void onDuplicateFindStart(String imgPath, int section) {
            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);
            // Formats the scanning hint with the path and an empty second argument.
            msg.obj = String.format(getString(R.string.scanning), imgPath, "");
            msg.arg1 = SCAN_DUPLICATE_SECTION_FIND;
            mHandler.sendMessage(msg);
            LogUtil.d("Find start:" + imgPath +", " + section);
        }

        @Override
        public void onDuplicateFindExecute(String imgPath, long progress) {
            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);
            File file = new File(imgPath);
            // The hint shows the parent folder name and the file name; a path with no parent would
            // make getParentFile return null here.
            msg.obj = String.format(getString(R.string.scanning), file.getParentFile().getName(), file.getName());
            msg.arg1 = SCAN_DUPLICATE_SECTION_FIND;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDuplicateFindProgressUpdate(double progress) {
            Message msg = mHandler.obtainMessage(SCAN_PROGRESS_UPDATE);
            // Turns a fraction into a whole percentage; for example, 0.427 becomes 42 after
            // truncation.
            msg.arg1 = (int) (progress * 100);
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDuplicateFindFinished(int fileCount, long size) {
            mIsStarted = false;
            LogUtil.d("Find finished:" + mDuplicateImageFileCount);

            Message msg = mHandler.obtainMessage(SCAN_HINT_UPDATE);
            // The hint pairs the task's own file count with the image total accumulated from
            // sections.
            msg.obj = String.format(getString(R.string.scan_result_progress_hint), fileCount, mDuplicateImageFileCount);
            msg.arg1 = 17;
            mHandler.sendMessage(msg);

            // Sent after the hint message, so the finish handling runs after any section messages
            // already queued before it.
            mHandler.sendEmptyMessage(SCAN_DUPLICATE_FIND_FINISHED);
        }

        @Override
        public void onDuplicateSectionFind(DuplicateImageFindTask.SectionItem s) {
            Message msg = mHandler.obtainMessage(SCAN_DUPLICATE_SECTION_FIND);
            msg.obj = s;
            mHandler.sendMessage(msg);
            if (s != null) {
                if (s.getImages() != null) {
                    mDuplicateImageFileCount += s.getImages().size();
                }
            }
        }
    };

    /**
     * Starts a duplicate scan of mCameraDir through AsyncTask.execute, which uses the serial
     * executor, and begins the 33 ms polling loop that runs until the finish flag is set.
     */
    private void startDuplicateImageFindTask() {
        DuplicateImageFindTask task = new DuplicateImageFindTask(
                mDuplicateFindCallback, MediaOverViewActivity.this);
        if (mCameraDir != null) {
            String dir = mCameraDir.getAbsolutePath();
            LogUtil.d("Start scan " + dir);
            task.execute(dir);
        }
        mUpdateHandler.post(mUpdateRunnable);
    }
    // Each group starts with an empty marker entry; every image after the first one is preselected
    private void doDuplicateSectionFind(DuplicateImageFindTask.SectionItem s) {
        // For example, a group of three images A, B and C adds "", A unselected, B selected and C
        // selected to the grouped list, and A, B and C to the flat list. Lengths are read from
        // disk at this moment, so a file deleted since the scan contributes 0.
        if (s != null) {
            ArrayList<String> images = new ArrayList<>();
            for (DuplicateImageFindTask.ImageHolder holder : s.getImages()) {
                images.add(holder.getImagePath());
            }

            duplicateImageList.add("");
            boolean first = true;
            for (String image : images) {
                MediaFileListModel imageFile = new MediaFileListModel();
                imageFile.setFilePath(image);
                File file = new File(image);
                imageFile.setFileName(file.getName());
                imageFile.setLength(file.length());
                imageFile.setSelected(!first);
                first = false;
                duplicatedImageList.add(imageFile);
                duplicateImageList.add(imageFile);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent leaves the size at 0 and is treated like an emptied category.
        int totalSize  = 0;
        if (data!= null){
            totalSize = data.getIntExtra("media_list_size",0);
        }

        // Cancelled results leave every card as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCREENSHOTS:
                    // A non-zero count replaces the list before re-reading, because
                    // getScreenshotList appends; a zero count only switches the card to its empty
                    // state without querying the provider.
                    if (totalSize !=0){
                        screenShotsFolderList = new ArrayList<>();
                        getScreenshotList();
                    }else {
                        binding.screenShotsSize.setVisibility(View.GONE);
                        binding.screenshotsList.setVisibility(View.GONE);
                        binding.screenShotsEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;
                case REQUEST_DOWNLOAD_OF_SYSTEM:
                    // Same rule for system downloads: re-read from the provider into a fresh list,
                    // or show the empty state.
                    if (totalSize !=0){
                        downloadFolderList = new ArrayList<>();
                        getDownloadOfSystemList();
                    }else {
                        binding.downloadOfSystemSize.setVisibility(View.GONE);
                        binding.downloadOfSystemCount.setVisibility(View.GONE);
                        binding.downloadOfSystemEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_BLUETHOOTH:
                    // Same rule for the Bluetooth card.
                    if (totalSize !=0){
                        bluthoothFolderList = new ArrayList<>();
                        getBluetoothList();
                    }else {
                        binding.bluetoothSize.setVisibility(View.GONE);
                        binding.bluetoothCount.setVisibility(View.GONE);
                        binding.bluetoothEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_DOWNLOAD_OF_APPS:
                    // Same rule for the app-downloads card.
                    if (totalSize !=0){
                        downloadOfAppsList = new ArrayList<>();
                        getDownloadOfAppsList();
                    }else {
                        binding.downloadOfAppSize.setVisibility(View.GONE);
                        binding.downloadOfAppCount.setVisibility(View.GONE);
                        binding.downloadOfAppEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_AUDIO:
                    // Same rule for audio; the rebuilt list comes from provider rows, not a new
                    // LoadFiles scan.
                    if (totalSize !=0){
                        audioList = new ArrayList<>();
                        getAudioList();
                    }else {
                        binding.audioCount.setVisibility(View.GONE);
                        binding.audioSize.setVisibility(View.GONE);
                        binding.audioEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_DOCUMENT:
                    // Same rule for documents.
                    if (totalSize !=0){
                        documentList = new ArrayList<>();
                        getDocumentList();
                    }else {
                        binding.documentSize.setVisibility(View.GONE);
                        binding.documentCount.setVisibility(View.GONE);
                        binding.documentEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;
                case REQUEST_DUPLICATE_PHOTOS:

                        // The duplicate card is always reloaded whatever size came back, by
                        // waiting again on the service's completion flag and copying its current
                        // lists.
                        duplicatedImageList = new ArrayList<>();
                        duplicateImageList = new ArrayList<>();
                        GetDuplicateImageTask getDuplicateImageTask = new GetDuplicateImageTask();
                        getDuplicateImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    break;
                case REQUEST_VIDEO_OF_CAMERA:
                    // Both video lists are reset and both video cards rebuilt, since one task
                    // fills them together from the same buckets.
                    if (totalSize !=0){
                        videosOfCameraList = new ArrayList<>();
                        videosOfAppsList = new ArrayList<>();
                        GetVideoTask getVideoTask = new GetVideoTask();
                        getVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else {
                        binding.videoOfCameraSize.setVisibility(View.GONE);
                        binding.videoOfCameraList.setVisibility(View.GONE);
                        binding.videoOfCameraEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_VIDEO_OF_APP:
                    // Identical to the camera case, because both video cards come from one
                    // GetVideoTask.
                    if (totalSize !=0){
                        videosOfCameraList = new ArrayList<>();
                        videosOfAppsList = new ArrayList<>();
                        GetVideoTask getVideoTask = new GetVideoTask();
                        getVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else {
                        binding.videoOfSystemSize.setVisibility(View.GONE);
                        binding.videoOfSystemList.setVisibility(View.GONE);
                        binding.videoOfSystemEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow closes this screen; other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Waits off the UI thread for the video service to finish, then splits its buckets into camera
     * and other videos and binds both cards on the UI thread.
     */
    private class GetVideoTask extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.videoOfCameraProgress.setVisibility(View.VISIBLE);
            binding.videoOfSystemProgress.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            // Wait until the video service has finished loading
            while (true) {
                // Polls the static flag with no sleep, so this pool thread stays busy until the
                // service sets it.
                if (VideoDataService.isImageComplate) {
                    return null;
                }

            }

        }
        @Override
        protected void onPostExecute(String result) {
            try {
                // Fresh lists are made here too, so running the task twice never doubles the
                // entries.
                videosOfCameraList = new ArrayList<>();
                videosOfAppsList = new ArrayList<>();
                binding.videoOfCameraProgress.setVisibility(View.GONE);
                binding.videoOfSystemProgress.setVisibility(View.GONE);

                if (VideoDataService.videobuckets.size()!=0){
                    videobuckets = new ArrayList<>();
                    videobuckets.addAll(VideoDataService.videobuckets);

                    for (FolderData f : videobuckets) {
                        // Only a bucket named exactly "Camera" counts as camera video; every other
                        // bucket, whatever its name, goes to the app videos card.
                        if (f.getBucketName().equals("Camera")) {
                            videosOfCameraList.addAll(f.getImagesData());

                        } else {
                            videosOfAppsList.addAll(f.getImagesData());
                        }


                    }

                    if (videosOfCameraList.size()!=0){
                        // Newest first by created-time string, with -1 returned whenever either
                        // time is null.
                        Collections.sort(videosOfCameraList, new Comparator<MediaFileListModel>() {
                            @Override
                            public int compare(MediaFileListModel a1, MediaFileListModel a2) {
                                if (a2.getFileCreatedTime() != null&& a1.getFileCreatedTime() != null){
                                    return a2.getFileCreatedTime().compareTo(a1.getFileCreatedTime());
                                }else {
                                    return -1;
                                }

                            }
                        });
                        cacheMediaAdapter = new CacheMediaAdapter(MediaOverViewActivity.this);
                        cacheMediaAdapter.setSearchList(videosOfCameraList);
                        binding.videoOfCameraList.setAdapter(cacheMediaAdapter);
                        binding.videoOfCameraEmptyView.setVisibility(View.GONE);
                        getVideoOfCameraFileSize();
                    }else {
                        binding.videoOfCameraList.setVisibility(View.GONE);
                        binding.videoOfCameraEmptyView.setVisibility(View.VISIBLE);
                    }

                }else {
                    // No buckets at all: the camera card shows empty here, and the app card
                    // reaches its own empty branch below because its list is still empty.
                    binding.videoOfCameraEmptyView.setVisibility(View.VISIBLE);

                }

                // Checked outside the bucket branch so the app card is always resolved, even when
                // no buckets exist.
                if (videosOfAppsList.size()!=0){
                    Collections.sort(videosOfAppsList, new Comparator<MediaFileListModel>() {
                        @Override
                        public int compare(MediaFileListModel a1, MediaFileListModel a2) {
                            if (a2.getFileCreatedTime() != null && a1.getFileCreatedTime() != null){
                                return a2.getFileCreatedTime().compareTo(a1.getFileCreatedTime());
                            }else {
                                return -1;
                            }

                        }
                    });
                    cacheMediaAdapter = new CacheMediaAdapter(MediaOverViewActivity.this);
                    cacheMediaAdapter.setSearchList(videosOfAppsList);
                    binding.videoOfSystemList.setAdapter(cacheMediaAdapter);
                    getVideoOfAppsFileSize();
                    binding.videoOfSystemEmptyView.setVisibility(View.GONE);
                }else {
                    binding.videoOfSystemList.setVisibility(View.GONE);
                    binding.videoOfSystemEmptyView.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                // Any failure while binding is only logged, which can leave a card without its
                // grid or size.
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits off the UI thread for the duplicate photo service, then copies its grouped and flat
     * lists and binds the duplicate card.
     */
    private class GetDuplicateImageTask extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.duplicatedPhotosProgress.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {
            // Wait until the duplicate photo service has finished loading
            while (true) {

                // Polls the service's static completion flag continuously until it is set.
                if (DuplicatePhotosService.isLoadDuplicateImageCompelete) {

                    return null;
                }

            }

        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // New lists replace the old ones before copying, so a reload after the detail
                // screen starts from the service's current state only.
                duplicatedImageList = new ArrayList<>();
                duplicateImageList = new ArrayList<>();
                binding.duplicatedPhotosProgress.setVisibility(View.GONE);

                // Both lists are copied from the service together, keeping the grouped and flat
                // lists consistent with each other.
                duplicateImageList.addAll(DuplicatePhotosService.duplicateImageList);
                duplicatedImageList.addAll(DuplicatePhotosService.duplicatedImageList);

                if (duplicatedImageList.size()!=0){
                    cacheMediaAdapter = new CacheMediaAdapter(MediaOverViewActivity.this);
                    cacheMediaAdapter.setSearchList(duplicatedImageList);
                    binding.duplicatePhotosList.setAdapter(cacheMediaAdapter);
                    binding.duplicatedPhotosEmptyView.setVisibility(View.GONE);
                }else {
                    binding.duplicatePhotosList.setVisibility(View.GONE);
                    binding.duplicatedPhotosEmptyView.setVisibility(View.VISIBLE);
                }

                getDuplicateImageSize();
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Default constructor binds to the constructing thread's looper, which is the main thread
     * here.
     */
    private Handler mUpdateHandler = new Handler();
    /**
     * Re-schedules itself every 33 ms until the duplicate scan is marked finished; apart from that
     * check it does no work.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDuplicateImageScanFinished) {
                mUpdateHandler.postDelayed(mUpdateRunnable, 33);
            }
        }
    };


}
