/*
 * Shows a list of cleanup candidates (files, installed apps or app caches) that a caller places in
 * the static mediaFileList, and lets the user select entries and delete, uninstall or clear them.
 * onCreate reads the type and title from the intent and picks app-cache mode or selectable mode,
 * then initView sorts the list, hands it to the adapter with every entry selected, and wires the
 * buttons. The delete button dispatches on the title: unInstallApp, freeAllAppsCache, or
 * showDeleteDialog then deleteFile, which removes files from disk and their provider rows,
 * broadcasts media scans and restarts three data services. mediaFileList must be non-null before
 * onCreate, since the sort and the app-cache count read it. isDelete and isSelectAll carry the
 * outcome into the result that onBackPressed returns.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.IPackageDataObserver;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.customViews.NpaGridLayoutManager;
import com.file.manager.filebrowser.databinding.ActivityCleanCaheFileBinding;
import com.file.manager.filebrowser.provider.ExplorerProvider;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements AnimationListener so the check-mark GIF shown after a delete can be stopped once its
 * first loop ends.
 */
public class CleanCacheMediaDetailsActivity extends BaseActivity implements OnItemClickListner, AnimationListener {

    /**
     * Intent extra keys read in onCreate; a FILE_TYPE of 0 (also the default) gives a
     * single-column list, and any other value gives a four-column grid.
     */
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_TITLE = "file_title";
    public static final String FILE_LIST = "file_list";

    ActivityCleanCaheFileBinding binding;
    CleanCacheMediaDetailsAdapter cleanCacheMediaDetailsAdapter;
    /**
     * True when every entry is selected; onBackPressed returns it to the caller as
     * "select_all_media".
     */
    private boolean isSelectAll = false;
    /**
     * Set by each delete path (files, uninstall, app cache); onBackPressed only sets a result when
     * this is true, and then resets it.
     */
    boolean isDelete = false;
    boolean isLongClick = false;
    /**
     * Default order is newest first; the sort dialog changes it and sortByImage applies it.
     */
    int sortType = Constants.SORT_BY_DATE_DES;
    /**
     * Assigned only while showSortingDialog builds its dialog, so changeSortType can run only
     * after that method has set them.
     */
    ImageView ascName, desName, ascType, desType, ascSize, desSize, ascDate, desDate;
    /**
     * Static, so it is shared by every instance and outlives this activity; deleteFile,
     * unInstallApp and freeAllAppsCache change it in place, and the adapter receives this same
     * list.
     */
    public static List<MediaFileListModel> mediaFileList;
    boolean isDarkTheme;
    int fileType;
    String fileTitle, fileList;
    /**
     * Holds the check-mark drawable so onAnimationCompleted can stop it.
     */
    GifDrawable gifFromResource;
    LoadAds loadAds;
    public UnifiedNativeAd nativeAd;
    boolean isAppPurchase = false;
    boolean isAllDelete = true;
    public static final int MSG_SYS_CACHE_CLEAN_FINISH = 0x1100;
    /**
     * Ad-platform key compared in loadNativeAd; onCreate replaces this default with the value
     * stored in preferences.
     */
    public String showPlateformAd = "admob";

    /**
     * Writes the static list, not an instance field, so the value is seen by any instance of this
     * activity created afterwards.
     */
    public void setData(List<MediaFileListModel> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_cahe_file);

        cleanCacheMediaDetailsAdapter = new CleanCacheMediaDetailsAdapter(this);

        // Purchase flag read from preferences, defaulting to false; when true, no native ad is
        // loaded.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(CleanCacheMediaDetailsActivity.this, Boolean.class, "PREF_IN_APP", false);
        // Only used to choose the tint of the sort icon in onCreateOptionsMenu.
        isDarkTheme = ATEUtil.getATEKey(CleanCacheMediaDetailsActivity.this).equals("dark_theme");
        loadAds = LoadAds.getInstance(this);
        showPlateformAd = PreferencesUtils.getShowPlateformAd(this);
        // fileType falls back to 0 (list layout) when the extra is absent; fileTitle stays null in
        // that case.
        if (getIntent() != null) {
            fileType = getIntent().getIntExtra(FILE_TYPE, 0);
            fileTitle = getIntent().getStringExtra(FILE_TITLE);
        }
        // An empty title is replaced by the generic cleaner title; a non-empty title is shown as
        // given.
        binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title picks the mode. In app-cache mode the toolbar shows the entry count (12 apps
        // show "12"), and long-press selection and the select-all bar are turned off, because the
        // delete action there clears every listed app, not a selection.
        if (fileTitle != null) {
            if (fileTitle.equals(getString(R.string.title_app_cache))) {
                isLongClick = false;
                binding.toolbar.setTitle(String.valueOf(mediaFileList.size()));
                cleanCacheMediaDetailsAdapter.setLongClickDisplay(false);
                binding.selectAllLayout.setVisibility(View.GONE);
            } else {
                isLongClick = true;
                cleanCacheMediaDetailsAdapter.setLongClickDisplay(true);
            }
        }

       // Native ads are requested only for users without the in-app purchase.
       if (!isAppPurchase) {
            loadNativeAd();
        }
        // Runs last because it needs the adapter, fileType and the mode flags set above.
        initView();

    }

    public void initView(){
        // A fileType of 0 shows rows; other types show a grid of four cells per row.
        if (fileType == 0) {
            binding.fileListView.setLayoutManager(new LinearLayoutManager(this));
            binding.fileListView.setAdapter(cleanCacheMediaDetailsAdapter);
        } else {
            binding.fileListView.setLayoutManager(new NpaGridLayoutManager(this, 4));
            binding.fileListView.setAdapter(cleanCacheMediaDetailsAdapter);
        }
        // Sorts the shared list in place by the current sortType before the adapter receives it.
        sortByImage();
        // Called from onCreate on the main thread, so the runnable runs at once: the adapter gets
        // the sorted list and every entry starts selected.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cleanCacheMediaDetailsAdapter.setMediaFileList(mediaFileList, fileType);
                cleanCacheMediaDetailsAdapter.selectAllImages();
            }
        });  
        // The OK button behaves like back, so a finished delete still returns its result.
        binding.okClick.setOnClickListener(view -> onBackPressed());
        // Toggles selection for the whole list and keeps isSelectAll, the check icon and the label
        // in step with what the adapter holds.
        binding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectAll) {
                    binding.selectAll.setImageResource(R.drawable.ic_uncheck);
                    binding.selectTextView.setText(getString(R.string.title_select_none));
                    cleanCacheMediaDetailsAdapter.deSelectAllImages();
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                    binding.selectAll.setImageResource(R.drawable.ic_checked);
                    binding.selectTextView.setText(getString(R.string.title_select_all));
                    binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
                    cleanCacheMediaDetailsAdapter.selectAllImages();
                }
            }
        });

        // The title decides the action: installed apps are uninstalled, app caches are cleared
        // without a prompt, and every other category asks for confirmation first.
        binding.deleteLayout.setOnClickListener(view -> {
            if (fileTitle.equals(getString(R.string.title_apps))) {
                unInstallApp();
            } else if (fileTitle.equals(getString(R.string.title_app_cache))) {
                freeAllAppsCache();
            } else {
                showDeleteDialog();
            }
        });
    }

    /**
     * Confirmation sheet for file deletion; the recycle-bin option is hidden, so confirming calls
     * File.delete directly.
     */
    public void showDeleteDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(CleanCacheMediaDetailsActivity.this, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_delete);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        LinearLayout recycleBinLayout = dialog.findViewById(R.id.recycleBinLayout);
        recycleBinLayout.setVisibility(View.GONE);
        // Deletes before dismissing, so the completion view is already in place when the sheet
        // closes.
        actionDelete.setOnClickListener(view -> {
            deleteFile();
            dialog.dismiss();
        });
        actionCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    public void deleteFile() {
        isDelete = true;
        // Checked before the loop because each successful delete shrinks mediaFileList; with 10
        // entries and all 10 selected, isSelectAll becomes true and the caller learns that
        // everything went.
        if (cleanCacheMediaDetailsAdapter.getSelectedData().size() == mediaFileList.size()) isSelectAll = true;
        // Only entries whose file is actually deleted leave the list and the provider; an entry
        // whose delete fails keeps its place.
        for (MediaFileListModel deleteData : cleanCacheMediaDetailsAdapter.getSelectedData()) {
            final File file = new File(deleteData.getFilePath());
            if (file.delete()) {
                mediaFileList.remove(deleteData);
                cleanCacheMediaDetailsAdapter.notifyDataSetChanged();
                // Drops the file's row from the provider table that matches the current category.
                deleteFiles(deleteData.getFilePath());
                try {
                    // From KitKat on, a scan of the single deleted file is broadcast; older
                    // versions get a media-mounted broadcast for the file's URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(Uri.fromFile(file));
                        sendBroadcast(scanFileIntent);
                    } else {
                        final Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file));
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the completion view and leaves selection mode after each successful
                // delete, so repeated successes redo the same steps.
                showDeleteCompeleteView();
                binding.selectAllLayout.setVisibility(View.GONE);
                cleanCacheMediaDetailsAdapter.removeLongPress();
                binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
            }
        }
        // Restarts the data services even when no file was deleted.
        startService();
    }

    /**
     * Maps the category title, case-insensitively, to the provider table to clean; a title
     * matching none of them touches no table. The helpers' boolean results are not used here.
     */
    public void deleteFiles(String filePath) {
        if (fileTitle.equalsIgnoreCase(getString(R.string.title_log_files))) {
            deleteLogFile(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_temporary_files))) {
            deleteTempFile(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_large_files))) {
            deleteLargeFile(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_empty_folder))) {
            deleteEmptyFolder(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_thumbnails))) {
            deleteThumbnails(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_screenshot))) {
            deleteScreenshot(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_download_of_apps))) {
            deleteDownloadOfApps(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_download_of_system))) {
            deleteDownloadOfSystem(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_bluetooth))) {
            deleteBluetooth(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_document))) {
            deleteDocument(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_audio))) {
            deleteAudio(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_not_installed_apk))) {
            deleteNotInstallApp(filePath);
        } else if (fileTitle.equalsIgnoreCase(getString(R.string.title_obsolete_apk))) {
            deleteObsoleteApp(filePath);
        }
    }


    /**
     * Deletes rows of the log-files table whose filePath equals path; returns true when at least
     * one row went, and false when none matched or the provider threw, the exception being
     * printed.
     */
    public boolean deleteLogFile(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildLogFiles(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the temporary-files table.
     */
    public boolean deleteTempFile(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildTempFiles(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the large-files table.
     */
    public boolean deleteLargeFile(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildLargeFiles(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the empty-folder table.
     */
    public boolean deleteEmptyFolder(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildEmptyFolder(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the thumbnails table.
     */
    public boolean deleteThumbnails(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildThumbnails(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the screenshot table.
     */
    public boolean deleteScreenshot(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildScreenshot(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the table for downloads of apps.
     */
    public boolean deleteDownloadOfApps(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildDownloadOfApps(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the table for system downloads.
     */
    public boolean deleteDownloadOfSystem(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildDownloadOfSystem(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the Bluetooth table.
     */
    public boolean deleteBluetooth(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildBluetooth(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the document table.
     */
    public boolean deleteDocument(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildDocument(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the audio table.
     */
    public boolean deleteAudio(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildAudio(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the table of APKs whose app is not installed.
     */
    public boolean deleteNotInstallApp(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildNotInstallApp(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as deleteLogFile, against the obsolete-APK table.
     */
    public boolean deleteObsoleteApp(String path) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildObsoleteApp(), "filePath=? ", new String[]{path});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like the path-based helpers, but it matches rows on appPackageName, since installed apps are
     * listed by package rather than by file.
     */
    public boolean deleteInstallApp(String appPackageName) {
        try {
            int deleted = getContentResolver().delete(ExplorerProvider.buildInstallApp(), "appPackageName=? ", new String[]{appPackageName});
            if (deleted != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the system uninstall screen once for each selected app, so three selected apps start
     * three uninstall screens. Each entry leaves the list and the provider as soon as its screen
     * is started; the outcome of that screen is not checked here.
     */
    public void unInstallApp() {
        isDelete = true;
        for (MediaFileListModel deleteAppData : cleanCacheMediaDetailsAdapter.getSelectedData()) {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + deleteAppData.getAppPackageName()));
            startActivity(intent);
            deleteInstallApp(deleteAppData.getAppPackageName());
            mediaFileList.remove(deleteAppData);
            cleanCacheMediaDetailsAdapter.notifyDataSetChanged();
        }
        binding.selectAllLayout.setVisibility(View.GONE);
        cleanCacheMediaDetailsAdapter.removeLongPress();

        binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
        // With nothing left to show, the screen closes; isDelete is already true, so the caller
        // can receive a result.
        if (mediaFileList.size() == 0) {
            onBackPressed();
        }

    }

    /**
     * Hides the list and shows the completion layout. On Lollipop and later it is revealed as a
     * circle growing from the bottom-right corner of the root view.
     */
    public void showDeleteCompeleteView() {
        int cx = binding.getRoot().getRight();
        int cy = binding.getRoot().getBottom();

        // get the final radius for the clipping circle
        int h = (int) Math.hypot(binding.rootLayout.getWidth(), binding.rootLayout.getHeight());

        // Android native animator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.deleteCompleteLayout, cx, cy, 0, h);
            anim.start();
        }
        // The cast below holds only if this resource loads as a GifDrawable; the listener lets
        // onAnimationCompleted stop it after one loop.
        binding.comleteImage.setImageResource(R.drawable.check_mark_animation);
        gifFromResource = (GifDrawable) binding.comleteImage.getDrawable();
        gifFromResource.addAnimationListener(this);
        binding.deleteCompleteLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Restarts the three data services after files change. From Android 8 on they are started as
     * foreground services, which obliges each one to call startForeground soon after starting.
     */
    public void startService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent sendDataToService = new Intent(this, LoadDataService.class);
            startForegroundService(sendDataToService);
            Intent video_sendDataToService = new Intent(this, VideoDataService.class);
            startForegroundService(video_sendDataToService);
            Intent audio_sendDataToService = new Intent(this, MusicDataService.class);
            startForegroundService(audio_sendDataToService);
        } else {
            Intent sendDataToService = new Intent(this, LoadDataService.class);
            startService(sendDataToService);
            Intent video_sendDataToService = new Intent(this, VideoDataService.class);
            startService(video_sendDataToService);
            Intent audio_sendDataToService = new Intent(this, MusicDataService.class);
            startService(audio_sendDataToService);
        }
    }

    /**
     * Single taps on an item do nothing on this screen.
     */
    @Override
    public void onItemClick(int imagePosition) {

    }

    /**
     * Shows the select-all bar when selection mode is entered.
     */
    public void selctLongPress() {
        binding.selectAllLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the title and the check icon from the selection. No selection leaves selection mode
     * and restores the title. Otherwise the title shows the selected count, and the icon is
     * checked only when mediaFileSize equals the list size. With 10 entries and 4 selected, the
     * title reads "4" and the icon is unchecked.
     */
    public void setSelectedData(int mediaFileSize) {
        if (cleanCacheMediaDetailsAdapter.getSelectedData().size() == 0) {
            cleanCacheMediaDetailsAdapter.removeLongPress();
            isSelectAll = false;
            binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
            binding.selectTextView.setText(getString(R.string.title_select_none));
        } else if (mediaFileSize != mediaFileList.size()) {
            binding.toolbar.setTitle("" + cleanCacheMediaDetailsAdapter.getSelectedData().size());
            binding.selectAll.setImageResource(R.drawable.ic_uncheck);
            isSelectAll = false;
        } else {
            binding.toolbar.setTitle("" + cleanCacheMediaDetailsAdapter.getSelectedData().size());
            binding.selectAll.setImageResource(R.drawable.ic_checked);
            isSelectAll = true;
        }
    }

    /**
     * Stops the check mark after its first loop (loopNumber 0), so it plays once instead of
     * repeating.
     */
    @Override
    public void onAnimationCompleted(int loopNumber) {
        if (loopNumber == 0) {
            gifFromResource.stop();
        }
    }


    /**
     * Back has three outcomes. With a selection, it only leaves selection mode and stays on the
     * screen. After a delete, it returns RESULT_OK with whether everything was selected and how
     * many entries remain. Otherwise it just finishes.
     */
    @Override
    public void onBackPressed() {
        if (cleanCacheMediaDetailsAdapter.getSelectedData().size() > 0) {
            binding.selectAllLayout.setVisibility(View.GONE);
            cleanCacheMediaDetailsAdapter.removeLongPress();
            binding.toolbar.setTitle(fileTitle != null && fileTitle.isEmpty() ? getString(R.string.title_cleaner) : fileTitle);
        } else if (isDelete) {
            isDelete = false;
            Intent intent = new Intent();
            intent.putExtra("select_all_media", isSelectAll);
            intent.putExtra("media_list_size", mediaFileList.size());
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The sort item is inflated but hidden. Its icon is wrapped so it can be tinted, white on the
     * dark theme and black otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cleaner_sort, menu);
        Drawable sort_violet = DrawableCompat.wrap(menu.findItem(R.id.action_sort_by).getIcon());
        menu.findItem(R.id.action_sort_by).setVisible(false);
        if (isDarkTheme) {
            DrawableCompat.setTint(sort_violet, ContextCompat.getColor(CleanCacheMediaDetailsActivity.this, R.color.white));
        } else {
            DrawableCompat.setTint(sort_violet, ContextCompat.getColor(CleanCacheMediaDetailsActivity.this, R.color.black));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Up goes back as the back key does, so a delete's result reaches the caller.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_sort_by:
                showSortingDialog();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the close icon or a sort choice.
     * Each choice stores its sortType, moves the highlight, re-sorts the list and dismisses.
     */
    public void showSortingDialog() {
        Dialog dialog = new Dialog(CleanCacheMediaDetailsActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort_by);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        ascName = dialog.findViewById(R.id.ascName);
        desName = dialog.findViewById(R.id.desName);
        ascType = dialog.findViewById(R.id.ascType);
        desType = dialog.findViewById(R.id.desType);
        ascSize = dialog.findViewById(R.id.ascSize);
        desSize = dialog.findViewById(R.id.desSize);
        ascDate = dialog.findViewById(R.id.ascDate);
        desDate = dialog.findViewById(R.id.desDate);
        ImageView actionClose = dialog.findViewById(R.id.actionClose);
        actionClose.setOnClickListener(view -> dialog.dismiss());
        // Highlights the current order as soon as the dialog opens; sortByImage re-applies it.
        changeSortType();
        sortByImage();
        ascName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        desName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        ascType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        desType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        ascSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        desSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        ascDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        desDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Gives the option matching sortType a bordered background and clears the other seven, so
     * exactly one is highlighted. A sortType matching no case leaves the backgrounds as they were.
     */
    public void changeSortType() {

        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                ascName.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_NAME_DES:
                ascName.setBackground(null);
                desName.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_SIZE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_SIZE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_TYPE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_TYPE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_DATE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_DATE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(ContextCompat.getDrawable(CleanCacheMediaDetailsActivity.this, R.drawable.bg_transparant_with_border));
                break;
        }
    }


    /**
     * Sorts the shared list in place by sortType and refreshes the adapter, which holds the same
     * list.
     */
    public void sortByImage() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        // When either entry or either name is null, the comparator returns -1
                        // whatever the order of its arguments.
                        if (model1 != null && model != null && model1.getFileName() != null && model.getFileName() != null) {
                            return model.getFileName().compareTo(model1.getFileName());
                        } else {
                            return -1;
                        }
                    }
                });
                break;

            case Constants.SORT_BY_NAME_DES:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        if (model1 != null && model != null && model1.getFileName() != null && model.getFileName() != null) {
                            return model1.getFileName().compareTo(model.getFileName());
                        } else {
                            return -1;
                        }
                    }
                });
                break;

            case Constants.SORT_BY_SIZE_ASC:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        // Lengths are boxed as Double and compared with compareTo; the descending
                        // case below swaps the arguments.
                        return Double.valueOf(model.getLength()).compareTo(Double.valueOf(model1.getLength()));
                    }
                });
                break;

            case Constants.SORT_BY_SIZE_DES:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        return Double.valueOf(model1.getLength()).compareTo(Double.valueOf(model.getLength()));
                    }
                });
                break;

            case Constants.SORT_BY_TYPE_ASC:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        // Orders by the natural order of the type values, reversed in the next
                        // case.
                        return model.getFileType().compareTo(model1.getFileType());
                    }
                });
                break;

            case Constants.SORT_BY_TYPE_DES:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        return model1.getFileType().compareTo(model.getFileType());
                    }
                });
                break;

            case Constants.SORT_BY_DATE_ASC:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        // Null entries or missing times come last.
                        if (model1 != null && model != null &&
                                model1.getFileCreatedTime() != null && model.getFileCreatedTime() != null) {
                            return model.getFileCreatedTime().compareTo(model1.getFileCreatedTime());
                        } else {
                            return (model == null || model.getFileCreatedTime() == null ? 1 : 0) - (model1 == null || model1.getFileCreatedTime() == null ? 1 : 0);
                        }
                    }
                });
                break;

            // Only the branch where both times are present is reversed, so entries without a time
            // still sort last. If model lacks a time and model1 has one, the result is 1 - 0 = 1
            // and model goes after model1; if both lack one, it is 0.
            case Constants.SORT_BY_DATE_DES:
                Collections.sort(mediaFileList, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel model, MediaFileListModel model1) {
                        if (model1 != null && model != null &&
                                model1.getFileCreatedTime() != null && model.getFileCreatedTime() != null) {
                            return model1.getFileCreatedTime().compareTo(model.getFileCreatedTime());
                        } else {
                            return (model == null || model.getFileCreatedTime() == null ? 1 : 0) - (model1 == null || model1.getFileCreatedTime() == null ? 1 : 0);
                        }
                    }
                });
                break;

        }
        cleanCacheMediaDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the cache of every listed app, not a selection. isDelete is set first, so a result is
     * returned even when there is no external cache directory to work from.
     */
    public void freeAllAppsCache() {
        isDelete = true;
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) return;
        PackageManager pm = this.getPackageManager();
        for (MediaFileListModel mediaFileListModel : mediaFileList) {
            // Derives each app's external cache path from this app's own path by swapping this
            // package name for the listed one, for example .../Android/data/<this package>/cache
            // becomes .../Android/data/<listed package>/cache.
            String cachePath = cacheDir.getAbsolutePath().replace(getPackageName(), mediaFileListModel.getAppPackageName());
            File dir = new File(cachePath);
            if (dir.exists() && dir.isDirectory()) {
                deleteCacheFile(dir);
            }
        }
        try {
            // Looks up freeStorageAndNotify(long, IPackageDataObserver) by reflection on the
            // PackageManager's runtime class. Asking for Long.MAX_VALUE bytes requests as much
            // space as can be freed. The observer is empty, so completion is not awaited; a
            // missing or failing method is only printed.
            Method freeStorageAndNotify = pm.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
            Object[] args = new Object[2];
            args[0] = Long.MAX_VALUE;
            args[1] = new IPackageDataObserver.Stub() {
                public void onRemoveCompleted(String packageName, boolean succeeded)
                        throws RemoteException {
                }
            };
            freeStorageAndNotify.invoke(pm, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Every listed app has been cleaned, so none is left to show.
        mediaFileList.clear();
        // Leaves selection mode before closing.
        cleanCacheMediaDetailsAdapter.removeLongPress();

        // The list was just cleared, so this check always passes and the screen closes with its
        // result.
        if (mediaFileList.size() == 0) {
            onBackPressed();
        }
    }

    /**
     * Deletes depth-first, because File.delete removes a directory only when it is empty. It stops
     * at the first child that cannot be deleted and returns false, leaving the remaining entries
     * in place. When list() returns null, it goes straight to deleting the directory itself.
     */
    public boolean deleteCacheFile(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteCacheFile(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * Picks the native-ad loader for the stored platform key, comparing case-insensitively; a key
     * matching none of the three loads no ad.
     */
    public void loadNativeAd() {
        if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
            loadAds.loadNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified);
        } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
            loadAds.loadfacebookNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified_facebook);
        } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
            loadAds.loadAppNextNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified_app_next);
        }
    }

}
