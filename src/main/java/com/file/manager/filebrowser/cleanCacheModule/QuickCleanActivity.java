/*
 * Shows a quick-clean screen that scans external storage for empty folders, temporary and log
 * files, thumbnail files and files whose formatted size is at least 300 MB, plus the clipboard
 * state, each on its own card with a count and a total size. While the static
 * Constants.isQuickCleanLoaded flag is false, four AsyncTasks walk storage on the thread pool,
 * fill the shared list fields and insert every hit into ExplorerProvider; their onPostExecute
 * methods then update the cards on the UI thread. Once the flag is set, later launches read the
 * lists back from the provider instead of scanning. Tapping a card hands its list to
 * CleanCacheMediaDetailsActivity, and onActivityResult reloads that list from the provider or
 * marks the card empty.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.file.manager.filebrowser.Adapters.CacheMediaAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Model.DocumentInfo;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.IoUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.databinding.ActivityQuickCleanBinding;
import com.file.manager.filebrowser.provider.ExplorerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuickCleanActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which card and list to refresh, so each value must stay distinct from the others.
     */
    private static final int REQUEST_EMPTY_FOLDER = 20;
    private static final int REQUEST_TEMPORARY_FILE = 18;
    private static final int REQUEST_THUMBNAIL = 21;
    private static final int REQUEST_LOG_FILE = 19;
    private static final int REQUEST_CLIPBOARD = 22;
    private static final int REQUEST_LARGE_FILES = 32;
    /**
     * One list per card, shared between the background scan methods that append to them and the
     * UI-thread methods that count, size and display them; the detail screen receives the same
     * list objects through setData.
     */
    List<MediaFileListModel> emptyFolder, tempFileList, thumbnailFileList, logFileList, largeFileList;

    ActivityQuickCleanBinding binding;
    boolean isDarkTheme;
    CacheMediaAdapter cacheMediaAdapter;
    /**
     * Starting point for the empty-folder, temp/log and large-file walks; the thumbnail scan
     * ignores it and starts from MediaStore paths instead.
     */
    File rootPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_clean);
        // Chosen once here and read by initView to pick the card colours; a theme change needs the
        // activity to be recreated to take effect on this screen.
        isDarkTheme = ATEUtil.getATEKey(this).equals("dark_theme");

        emptyFolder = new ArrayList<>();
        tempFileList = new ArrayList<>();
        thumbnailFileList = new ArrayList<>();
        logFileList = new ArrayList<>();
        largeFileList = new ArrayList<>();
        rootPath = new File(Environment.getExternalStorageDirectory().toString());
        binding.toolbar.setTitle(getString(R.string.title_quick_clean));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When a scan has already run, its results live in ExplorerProvider, so each card is
        // filled synchronously from a provider query on the UI thread instead of walking storage
        // again.
        if (Constants.isQuickCleanLoaded) {
            getTempFileList();
            getLogFileList();
            getLargeFileList();
            getEmptyFolderList();
            getThumbnailList();
        } else {
            // The scans run in parallel on the thread pool rather than the default serial
            // executor. Temp and log files come from a single walk in GetTempFilesTask, so no
            // separate log task is started.
            new GetEmptyFolderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new GetTempFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new GetThumbanilsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new GetLargeFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Set right after the tasks are queued, not when they finish, so an activity opened
            // again before they complete takes the provider branch and sees only the rows inserted
            // so far.
            Constants.isQuickCleanLoaded = true;
        }

        // Runs after the lists are created and the scans started, so the click listeners capture
        // live fields; the provider branch above has already called the set...Data methods before
        // the listeners exist.
        initView();
    }

    /**
     * Rebuilds largeFileList from the rows the large-file scan inserted into ExplorerProvider. It
     * appends without clearing the list first, so onActivityResult assigns a fresh list before
     * calling it.
     */
    public void getLargeFileList() {
        Cursor mMatrixCursor = null;
        try {
            // No projection, selection or sort order is passed; rows come back in whatever order
            // the provider returns and are read by the column names fileName, filePath,
            // isDirectory and isSelected written by getLargeFiles.
            mMatrixCursor = getContentResolver().query(ExplorerProvider.buildLargeFiles(), null, null, null, null);
            while (mMatrixCursor.moveToNext()) {
                DocumentInfo.getCursorInt(mMatrixCursor, MediaStore.Files.FileColumns._ID);
                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                mediaFileListModel.setFileName(DocumentInfo.getCursorString(mMatrixCursor, "fileName"));
                mediaFileListModel.setFilePath(DocumentInfo.getCursorString(mMatrixCursor, "filePath"));
                mediaFileListModel.setDirectory(DocumentInfo.getCursorBolean(mMatrixCursor, "isDirectory"));
                mediaFileListModel.setSelected(DocumentInfo.getCursorBolean(mMatrixCursor, "isSelected"));
                largeFileList.add(mediaFileListModel);
            }

        } catch (Exception e) {
            // Any failure, including a null cursor making moveToNext throw, is logged and
            // swallowed, leaving whatever rows were already added in the list.
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            // Runs whether or not the query succeeded; a null cursor reaches here when the query
            // itself failed.
            IoUtils.closeQuietly(mMatrixCursor);
        }
        // Called after the finally block, so the card always leaves its loading state even when
        // the provider query failed and the list is empty.
        setLargeFilelData();

    }

    /**
     * Same provider read as getLargeFileList for the log-file rows, but it replaces logFileList
     * with a new list first, so calling it twice never doubles the entries.
     */
    public void getLogFileList() {
        Cursor mMatrixCursor = null;
        try {
            mMatrixCursor = getContentResolver().query(ExplorerProvider.buildLogFiles(), null, null, null, null);
            // Reset happens only after the query returns, so if the query throws, the previous
            // list contents stay in place.
            logFileList = new ArrayList<>();
            while (mMatrixCursor.moveToNext()) {
                DocumentInfo.getCursorInt(mMatrixCursor, MediaStore.Files.FileColumns._ID);
                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                mediaFileListModel.setFileName(DocumentInfo.getCursorString(mMatrixCursor, "fileName"));
                mediaFileListModel.setFilePath(DocumentInfo.getCursorString(mMatrixCursor, "filePath"));
                mediaFileListModel.setDirectory(DocumentInfo.getCursorBolean(mMatrixCursor, "isDirectory"));
                mediaFileListModel.setSelected(DocumentInfo.getCursorBolean(mMatrixCursor, "isSelected"));
                logFileList.add(mediaFileListModel);
            }

        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(mMatrixCursor);
        }
        setLogFileData();

    }

    /**
     * Rebuilds tempFileList from the rows that getTempFiles inserted with the .temp or .tmp
     * suffix, replacing any earlier list contents.
     */
    public void getTempFileList() {
        Cursor mMatrixCursor = null;
        try {
            mMatrixCursor = getContentResolver().query(ExplorerProvider.buildTempFiles(), null, null, null, null);
            tempFileList = new ArrayList<>();
            while (mMatrixCursor.moveToNext()) {
                DocumentInfo.getCursorInt(mMatrixCursor, MediaStore.Files.FileColumns._ID);
                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                mediaFileListModel.setFileName(DocumentInfo.getCursorString(mMatrixCursor, "fileName"));
                mediaFileListModel.setFilePath(DocumentInfo.getCursorString(mMatrixCursor, "filePath"));
                mediaFileListModel.setDirectory(DocumentInfo.getCursorBolean(mMatrixCursor, "isDirectory"));
                mediaFileListModel.setSelected(DocumentInfo.getCursorBolean(mMatrixCursor, "isSelected"));
                tempFileList.add(mediaFileListModel);
            }

        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(mMatrixCursor);
        }
        // Updates the temp-file card from whatever was read, including an empty list after a
        // failed query.
        setTempFileData();

    }

    /**
     * Rebuilds emptyFolder from provider rows written by getEmptyFolder; the isDirectory flag read
     * here is true for every row that scan writes.
     */
    public void getEmptyFolderList() {
        Cursor mMatrixCursor = null;
        try {
            mMatrixCursor = getContentResolver().query(ExplorerProvider.buildEmptyFolder(), null, null, null, null);
            emptyFolder = new ArrayList<>();
            while (mMatrixCursor.moveToNext()) {
                DocumentInfo.getCursorInt(mMatrixCursor, MediaStore.Files.FileColumns._ID);
                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                mediaFileListModel.setFileName(DocumentInfo.getCursorString(mMatrixCursor, "fileName"));
                mediaFileListModel.setFilePath(DocumentInfo.getCursorString(mMatrixCursor, "filePath"));
                mediaFileListModel.setDirectory(DocumentInfo.getCursorBolean(mMatrixCursor, "isDirectory"));
                mediaFileListModel.setSelected(DocumentInfo.getCursorBolean(mMatrixCursor, "isSelected"));
                emptyFolder.add(mediaFileListModel);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(mMatrixCursor);
        }
        setEmptyFolderData();

    }

    /**
     * Rebuilds thumbnailFileList from provider rows written by getThumbanils, then updates the
     * thumbnail card.
     */
    public void getThumbnailList() {
        Cursor mMatrixCursor = null;
        try {
            mMatrixCursor = getContentResolver().query(ExplorerProvider.buildThumbnails(), null, null, null, null);
            thumbnailFileList = new ArrayList<>();
            while (mMatrixCursor.moveToNext()) {
                DocumentInfo.getCursorInt(mMatrixCursor, MediaStore.Files.FileColumns._ID);
                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                mediaFileListModel.setFileName(DocumentInfo.getCursorString(mMatrixCursor, "fileName"));
                mediaFileListModel.setFilePath(DocumentInfo.getCursorString(mMatrixCursor, "filePath"));
                mediaFileListModel.setDirectory(DocumentInfo.getCursorBolean(mMatrixCursor, "isDirectory"));
                mediaFileListModel.setSelected(DocumentInfo.getCursorBolean(mMatrixCursor, "isSelected"));
                thumbnailFileList.add(mediaFileListModel);
            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(mMatrixCursor);
        }
        setThumbnailData();

    }


    /**
     * Colours the six cards for the current theme, wires each card to its detail screen and fills
     * the clipboard card; it only reads the list fields when a card is tapped, not when it is
     * wired.
     */
    public void initView() {

        // In dark theme only the card backgrounds change; the light branch also paints the root
        // view, so the root keeps its layout colour in dark theme.
        if (isDarkTheme) {
            binding.emptyFolderLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
            binding.tempFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
            binding.largeFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
            binding.thumbnailLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
            binding.logFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
            binding.clipboardLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.colorPrimaryDarkTheme));
        } else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.light_blue));
            binding.emptyFolderLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));
            binding.tempFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));
            binding.largeFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));
            binding.thumbnailLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));
            binding.logFileLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));
            binding.clipboardLayout.setCardBackgroundColor(ContextCompat.getColor(QuickCleanActivity.this, R.color.white));

        }

        // The lambda reads the emptyFolder field at tap time, so it sees a list replaced later by
        // getEmptyFolderList or onActivityResult.
        binding.emptyFolderLayout.setOnClickListener(v -> {
            // The list goes to the detail screen through setData on a freshly constructed instance
            // rather than through the Intent, and this happens before the size check, so it is
            // handed over even when the screen is not opened.
            new CleanCacheMediaDetailsActivity().setData(emptyFolder);

            // An empty list opens nothing; the tap is silently ignored. The file_type extra is 0
            // for every card here.
            if (emptyFolder != null && emptyFolder.size() != 0) {
                startActivityForResult(new Intent(QuickCleanActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_empty_folder))
                        .putExtra("file_type", 0), REQUEST_EMPTY_FOLDER);
            }
        });


        binding.tempFileLayout.setOnClickListener(v -> {
            new CleanCacheMediaDetailsActivity().setData(tempFileList);

            if (tempFileList != null && tempFileList.size() != 0) {
                startActivityForResult(new Intent(QuickCleanActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_temporary_files))
                        .putExtra("file_type", 0), REQUEST_TEMPORARY_FILE);
            }
        });

        binding.largeFileLayout.setOnClickListener(v -> {
            new CleanCacheMediaDetailsActivity().setData(largeFileList);

            if (largeFileList != null && largeFileList.size() != 0) {
                startActivityForResult(new Intent(QuickCleanActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_large_files))
                        .putExtra("file_type", 0), REQUEST_LARGE_FILES);
            }
        });

        binding.thumbnailLayout.setOnClickListener(v -> {
            new CleanCacheMediaDetailsActivity().setData(thumbnailFileList);

            if (thumbnailFileList != null && thumbnailFileList.size() != 0) {
                startActivityForResult(new Intent(QuickCleanActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_thumbnails))
                        .putExtra("file_type", 0), REQUEST_THUMBNAIL);
            }
        });

        binding.logFileLayout.setOnClickListener(v -> {
            new CleanCacheMediaDetailsActivity().setData(logFileList);

            if (logFileList != null && logFileList.size() != 0) {
                startActivityForResult(new Intent(QuickCleanActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_log_files))
                        .putExtra("file_type", 0), REQUEST_LOG_FILE);
            }
        });


        // The clipboard card opens its cleaner only while the count label is visible, which
        // getClipboradData sets only when the first clip item has non-empty text.
        binding.clipboardLayout.setOnClickListener(v -> {
            if (binding.clipboardSize.getVisibility() == View.VISIBLE) {
                startActivityForResult(new Intent(QuickCleanActivity.this, ClipboardCleanActivity.class), REQUEST_CLIPBOARD);

            }
        });

        // Filled synchronously here because reading the clipboard is cheap, unlike the storage
        // scans.
        getClipboradData();
    }


    /**
     * Shows how many items the primary clip holds, or the empty view. Only the first item decides:
     * if it has no text, the card shows empty even when the clip has several items.
     */
    public void getClipboradData() {
        binding.clipboardProgress.setVisibility(View.GONE);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();

        // A missing clip and a clip with zero items both end in the empty-view branch below.
        if (clipData != null && clipData.getItemCount() != 0) {
            ClipData.Item item = clipData.getItemAt(0);
            // Non-text clips (e.g. URIs or intents) have no text
            CharSequence text = item.getText();
            String copiedText = text != null ? text.toString() : null;

            if (!TextUtils.isEmpty(copiedText)) {
                // The label shows the item count of the whole clip, not the length of the copied
                // text; for a one-item text clip it reads 1.
                binding.clipboardSize.setText("" + clipData.getItemCount());
                binding.clipboardSize.setVisibility(View.VISIBLE);
                binding.clipboardEmptyView.setVisibility(View.GONE);
            } else {
                binding.clipboardSize.setVisibility(View.GONE);
                binding.clipboardEmptyView.setVisibility(View.VISIBLE);
            }

        } else {
            binding.clipboardSize.setVisibility(View.GONE);
            binding.clipboardEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recursively collects directories with no entries at all under rootPath, adding each to
     * emptyFolder and inserting a row into ExplorerProvider. It runs on a background thread and
     * changes the list without locking.
     */
    public void getEmptyFolder(File rootPath) {

        rootPath.list();
        // listFiles returns null for a path that cannot be read or is not a directory, and such a
        // path is skipped.
        File[] files = rootPath.listFiles();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                // Built from the storage root with an empty child name, so its path is the storage
                // root path; children whose path equals it case-insensitively are skipped.
                File noMediaFile = new File(Environment.getExternalStorageDirectory(), "");
                if (!file.getPath().equalsIgnoreCase(noMediaFile.getPath())) {

                    // Hidden entries, whose names start with a dot, are neither recorded nor
                    // descended into, so empty folders inside hidden folders are never found.
                    if (!file.getName().startsWith(".")) {
                        if (file.isDirectory()) {
                            File[] f = file.listFiles();

                            if (f != null) {
                                // A directory with any entry is never recorded itself; only its
                                // subdirectories are searched. A folder holding just empty
                                // subfolders is therefore not reported, while each empty subfolder
                                // is.
                                if (f.length > 0) {
                                    getEmptyFolder(file);

                                } else {
                                    FileUtil.getMimeType(file.getPath());
                                    // At this point file is a directory, so the model always gets
                                    // isDirectory true and isSelected false.
                                    MediaFileListModel mediaFileListModel = new MediaFileListModel();
                                    mediaFileListModel.setFileName(file.getName());
                                    mediaFileListModel.setFilePath(file.getPath());
                                    if (file.isDirectory()) {
                                        mediaFileListModel.setDirectory(true);
                                    } else {
                                        mediaFileListModel.setDirectory(false);
                                    }
                                    mediaFileListModel.setSelected(false);
                                    emptyFolder.add(mediaFileListModel);

                                    ContentValues values = new ContentValues();
                                    values.put("fileName", file.getName());
                                    values.put("filePath", file.getPath());
                                    values.put("isDirectory", mediaFileListModel.isDirectory());
                                    values.put("isSelected", mediaFileListModel.isSelected());

                                    // Each hit is written to the provider as it is found; these
                                    // rows are what getEmptyFolderList reads back once the loaded
                                    // flag is set.
                                    getContentResolver().insert(ExplorerProvider.buildEmptyFolder(), values);

                                }

                            }

                        }
                    }
                }
            }

        }

    }

    /**
     * Finds files inside MediaStore entries with no media type whose title contains .thumbnails,
     * adding each non-empty, non-hidden file to thumbnailFileList and inserting it into the
     * provider. It runs on a background thread, so view changes are posted with runOnUiThread.
     */
    public void getThumbanils() {

        // The title pattern is bound through selectionArgs; only the numeric media type is built
        // into the selection string.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE + " AND " + MediaStore.Files.FileColumns.TITLE + " LIKE ?";
        String[] selectionArgs = {"%" + ".thumbnails" + "%"};
        // Only the DATA column is requested, which holds each matched entry's file-system path.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA}, selection, selectionArgs, null);

        if (cursor != null) {

            // With no matches, the card is switched to its empty state right away;
            // setThumbnailData in onPostExecute applies the same state again with the empty list.
            if (cursor.getCount() == 0) {
                runOnUiThread(() -> {
                    binding.thumbnailProgress.setVisibility(View.GONE);
                    binding.thumbnailSize.setVisibility(View.GONE);
                    binding.thumbnailEmptyView.setVisibility(View.VISIBLE);
                });
            }


            // Each matched path is treated as a folder and only its direct children are examined;
            // there is no recursion into subfolders here.
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                if (data != null) {

                    File rootPath = new File(data);
                    rootPath.list();
                    File[] files = rootPath.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            File noMediaFile = new File(Environment.getExternalStorageDirectory(), "");
                            if (!file.getPath().equalsIgnoreCase(noMediaFile.getPath())) {

                                if (!file.getName().startsWith(".")) {
                                    // Only plain files with a length above zero are kept, so
                                    // zero-byte files and nested folders are skipped.
                                    if (!file.isDirectory()) {
                                        if (file.length() > 0) {
                                            FileUtil.getMimeType(file.getPath());
                                            MediaFileListModel mediaFileListModel = new MediaFileListModel();
                                            mediaFileListModel.setFileName(file.getName());
                                            mediaFileListModel.setFilePath(file.getPath());
                                            if (file.isDirectory()) {
                                                mediaFileListModel.setDirectory(true);
                                            } else {
                                                mediaFileListModel.setDirectory(false);
                                            }
                                            mediaFileListModel.setSelected(false);
                                            thumbnailFileList.add(mediaFileListModel);

                                            ContentValues values = new ContentValues();
                                            values.put("fileName", file.getName());
                                            values.put("filePath", file.getPath());
                                            values.put("isDirectory", mediaFileListModel.isDirectory());
                                            values.put("isSelected", mediaFileListModel.isSelected());

                                            getContentResolver().insert(ExplorerProvider.buildThumbnails(), values);
                                        }

                                    }
                                }
                            }
                        }

                    }
                }

            }
            // Closed only on the path where the query succeeded; if anything in the loop throws,
            // the exception reaches doInBackground.
            cursor.close();
        } else {
            // A null cursor means the query could not run, so the card is shown as empty on the UI
            // thread.
            runOnUiThread(() -> {
                binding.thumbnailProgress.setVisibility(View.GONE);
                binding.thumbnailSize.setVisibility(View.GONE);
                binding.thumbnailEmptyView.setVisibility(View.VISIBLE);
            });

        }

    }

    /**
     * Walks rootPath recursively and sorts files by suffix into two lists in one pass: .temp and
     * .tmp go to tempFileList, .log goes to logFileList, each with a matching provider insert.
     */
    public void getTempFiles(File rootPath) {
        rootPath.list();
        File[] files = rootPath.listFiles();

        if (files != null) {
            for (File file : files) {
                File noMediaFile = new File(Environment.getExternalStorageDirectory(), "");
                if (!file.getPath().equalsIgnoreCase(noMediaFile.getPath())) {
                    if (!file.getName().startsWith(".")) {
                        if (file.isDirectory()) {
                            // Every non-hidden directory is descended into, so the whole visible
                            // tree below rootPath is searched.
                            getTempFiles(file.getAbsoluteFile());
                        } else {
                            // The dot is searched in the full absolute path, not just the name; a
                            // file with no dot in its name but one in a parent folder yields a
                            // suffix containing a slash, which matches no case below.
                            int indexOf = file.getAbsolutePath().lastIndexOf(".");
                            if (indexOf != -1) {
                                String substring = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                                // Matching is exact and case-sensitive: report.tmp and a.temp are
                                // kept, while REPORT.TMP and data.tmp.bak are not, since the
                                // suffix starts at the last dot.
                                if (substring.equals(".temp") || substring.equals(".tmp")) {
                                    FileUtil.getMimeType(file.getPath());
                                    MediaFileListModel mediaFileListModel = new MediaFileListModel();
                                    mediaFileListModel.setFileName(file.getName());
                                    mediaFileListModel.setFilePath(file.getPath());
                                    if (file.isDirectory()) {
                                        mediaFileListModel.setDirectory(true);
                                    } else {
                                        mediaFileListModel.setDirectory(false);
                                    }
                                    mediaFileListModel.setSelected(false);
                                    tempFileList.add(mediaFileListModel);

                                    ContentValues values = new ContentValues();
                                    values.put("fileName", file.getName());
                                    values.put("filePath", file.getPath());
                                    values.put("isDirectory", mediaFileListModel.isDirectory());
                                    values.put("isSelected", mediaFileListModel.isSelected());

                                    getContentResolver().insert(ExplorerProvider.buildTempFiles(), values);

                                } else if (substring.equals(".log")) {
                                    FileUtil.getMimeType(file.getPath());
                                    MediaFileListModel mediaFileListModel = new MediaFileListModel();
                                    mediaFileListModel.setFileName(file.getName());
                                    mediaFileListModel.setFilePath(file.getPath());
                                    if (file.isDirectory()) {
                                        mediaFileListModel.setDirectory(true);
                                    } else {
                                        mediaFileListModel.setDirectory(false);
                                    }
                                    mediaFileListModel.setSelected(false);
                                    logFileList.add(mediaFileListModel);

                                    ContentValues values = new ContentValues();
                                    values.put("fileName", file.getName());
                                    values.put("filePath", file.getPath());
                                    values.put("isDirectory", mediaFileListModel.isDirectory());
                                    values.put("isSelected", mediaFileListModel.isSelected());

                                    getContentResolver().insert(ExplorerProvider.buildLogFiles(), values);

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Walks rootPath recursively and keeps files of at least 300 MB, adding each to largeFileList
     * and inserting a provider row. Hidden files and hidden folders are skipped entirely.
     */
    public void getLargeFiles(File rootPath) {
        File[] files = rootPath.listFiles();

        if (files != null) {
            for (File file : files) {
                if (!file.getName().startsWith(".")) {
                    if (file.isFile()) {
                        // Files whose MIME type FileUtil cannot determine are skipped, whatever
                        // their size.
                        String mimeType = FileUtil.getMimeType(file.getPath());
                        if (mimeType != null) {
                            // Keeps files of at least 300 MB, 1024 * 1024 bytes each, as
                            // Utils.formateSize counts them.
                            if (file.length() >= 300L * 1024 * 1024) {
                                Log.e("large", "file length: " + Formatter.formatShortFileSize(QuickCleanActivity.this, file.length()) + " length: " + file.length());
                                MediaFileListModel mediaFileListModel = new MediaFileListModel();
                                mediaFileListModel.setFileName(file.getName());
                                mediaFileListModel.setFilePath(file.getPath());
                                if (file.isDirectory()) {
                                    mediaFileListModel.setDirectory(true);
                                } else {
                                    mediaFileListModel.setDirectory(false);
                                }
                                mediaFileListModel.setSelected(false);
                                largeFileList.add(mediaFileListModel);

                                ContentValues values = new ContentValues();
                                values.put("fileName", file.getName());
                                values.put("filePath", file.getPath());
                                values.put("isDirectory", mediaFileListModel.isDirectory());
                                values.put("isSelected", false);

                                // isSelected is written as a literal false here, unlike the other
                                // scans, which copy it from the model; the value is the same.
                                getContentResolver().insert(ExplorerProvider.buildLargeFiles(), values);
                            }

                        }
                    } else if (file.isDirectory()) {
                        // Directories are only recursed into, never recorded, because the isFile
                        // check above comes first.
                        getLargeFiles(file.getAbsoluteFile());
                    }
                }
            }
        }

    }

    /**
     * Hides the spinner and shows the count and total size, or the empty view when the list is
     * empty. Runs on the UI thread, either from onPostExecute or from a provider read.
     */
    public void setEmptyFolderData() {
        binding.emptyFolderProgress.setVisibility(View.GONE);
        // The non-empty branch does not set the count or size labels back to visible; it relies on
        // them not having been hidden earlier.
        if (emptyFolder.size() != 0) {
            getEmptyFolderSize();
            binding.emptyFolderCount.setText(String.valueOf(emptyFolder.size()));
            binding.emptyFolderEmptyView.setVisibility(View.GONE);
        } else {
            binding.emptyFolderCount.setVisibility(View.GONE);
            binding.emptyFolderEmptyView.setVisibility(View.VISIBLE);
            binding.emptyFolderSize.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for temporary files: size is computed only when the list has entries, and the
     * empty branch hides count and size.
     */
    public void setTempFileData() {
        binding.tempFileProgress.setVisibility(View.GONE);
        if (tempFileList.size() != 0) {
            getTempeFilesSize();
            binding.tempFileCount.setText(String.valueOf(tempFileList.size()));
            binding.tempFileEmptyView.setVisibility(View.GONE);
        } else {
            binding.tempFileCount.setVisibility(View.GONE);
            binding.tempFileSize.setVisibility(View.GONE);
            binding.tempFileEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from GetTempFilesTask alongside setTempFileData, because both lists are filled by the
     * same storage walk.
     */
    public void setLogFileData() {
        binding.logFileProgress.setVisibility(View.GONE);
        if (logFileList.size() != 0) {
            getLogFilesSize();
            binding.logFileCount.setText(String.valueOf(logFileList.size()));
            binding.logFileEmptyView.setVisibility(View.GONE);
        } else {
            binding.logFileCount.setVisibility(View.GONE);
            binding.logFileSize.setVisibility(View.GONE);
            binding.logFileEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the count or empty view, then always recomputes the total size, so an empty list writes
     * a zero size into a label that the empty branch has already hidden.
     */
    public void setThumbnailData() {
        binding.thumbnailProgress.setVisibility(View.GONE);
        if (thumbnailFileList.size() != 0) {
            binding.thumbanilFileCount.setText(String.valueOf(thumbnailFileList.size()));
            binding.thumbnailEmptyView.setVisibility(View.GONE);
        } else {
            binding.thumbanilFileCount.setVisibility(View.GONE);
            binding.thumbnailSize.setVisibility(View.GONE);
            binding.thumbnailEmptyView.setVisibility(View.VISIBLE);
        }
        getThumbnailsFolderFileSize();
    }

    /**
     * Size is computed before the empty check, so the size text is always refreshed, even when the
     * label is then hidden.
     */
    public void setLargeFilelData() {
        binding.largeFileProgress.setVisibility(View.GONE);
        getLargeFilesSize();
        if (largeFileList.size() != 0) {
            binding.largeFileCount.setText(String.valueOf(largeFileList.size()));
            binding.largeFileEmptyView.setVisibility(View.GONE);
        } else {
            binding.largeFileCount.setVisibility(View.GONE);
            binding.largeFileSize.setVisibility(View.GONE);
            binding.largeFileEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums the current on-disk length of each listed temp file. A file deleted since the scan
     * counts as 0, so the total reflects disk state now, not at scan time.
     */
    public void getTempeFilesSize() {

        double size = 0;
        for (MediaFileListModel mediaFile : tempFileList) {
            File file = new File(mediaFile.getFilePath());
            double length = file.length();
            size = size + length;
        }

        // The double sum is truncated to long before formatting; for example files of 1,500 and
        // 2,500 bytes give 4,000, which Utils.formateSize renders.
        binding.tempFileSize.setText(Utils.formateSize((long) size));

    }

    public void getLogFilesSize() {
        double size = 0;
        for (MediaFileListModel mediaFile : logFileList) {
            File file = new File(mediaFile.getFilePath());
            double length = file.length();
            size = size + length;
        }

        binding.logFileSize.setText(Utils.formateSize((long) size));

    }

    public void getLargeFilesSize() {
        double size = 0;
        for (MediaFileListModel mediaFile : largeFileList) {
            File file = new File(mediaFile.getFilePath());
            double length = file.length();
            size = size + length;
        }

        binding.largeFileSize.setText(Utils.formateSize((long) size));

    }


    /**
     * Every entry here is an empty directory, so the total depends on what length the file system
     * reports for directories rather than on any file content.
     */
    public void getEmptyFolderSize() {
        double size = 0;
        for (MediaFileListModel mediaFile : emptyFolder) {
            File file = new File(mediaFile.getFilePath());
            double length = file.length();
            size = size + length;
        }

        binding.emptyFolderSize.setText(Utils.formateSize((long) size));

    }

    /**
     * Called for empty and non-empty lists alike; with no entries the loop adds nothing and the
     * size is 0.
     */
    public void getThumbnailsFolderFileSize() {
        double size = 0;
        for (MediaFileListModel mediaFile : thumbnailFileList) {
            File file = new File(mediaFile.getFilePath());
            double length = file.length();
            size = size + length;
        }

        binding.thumbnailSize.setText(Utils.formateSize((long) size));

    }

    /**
     * Background scan for empty folders: shows the spinner, walks rootPath off the UI thread, then
     * updates the card on the UI thread.
     */
    class GetEmptyFolderTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.emptyFolderProgress.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(String... strings) {
            // Fills emptyFolder and the provider as a side effect; the task result carries
            // nothing.
            getEmptyFolder(rootPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // By the time this runs on the UI thread, doInBackground has finished adding every
            // folder it found.
            setEmptyFolderData();

        }
    }


    /**
     * Background scan for large files; its onPostExecute updates the card before calling super,
     * unlike the other tasks, which makes no difference to the shown code.
     */
    class GetLargeFilesTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.largeFileProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getLargeFiles(rootPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setLargeFilelData();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * One walk feeds two cards, so both progress spinners are shown before it starts and both
     * cards are updated when it ends.
     */
    class GetTempFilesTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.tempFileProgress.setVisibility(View.VISIBLE);
            binding.logFileProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Fills both tempFileList and logFileList in a single recursive pass over rootPath.
            getTempFiles(rootPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            setTempFileData();
            setLogFileData();

        }
    }

    /**
     * Runs the MediaStore-based thumbnail search off the UI thread; the search itself posts early
     * empty-state updates through runOnUiThread.
     */
    class GetThumbanilsTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.thumbnailProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            getThumbanils();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setThumbnailData();
        }
    }


    /**
     * Handles the return from a detail or clipboard screen. Only RESULT_OK is acted on; a
     * cancelled screen leaves the card as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int mediaSize = 0;
        if (data != null) {
            // The detail screen reports how many entries remain; a missing extra or missing Intent
            // counts as 0, which takes the empty-card branch below.
            mediaSize = data.getIntExtra("media_list_size", 0);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EMPTY_FOLDER:
                    // A non-zero count reloads the list from the provider rather than using the
                    // count directly, so the card shows the provider's rows; zero just hides the
                    // count and size and shows the empty view.
                    if (mediaSize != 0) {
                        emptyFolder = new ArrayList<>();
                        getEmptyFolderList();
                    } else {
                        binding.emptyFolderCount.setVisibility(View.GONE);
                        binding.emptyFolderSize.setVisibility(View.GONE);
                        binding.emptyFolderEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_TEMPORARY_FILE:
                    if (mediaSize != 0) {
                        tempFileList = new ArrayList<>();
                        getTempFileList();
                    } else {
                        binding.tempFileCount.setVisibility(View.GONE);
                        binding.tempFileSize.setVisibility(View.GONE);
                        binding.tempFileEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_LOG_FILE:
                    if (mediaSize != 0) {
                        logFileList = new ArrayList<>();
                        getLogFileList();
                    } else {
                        binding.logFileCount.setVisibility(View.GONE);
                        binding.logFileSize.setVisibility(View.GONE);
                        binding.logFileEmptyView.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_THUMBNAIL:
                    if (mediaSize != 0) {
                        thumbnailFileList = new ArrayList<>();
                        getThumbnailList();
                    } else {
                        binding.thumbanilFileCount.setVisibility(View.GONE);
                        binding.thumbnailSize.setVisibility(View.GONE);
                        binding.thumbnailEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;

                case REQUEST_LARGE_FILES:
                    if (mediaSize != 0) {
                        largeFileList = new ArrayList<>();
                        getLargeFileList();
                    } else {
                        binding.largeFileCount.setVisibility(View.GONE);
                        binding.largeFileSize.setVisibility(View.GONE);
                        binding.largeFileEmptyView.setVisibility(View.VISIBLE);
                    }
                    break;

                // Clipboard results carry no count, so the clipboard is read again to refresh the
                // card.
                case REQUEST_CLIPBOARD:
                    getClipboradData();
                    break;
            }
        }
    }


    /**
     * The toolbar's up arrow, enabled in onCreate, closes this screen; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
