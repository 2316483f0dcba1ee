/*
 * Shows three groups of APK entries: installed apps, scanned APK files whose package
 * Utils.appInstalledOrNot reports as not installed, and scanned APK files whose package it reports
 * as installed (the obsolete group). On the first open in a process, LoadFiles scans storage and
 * each entry is also inserted into the matching ExplorerProvider table. Later opens skip the scan
 * and rebuild the lists by querying those tables. Each list then flows into a set*Data method,
 * which hides its progress bar, shows a count or an empty view, and writes a total size. Tapping a
 * card hands that list to CleanCacheMediaDetailsActivity, and a RESULT_OK reply re-reads only that
 * list from the provider.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.IoUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.databinding.ActivityAppsOverviewBinding;
import com.file.manager.filebrowser.provider.ExplorerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppsOverviewActivity extends BaseActivity {

    /**
     * Number of columns in the installed-apps grid set up in initView.
     */
    private static final int GRID_SIZE = 5;
    /**
     * The three request codes let onActivityResult tell which card opened the details screen, so
     * it reloads only that list.
     */
    private static final int REQUEST_APPS = 33;
    private static final int REQUEST_OBSOLETE_APK = 23;
    private static final int REQUEST_NOT_INSTALL_APP = 28;
    /**
     * These lists are created empty in onCreate and replaced with new empty lists in
     * onActivityResult before a reload, because the get*List methods only append.
     */
    List<MediaFileListModel> notInstalledApkList, installedApkList, obsoleteApkList;
    CacheMediaAdapter cacheMediaAdapter;
    /**
     * True only when the ATE key equals "dark_theme"; initView uses it to pick card and background
     * colours.
     */
    boolean isDarkTheme;
    ActivityAppsOverviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apps_overview);

        String ATEtheme = ATEUtil.getATEKey(AppsOverviewActivity.this);
        if (ATEtheme.equals("dark_theme")) {
            isDarkTheme = true;
        } else {
            isDarkTheme = false;
        }

        // The lists must exist before either loading path runs, since the scan callbacks and the
        // provider queries add to them directly.
        notInstalledApkList = new ArrayList<>();
        installedApkList = new ArrayList<>();
        obsoleteApkList = new ArrayList<>();

        binding.toolbar.setTitle(getString(R.string.title_apps_overview));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Static flag shared by every instance in the process: it is set before the scan starts,
        // so any later open reads the provider tables instead of scanning again.
        if (!Constants.isAppOverviewLoaded) {
            Constants.isAppOverviewLoaded = true;
            loadInstallApk();
            // loadNotInstallApk fills both the not-installed and the obsolete lists, which is why
            // the first-open branch has no separate obsolete loader.
            loadNotInstallApk();
        } else {
            getInstallAppList();
            getNotInstallAppList();
            getObsoleteAppList();
        }

        // initView only sets colours, the grid layout manager and click listeners, so it can run
        // after the loaders have already filled the views.
        initView();
    }

    public void initView() {

        if (isDarkTheme) {
            binding.notInstallAppLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.obsoleteLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.appsListLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.appsView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_divider_white));

        } else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.light_blue));
            binding.notInstallAppLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.obsoleteLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.appsListLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.appsView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_300));
        }

        // A 5-column grid, for example 12 installed apps fill three rows of 5, 5 and 2.
        binding.appsList.setLayoutManager(new GridLayoutManager(this, GRID_SIZE));

        binding.notInstallAppLayout.setOnClickListener(v -> {
            // The list goes to the details screen through setData on a new instance rather than
            // through the Intent extras. The details screen is started only for a non-empty list,
            // so tapping an empty card does nothing.
            new CleanCacheMediaDetailsActivity().setData(notInstalledApkList);
            if (notInstalledApkList != null && notInstalledApkList.size() != 0) {
                startActivityForResult(new Intent(AppsOverviewActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_not_installed_apk))
                        .putExtra("file_type", 0), REQUEST_NOT_INSTALL_APP);
            }
        });

        // Same flow as the not-installed card, but the obsolete list and REQUEST_OBSOLETE_APK are
        // used, so only the obsolete list reloads on return.
        binding.obsoleteLayout.setOnClickListener(v -> {
            new CleanCacheMediaDetailsActivity().setData(obsoleteApkList);
            if (obsoleteApkList != null && obsoleteApkList.size() != 0) {
                startActivityForResult(new Intent(AppsOverviewActivity.this, CleanCacheMediaDetailsActivity.class)
                        .putExtra("file_title", getString(R.string.title_obsolete_apk))
                        .putExtra("file_type", 0), REQUEST_OBSOLETE_APK);
            }

        });

        binding.appsListLayout.setOnClickListener(v -> {
            // Without the usage-stats permission the tap opens the system Usage Access settings
            // screen instead of the details screen. Nothing reloads afterwards, so the user has to
            // tap again once access is granted.
            if (!isAccessGranted()) {
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } else {
                new CleanCacheMediaDetailsActivity().setData(installedApkList);
                if (installedApkList != null && installedApkList.size() != 0) {
                    startActivityForResult(new Intent(AppsOverviewActivity.this, CleanCacheMediaDetailsActivity.class)
                            .putExtra("file_title", getString(R.string.title_apps))
                            .putExtra("file_type", 0), REQUEST_APPS);
                }

            }

        });

    }


    /**
     * Returns true when Utils.hasKitKat() is false. Otherwise it reads this app's uid and asks
     * AppOpsManager whether OPSTR_GET_USAGE_STATS is allowed for it.
     */
    private boolean isAccessGranted() {
        try {
            if (Utils.hasKitKat()) {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                // 0 is the value of AppOpsManager.MODE_ALLOWED, so when the SDK is exactly KITKAT
                // the check is skipped and the method returns true.
                int mode = 0;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid, applicationInfo.packageName);
                }
                return (mode == AppOpsManager.MODE_ALLOWED);
            }

            return true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Rebuilds installedApkList from the rows stored during an earlier scan. Each provider column
     * is copied into a new MediaFileListModel and appended, so the list must be empty beforehand
     * or rows will be duplicated.
     */
    public void getInstallAppList() {
        final ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ExplorerProvider.buildInstallApp(), null, null, null, null);

            // A null cursor or a bad column throws here; the catch below logs it, and the list
            // keeps only the rows added so far.
            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel installAppDataModel = new MediaFileListModel();
                installAppDataModel.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                installAppDataModel.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                installAppDataModel.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                installAppDataModel.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));
                installAppDataModel.setFileCreatedTime(DocumentInfo.getCursorString(cursor, "fileCreatedTime"));
                installAppDataModel.setFileType(DocumentInfo.getCursorString(cursor, "fileType"));
                installAppDataModel.setFileSize(DocumentInfo.getCursorString(cursor, "fileSize"));
                installAppDataModel.setLength(DocumentInfo.getCursorDouble(cursor, "length"));
                installAppDataModel.setAppPackageName(DocumentInfo.getCursorString(cursor, "appPackageName"));
                installAppDataModel.setAppVersionCode(DocumentInfo.getCursorString(cursor, "appVersionCode"));
                installAppDataModel.setAppVersionName(DocumentInfo.getCursorString(cursor, "appVersionName"));
                installAppDataModel.setApkType(DocumentInfo.getCursorString(cursor, "apkType"));
                installedApkList.add(installAppDataModel);

            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();

        } finally {
            // Runs on both success and failure, so the cursor is closed even when reading a row
            // throws.
            IoUtils.closeQuietly(cursor);
        }
        // Called after the try block so the progress bar is hidden and the empty view shown even
        // when the query failed.
        setInstallAppData();
    }

    /**
     * Same row-to-model mapping as getInstallAppList, but it reads the not-installed table and
     * appends to notInstalledApkList.
     */
    public void getNotInstallAppList() {

        final ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ExplorerProvider.buildNotInstallApp(), null, null, null, null);

            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel installAppDataModel = new MediaFileListModel();
                installAppDataModel.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                installAppDataModel.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                installAppDataModel.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                installAppDataModel.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));
                installAppDataModel.setFileCreatedTime(DocumentInfo.getCursorString(cursor, "fileCreatedTime"));
                installAppDataModel.setFileType(DocumentInfo.getCursorString(cursor, "fileType"));
                installAppDataModel.setFileSize(DocumentInfo.getCursorString(cursor, "fileSize"));
                installAppDataModel.setLength(DocumentInfo.getCursorDouble(cursor, "length"));
                installAppDataModel.setAppPackageName(DocumentInfo.getCursorString(cursor, "appPackageName"));
                installAppDataModel.setAppVersionCode(DocumentInfo.getCursorString(cursor, "appVersionCode"));
                installAppDataModel.setAppVersionName(DocumentInfo.getCursorString(cursor, "appVersionName"));
                installAppDataModel.setApkType(DocumentInfo.getCursorString(cursor, "apkType"));
                notInstalledApkList.add(installAppDataModel);

            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();

        } finally {
            IoUtils.closeQuietly(cursor);
        }
        // Refreshes the not-installed card, and its count, after the query.
        setNotInstallAppData();
    }

    /**
     * Same mapping again, reading the obsolete table into obsoleteApkList, which must be empty
     * first for the same reason.
     */
    public void getObsoleteAppList() {

        final ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ExplorerProvider.buildObsoleteApp(), null, null, null, null);

            while (cursor.moveToNext()) {
                DocumentInfo.getCursorInt(cursor, "_id");
                MediaFileListModel installAppDataModel = new MediaFileListModel();
                installAppDataModel.setFileName(DocumentInfo.getCursorString(cursor, "fileName"));
                installAppDataModel.setFilePath(DocumentInfo.getCursorString(cursor, "filePath"));
                installAppDataModel.setDirectory(DocumentInfo.getCursorBolean(cursor, "isDirectory"));
                installAppDataModel.setSelected(DocumentInfo.getCursorBolean(cursor, "isSelected"));
                installAppDataModel.setFileCreatedTime(DocumentInfo.getCursorString(cursor, "fileCreatedTime"));
                installAppDataModel.setFileType(DocumentInfo.getCursorString(cursor, "fileType"));
                installAppDataModel.setFileSize(DocumentInfo.getCursorString(cursor, "fileSize"));
                installAppDataModel.setLength(DocumentInfo.getCursorDouble(cursor, "length"));
                installAppDataModel.setAppPackageName(DocumentInfo.getCursorString(cursor, "appPackageName"));
                installAppDataModel.setAppVersionCode(DocumentInfo.getCursorString(cursor, "appVersionCode"));
                installAppDataModel.setAppVersionName(DocumentInfo.getCursorString(cursor, "appVersionName"));
                installAppDataModel.setApkType(DocumentInfo.getCursorString(cursor, "apkType"));
                obsoleteApkList.add(installAppDataModel);

            }
        } catch (Exception e) {
            Log.w("Documents", "Failed to load some roots from com.file.manager.filebrowser.explorer: " + e);
            e.printStackTrace();

        } finally {
            IoUtils.closeQuietly(cursor);
        }
        // Refreshes the obsolete card after the query, whether it succeeded or failed.
        setObsoleteAppData();
    }

    /**
     * First-open path for the installed-apps card: starts a scan of type "InstalledApps" and shows
     * the grid's progress bar until the completion callback runs.
     */
    private void loadInstallApk() {
        binding.appsListProgress.setVisibility(View.VISIBLE);
        LoadFiles fileLoader = new LoadFiles(AppsOverviewActivity.this);
        // Static switch on LoadFiles turned off for the duration of this scan; the completion
        // listener turns it back on.
        LoadFiles.isShowLoader = false;
        fileLoader.setObserver(new LoadFiles.ScanObserver() {
            @Override
            public void fileFound(MediaFileListModel filePath) {
                // Each entry found is kept in memory and also written to the installed-apps table,
                // which is what getInstallAppList reads on later opens.
                installedApkList.add(filePath);
                ContentValues values = new ContentValues();
                values.put("fileName", filePath.getFileName());
                values.put("filePath", filePath.getFilePath());
                values.put("isDirectory", filePath.isDirectory());
                values.put("isSelected", filePath.isSelected());
                values.put("length", filePath.getLength());
                values.put("fileSize", filePath.getFileSize());
                values.put("fileCreatedTime", filePath.getFileCreatedTime());
                values.put("fileType", filePath.getFileType());
                values.put("appPackageName", filePath.getAppPackageName());
                values.put("appVersionCode", filePath.getAppVersionCode());
                values.put("appVersionName", filePath.getAppVersionName());
                values.put("apkType", filePath.getApkType());
                getContentResolver().insert(ExplorerProvider.buildInstallApp(), values);
            }

            @Override
            public void searchFinished() {

            }

        });
        fileLoader.setApkListType("InstalledApps");
        fileLoader.getFileList("Apk");

        // On completion the in-memory list is replaced wholesale by the loader's result, so any
        // entries added by fileFound are not counted twice. The rows already inserted into the
        // provider stay as they are.
        fileLoader.setLoadCompletedListener(apkList -> {
            LoadFiles.isShowLoader = true;
            installedApkList.clear();
            installedApkList.addAll(apkList);
            setInstallAppData();
        });
    }

    /**
     * Hides the progress bar and then either shows the empty view or builds a new adapter over
     * installedApkList. A new adapter is made on every call, so a reload after onActivityResult
     * binds the new list instance.
     */
    public void setInstallAppData() {
        binding.appsListProgress.setVisibility(View.GONE);
        if (installedApkList == null || installedApkList.size() == 0) {
            binding.appsList.setVisibility(View.GONE);
            binding.appsListSize.setVisibility(View.GONE);
            binding.appsListEmptyView.setVisibility(View.VISIBLE);
        } else {
            cacheMediaAdapter = new CacheMediaAdapter(AppsOverviewActivity.this);
            cacheMediaAdapter.setSearchList(installedApkList);
            binding.appsList.setAdapter(cacheMediaAdapter);
            binding.appsListEmptyView.setVisibility(View.GONE);
        }
        // Runs even for an empty list; the size text is then 0, but it stays hidden because
        // appsListSize is set to GONE above.
        getInstallAppSize();
    }


    /**
     * First-open path for the two APK-file cards: scans with type "AllApps" and, on completion,
     * sorts each APK into the not-installed or the obsolete list.
     */
    private void loadNotInstallApk() {
        binding.notInstallAppProgress.setVisibility(View.VISIBLE);
        LoadFiles fileLoader = new LoadFiles(AppsOverviewActivity.this);
        LoadFiles.isShowLoader = false;
        fileLoader.setObserver(new LoadFiles.ScanObserver() {
            @Override
            public void fileFound(MediaFileListModel filePath) {
                // Entries collected here are discarded by the clear() in onLoadCompleted, which
                // rebuilds the list from the full result.
                notInstalledApkList.add(filePath);
            }

            @Override
            public void searchFinished() {

            }

        });
        fileLoader.setApkListType("AllApps");
        fileLoader.getFileList("Apk");
        fileLoader.setLoadCompletedListener(new LoadFiles.LoadCompletedListener() {
            @Override
            public void onLoadCompleted(final ArrayList<MediaFileListModel> apkList) {
                LoadFiles.isShowLoader = true;
                notInstalledApkList.clear();
                // Each scanned APK goes to exactly one list and one provider table. For example, 3
                // APKs where two packages are installed give obsoleteApkList 2 entries and
                // notInstalledApkList 1. obsoleteApkList is not cleared here, so it relies on
                // being empty when this runs.
                for (MediaFileListModel item : apkList) {
                    if (!Utils.appInstalledOrNot(AppsOverviewActivity.this, item.getAppPackageName())) {
                        notInstalledApkList.add(item);
                        ContentValues values = new ContentValues();
                        values.put("fileName", item.getFileName());
                        values.put("filePath", item.getFilePath());
                        values.put("isDirectory", item.isDirectory());
                        values.put("isSelected", item.isSelected());
                        values.put("length", item.getLength());
                        values.put("fileSize", item.getFileSize());
                        values.put("fileCreatedTime", item.getFileCreatedTime());
                        values.put("fileType", item.getFileType());
                        values.put("appPackageName", item.getAppPackageName());
                        values.put("appVersionCode", item.getAppVersionCode());
                        values.put("appVersionName", item.getAppVersionName());
                        values.put("apkType", item.getApkType());
                        getContentResolver().insert(ExplorerProvider.buildNotInstallApp(), values);
                    } else {
                        obsoleteApkList.add(item);
                        ContentValues values = new ContentValues();
                        values.put("fileName", item.getFileName());
                        values.put("filePath", item.getFilePath());
                        values.put("isDirectory", item.isDirectory());
                        values.put("isSelected", item.isSelected());
                        values.put("length", item.getLength());
                        values.put("fileSize", item.getFileSize());
                        values.put("fileCreatedTime", item.getFileCreatedTime());
                        values.put("fileType", item.getFileType());
                        values.put("appPackageName", item.getAppPackageName());
                        values.put("appVersionCode", item.getAppVersionCode());
                        values.put("appVersionName", item.getAppVersionName());
                        values.put("apkType", item.getApkType());
                        getContentResolver().insert(ExplorerProvider.buildObsoleteApp(), values);

                    }
                }

                // Both cards are refreshed, which hides the two progress bars started for this
                // single scan.
                setNotInstallAppData();
                setObsoleteAppData();

            }
        });
    }

    /**
     * The size is computed before the empty check, so the size text is up to date even though it
     * is hidden when the list is empty.
     */
    public void setNotInstallAppData() {
        binding.notInstallAppProgress.setVisibility(View.GONE);
        getNotInstallAppSize();
        if (notInstalledApkList == null || notInstalledApkList.size() == 0) {
            binding.notInstallCount.setVisibility(View.GONE);
            binding.notInstallAppSize.setVisibility(View.GONE);
            binding.notInstallAppEmptyView.setVisibility(View.VISIBLE);
        } else {
            // The count text is written only for a non-empty list; for an empty list the count
            // view is hidden instead.
            binding.notInstallCount.setText(String.valueOf(notInstalledApkList.size()));
            binding.notInstallAppEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setNotInstallAppData for the obsolete card: size first, then count or empty view.
     */
    public void setObsoleteAppData() {
        getObsoleteAppSize();
        binding.obsoleteProgress.setVisibility(View.GONE);
        if (obsoleteApkList == null || obsoleteApkList.size() == 0) {
            binding.obsoleteCount.setVisibility(View.GONE);
            binding.obsoleteSize.setVisibility(View.GONE);
            binding.obsoleteEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.obsoleteCount.setText(String.valueOf(obsoleteApkList.size()));
            binding.obsoleteEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sums each entry's stored length, skipping null entries, then truncates to long for
     * Utils.formateSize. For example, 1,500,000.0 + 2,500,000.0 gives 4,000,000.
     */
    public void getNotInstallAppSize() {

        double total = 0;
        for (MediaFileListModel item : notInstalledApkList) {
            if (item != null) {
                total += item.getLength();
            }
        }
        binding.notInstallAppSize.setText(Utils.formateSize((long) total));
    }

    /**
     * Same summation as getNotInstallAppSize, over the obsolete list and written to obsoleteSize.
     */
    public void getObsoleteAppSize() {

        double total = 0;
        for (MediaFileListModel item : obsoleteApkList) {
            if (item != null) {
                total += item.getLength();
            }
        }
        binding.obsoleteSize.setText(Utils.formateSize((long) total));
    }

    /**
     * Unlike the other two size methods, this one ignores the stored length. It measures the file
     * at each package's publicSourceDir as reported by the PackageManager right now.
     */
    public void getInstallAppSize() {

        double total = 0;

        for (MediaFileListModel item : installedApkList) {
            if (item != null) {
                try {
                    File sourceFile = new File(getPackageManager().getApplicationInfo(item.getAppPackageName(), 0).publicSourceDir);
                    total += sourceFile.length();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        binding.appsListSize.setText(Utils.formateSize((long) total));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OBSOLETE_APK:
                    // A fresh list is needed because getObsoleteAppList appends. Reusing the old
                    // list would show old and re-read rows together.
                    obsoleteApkList = new ArrayList<>();
                    getObsoleteAppList();
                    break;
                case REQUEST_NOT_INSTALL_APP:
                    notInstalledApkList = new ArrayList<>();
                    getNotInstallAppList();
                    break;
                case REQUEST_APPS:
                    // After the reload, setInstallAppData builds a new adapter over this new list
                    // instance.
                    installedApkList = new ArrayList<>();
                    getInstallAppList();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
