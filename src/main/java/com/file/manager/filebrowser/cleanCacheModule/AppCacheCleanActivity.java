/*
 * Lists installed apps that have cache, shows a combined size for them and clears their cache on
 * request, with ads shown unless a purchase flag is stored. onCreate applies the theme, sets up
 * ads and views, then loadCacheApk scans apps through LoadFiles, whose callbacks fill the static
 * mediaFileList and the adapter. When the scan completes, getCacheAppSize and formateSize write
 * the size and unit labels, or showEmptyView takes over. The delete button runs freeAllAppsCache,
 * which empties directories, drains the list and shows the completion view; onBackPressed reports
 * RESULT_OK once a clean has run.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.facebook.ads.AdView;
import com.file.manager.filebrowser.Fragments.GalleryFragment.LoadFiles;
import com.file.manager.filebrowser.IPackageDataObserver;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.databinding.ActivityAppCaheCleanBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Also acts as the GIF animation listener for both check mark animations, so onAnimationCompleted
 * serves whichever drawable was last assigned to gifFromResource.
 */
public class AppCacheCleanActivity extends AppCompatActivity implements ATEActivityThemeCustomizer, AnimationListener {


    ActivityAppCaheCleanBinding binding;
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_TITLE = "file_title";
    int fileType;
    String fileTitle;
    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate replaces it
     * with an empty list, and setData overwrites it from outside.
     */
    public static List<MediaFileListModel> mediaFileList;
    CleanCacheMediaDetailsAdapter cleanCacheMediaDetailsAdapter;
    public UnifiedNativeAd nativeAd;
    LoadAds loadAds;
    private AdView adView;
    GifDrawable gifFromResource;
    /**
     * Preset to the admob key string but replaced in onCreate by the stored preference; loadBanner
     * and loadNativeAd compare it case-insensitively against the Constats keys, and a value
     * matching none of them loads no ad.
     */
    public String showPlateformAd = "admob";

    public void setData(List<MediaFileListModel> mediaFileList) {
        AppCacheCleanActivity.mediaFileList = mediaFileList;
    }

    /**
     * isDelete marks that a clean has run so back navigation returns RESULT_OK; isAppPurchase,
     * read from PREF_IN_APP, suppresses ads.
     */
    boolean isDelete = false, isAppPurchase = false;
    boolean isDarkTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout picks up its attributes.
        isDarkTheme = ATEUtil.getATEKey(this).equals("dark_theme");
        if (isDarkTheme) {
            setTheme(R.style.AppTheme_GradientStatusBarDark);
        } else {
            setTheme(R.style.AppTheme_GradientStatusBar);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_cahe_clean);
        loadAds = LoadAds.getInstance(this);
        showPlateformAd = PreferencesUtils.getShowPlateformAd(this);
        cleanCacheMediaDetailsAdapter = new CleanCacheMediaDetailsAdapter(this);
        cleanCacheMediaDetailsAdapter.setLongClickDisplay(false);

        isAppPurchase = (Boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class
                , "PREF_IN_APP", false);

        // Reset before initView and the scan so entries left in the static list by an earlier
        // instance are not counted again.
        mediaFileList = new ArrayList<>();
        if (!isAppPurchase) {
            loadNativeAd();
            loadBanner();
        }
        initView();

        loadCacheApk();
    }

    public void loadBanner(){
        if (!isAppPurchase) {

            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                loadAds.loadAdaptiveBanner(this, binding.adViewContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                loadAds.loadFacebookBannerAd(binding.bannerContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                loadAds.loadAppNextBannerAd(binding.appNextBanner);
            }


        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void initView() {
        if (getIntent() != null) {
            fileType = getIntent().getIntExtra(FILE_TYPE, 0);
            fileTitle = getIntent().getStringExtra(FILE_TITLE);
        }
        binding.backClick.setOnClickListener(view -> onBackPressed());
        binding.toolbarTitle.setText(getString(R.string.title_app_cache));
        binding.fileListView.setLayoutManager(new LinearLayoutManager(this));
        binding.fileListView.setAdapter(cleanCacheMediaDetailsAdapter);

        // An empty or null list only shows a toast; otherwise the spinner is shown and the clean
        // runs directly inside the click handler.
        binding.deleteLayout.setOnClickListener(view -> {
            if (mediaFileList == null || mediaFileList.size() == 0) {
                Toast.makeText(AppCacheCleanActivity.this, "Already clean all app cache", Toast.LENGTH_SHORT).show();
            } else {
                isDelete = true;
                binding.appCacheProgress.setVisibility(View.VISIBLE);
                freeAllAppsCache();
            }
        });

        binding.okClick.setOnClickListener(view -> onBackPressed());

    }

    private void loadCacheApk() {

        binding.appCacheProgress.setVisibility(View.VISIBLE);

        LoadFiles loadFiles = new LoadFiles(this);
        // Turned off so LoadFiles shows no loader of its own while this screen shows
        // appCacheProgress; set back to true on completion.
        loadFiles.isShowLoader = false;

        loadFiles.setObserver(new LoadFiles.ScanObserver() {
            @Override
            public void fileFound(MediaFileListModel fileObject) {
                // Each found app is appended as it arrives and pushed to the adapter, so rows
                // appear during the scan.
                mediaFileList.add(fileObject);
                cleanCacheMediaDetailsAdapter.setMediaFileList(fileObject, fileType);

            }

            @Override
            public void searchFinished() {

            }
        });

        loadFiles.setApkListType("CacheApps");  // load only apps with cache
        loadFiles.getFileList(getString(R.string.title_app_cache));


        loadFiles.setLoadCompletedListener(new LoadFiles.LoadCompletedListener() {
            @Override
            public void onLoadCompleted(ArrayList<MediaFileListModel> mediaFileListModels) {
                binding.appCacheProgress.setVisibility(View.GONE);
                loadFiles.isShowLoader = true;
                // The completed list replaces the incremental one, so entries already added by
                // fileFound are not duplicated.
                mediaFileList.clear();
                mediaFileList.addAll(mediaFileListModels);

                // The size is computed even when the list is empty, in which case formateSize
                // returns 0 without touching the unit label.
                getCacheAppSize();
                if (mediaFileList.size() != 0) {
                    binding.noMediaLayout.setVisibility(View.GONE);
                    binding.deleteLayout.setVisibility(View.VISIBLE);

                } else {
                    showEmptyView();
                }

            }
        });
    }

    public void showEmptyView() {

        binding.emptyViewGif.setImageResource(R.drawable.check_mark_animation);
        gifFromResource = (GifDrawable) binding.emptyViewGif.getDrawable();
        // The activity listens so onAnimationCompleted can stop the check mark after its first
        // loop.
        gifFromResource.addAnimationListener(this);

        binding.fileListView.setVisibility(View.GONE);
        binding.noMediaLayout.setVisibility(View.VISIBLE);
        binding.deleteLayout.setVisibility(View.GONE);
        binding.adLayout.setVisibility(View.GONE);
    }


    /**
     * Sums, for each listed app, the byte length of the file at its publicSourceDir; apps the
     * PackageManager no longer knows are skipped through the NameNotFoundException branch, and
     * null entries are ignored. The total is kept as a double and cast back to long for
     * formatting.
     */
    public void getCacheAppSize() {
        double total_size = 0d;

        for (MediaFileListModel mediaFileListModel : mediaFileList) {

            if (mediaFileListModel != null) {

                long apkLength;
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = getPackageManager().getApplicationInfo(mediaFileListModel.getAppPackageName(), 0);

                    apkLength = new File(applicationInfo.publicSourceDir).length();

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }

                total_size += apkLength;
            }
        }

        binding.appCacheSize.setText(formateSize((long) total_size));

    }


    /**
     * Picks a 1024-based unit from the base-1024 logarithm and also writes it into
     * appCacheSizeUnit, so calling it changes the UI. Example: 1536 gives a log ratio of about
     * 1.06, index 1, unit KB, and 1536 / 1024 formats as 1.5. Sizes of zero or less return 0 and
     * leave the unit label as it was.
     */
    public String formateSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};

        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        binding.appCacheSizeUnit.setText(units[digitGroups]);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups));

    }

    public void showDeleteCompeleteView() {

        // The reveal starts at the root's bottom-right corner and grows to the diagonal of
        // rootLayout so it covers the whole screen; for a 1080 by 1920 layout the end radius is
        // about 2202.
        int x = binding.getRoot().getRight();
        int y = binding.getRoot().getBottom();
        int startRadius = 0;
        int endRadius = (int) Math.hypot(binding.rootLayout.getWidth(), binding.rootLayout.getHeight());
        // Before Lollipop no reveal runs and the completion layout simply becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.deleteCompleteLayout, x, y, startRadius, endRadius);
            anim.start();
        }

        binding.comleteImage.setImageResource(R.drawable.check_mark_animation);
        gifFromResource = (GifDrawable) binding.comleteImage.getDrawable();
        gifFromResource.addAnimationListener(this);
        binding.deleteCompleteLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public int getActivityTheme() {
        // Reads a boolean dark_theme preference, whereas onCreate compares the ATE key string;
        // both map to the same two styles.
        boolean isDarkTheme = (Boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class
                , "dark_theme", false);
        return isDarkTheme ? R.style.AppTheme_GradientStatusBarDark : R.style.AppTheme_GradientStatusBar;
    }

    public void freeAllAppsCache() {
        isDelete = true;
        File cacheDir = getExternalCacheDir();
        // Without an external cache directory no path can be derived, so nothing is cleared and
        // the list stays unchanged; the spinner goes.
        if (cacheDir == null) {
            binding.appCacheProgress.setVisibility(View.GONE);
            return;

        }
        // Iterates over a copy because entries are removed from mediaFileList inside the loop,
        // which would otherwise break the iterator.
        List<MediaFileListModel> list = new ArrayList<>();
        list.addAll(mediaFileList);
        PackageManager packageManager = this.getPackageManager();
        for (MediaFileListModel mediaFileListModel : list) {

            String oldPath = cacheDir.getAbsolutePath();
            // The target path comes from substituting the listed app's package name for this app's
            // inside its own external cache path, e.g. .../Android/data/<this package>/cache
            // becomes .../Android/data/<other package>/cache; String.replace substitutes every
            // occurrence.
            String newPath = oldPath.replace(this.getPackageName(), mediaFileListModel.getAppPackageName());
            File fileCache = new File(newPath);
            if (fileCache.exists() && fileCache.isDirectory()) {

                deleteCacheFile(fileCache);

            }
            // Each entry is removed whether or not its directory existed or deleteCacheFile
            // succeeded, so after the loop the list is empty.
            mediaFileList.remove(mediaFileListModel);
            cleanCacheMediaDetailsAdapter.notifyDataSetChanged();
        }

        try {
            // The method is looked up by reflection on the runtime PackageManager class and asked
            // to free Long.MAX_VALUE bytes; its observer callback is empty, so no outcome is
            // reported back.
            Method freeStorageAndNotify = packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);

            freeStorageAndNotify.invoke(packageManager, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {

                }
            });
            binding.noMediaLayout.setVisibility(View.VISIBLE);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        showDeleteCompeleteView();
        cleanCacheMediaDetailsAdapter.removeLongPress();
        binding.appCacheProgress.setVisibility(View.GONE);
        // When the list has drained, the list view is hidden and the size labels are reset to 0 B.
        if (mediaFileList.size() == 0) {
            binding.noMediaLayout.setVisibility(View.VISIBLE);
            binding.fileListView.setVisibility(View.GONE);
            binding.appCacheSize.setText(0 + "");
            binding.appCacheSizeUnit.setText("B");

        }

    }

    /**
     * Deletes depth-first: children go before their directory, and the first failing child stops
     * the walk and returns false, leaving the rest in place. A null from list(), as for an
     * unreadable directory, is treated as having no children.
     */
    public boolean deleteCacheFile(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteCacheFile(new File(file, child));

                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // either file or an empty directory
        return file.delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-pushes the list to the adapter when the screen returns to the foreground; an empty
        // list is not pushed.
        if (mediaFileList != null && mediaFileList.size() != 0) {
            cleanCacheMediaDetailsAdapter.setMediaFileList(mediaFileList, fileType);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A back press with a selection only clears it; only a later press leaves, and after a
        // clean it sends RESULT_OK with an empty intent.
        if (cleanCacheMediaDetailsAdapter.getSelectedData().size() > 0) {
            cleanCacheMediaDetailsAdapter.removeLongPress();
        } else {

            if (isDelete) {
                isDelete = false;
                setResult(RESULT_OK, new Intent());
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        // Loop 0 is the first completed loop, so the check mark plays once and then stops.
        if (loopNumber == 0) {
            gifFromResource.stop();
        }
    }

    /**
     * Loads a native ad into adFrameLayout with the layout matching the chosen network; onCreate
     * calls it only when isAppPurchase is false.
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
