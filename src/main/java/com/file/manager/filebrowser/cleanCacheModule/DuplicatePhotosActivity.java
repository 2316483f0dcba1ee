/*
 * Lists groups of duplicate photos in a four-column grid and lets the user delete the selected
 * copies. The list comes from the static duplicateImagesList, which must be filled through setData
 * before this screen is created; initView hands it to DuplicatePhotosAdapter and selects every
 * image by default. deleteFile removes each selected file from disk, from DuplicatePhotosService
 * and from the list, plays a reveal and check-mark animation, then restarts the media data
 * services. Ads load only when no in-app purchase is stored, and going back returns RESULT_OK once
 * a delete was attempted.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DuplicatePhotosService;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.databinding.ActivityDuplicatePhotosBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class DuplicatePhotosActivity extends BaseActivity implements AnimationListener {


    ActivityDuplicatePhotosBinding binding;
    /**
     * Column count of the grid; rows of view type 0 span all of it.
     */
    public final int GRID_SIZE = 4;
    /**
     * isDelete records that deleteFile ran, so onBackPressed reports RESULT_OK; isAutoSelect
     * mirrors the switch, which starts on because initView selects all images.
     */
    boolean isDelete = false, isAutoSelect = true;
    GifDrawable gifFromResource;
    DuplicatePhotosAdapter duplicatePhotosAdapter;

    /**
     * Writes the static list even though it is an instance method, so the data handed over here is
     * what every later instance shows.
     */
    public void setData(List<Object> duplicateImagesList) {
        DuplicatePhotosActivity.duplicateImagesList = duplicateImagesList;
    }

    public static List<Object> duplicateImagesList;

    public UnifiedNativeAd nativeAd;
    boolean isAppPurchase = false;
    String fileTitle;
    LoadAds loadAds;
    /**
     * Chooses the ad network for loadBanner and loadNativeAd; onCreate replaces the default from
     * preferences, and a value matching none of the Constats keys loads no ad.
     */
    public String showPlateformAd = "admob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_duplicate_photos);

        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(DuplicatePhotosActivity.this, Boolean.class, "PREF_IN_APP", false);

        loadAds = LoadAds.getInstance(this);
        showPlateformAd = PreferencesUtils.getShowPlateformAd(this);

        if (getIntent() != null) {
            fileTitle = getIntent().getStringExtra("file_title");
        }

        // Only a non-null empty extra falls back to the cleaner title; a missing extra passes null
        // to setTitle.
        if (fileTitle != null && fileTitle.isEmpty()) {
            binding.toolbar.setTitle(getString(R.string.title_cleaner));
        } else {
            binding.toolbar.setTitle(fileTitle);
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        duplicatePhotosAdapter = new DuplicatePhotosAdapter(this);

        if(!isAppPurchase) {
            loadNativeAd();
            loadBanner();
        }

        initView();
    }

    public void loadBanner() {
        // Checked again here, so a direct call also skips the banner for purchased users.
        if (!isAppPurchase) {
            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                loadAds.loadAdaptiveBanner(DuplicatePhotosActivity.this, binding.adViewContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                loadAds.loadFacebookBannerAd(binding.bannerContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                loadAds.loadAppNextBannerAd(binding.appNextBanner);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DuplicatePhotosActivity.this, GRID_SIZE);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With GRID_SIZE 4, a view-type-0 row fills the width and the photos after it sit four
            // to a row, so six photos take two rows below that row.
            @Override
            public int getSpanSize(int position) {

                // view type 0 takes the whole row
                if (duplicatePhotosAdapter.getItemViewType(position) == 0)
                    return GRID_SIZE;
                else
                    return 1;
            }
        });

        binding.duplicateList.setLayoutManager(gridLayoutManager);
        binding.duplicateList.setNestedScrollingEnabled(false);
        binding.duplicateList.setAdapter(duplicatePhotosAdapter);

        // Requires duplicateImagesList to be set already, which it is not in a new process: the
        // screen is then empty. Selecting everything matches the switch, which is drawn as on just
        // below.
        if (duplicateImagesList == null) {
            duplicateImagesList = new ArrayList<>();
        }
        duplicatePhotosAdapter.setDuplicateImageList(duplicateImagesList);
        duplicatePhotosAdapter.selectAllImages();

        binding.deleteLayout.setOnClickListener(view -> {
            deleteFile();
        });

        binding.autoSelect.setImageResource(R.drawable.ic_switch_on);
        binding.autoSelect.setOnClickListener(view -> {
            // Turning the switch off clears every selection and turning it on selects every image
            // again, so any picks made by hand are lost in both directions.
            if (isAutoSelect) {
                binding.autoSelect.setImageResource(R.drawable.ic_switch_off);
                duplicatePhotosAdapter.deSelectAllImages();
                isAutoSelect = false;
            } else {
                isAutoSelect = true;
                binding.autoSelect.setImageResource(R.drawable.ic_switch_on);
                duplicatePhotosAdapter.selectAllImages();
            }
        });


        binding.okClick.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    public void deleteFile() {
        // Set before any delete is tried, so RESULT_OK is returned even if no file could be
        // deleted.
        isDelete = true;
        List<MediaFileListModel> images = duplicatePhotosAdapter.getSelectedData();
        for (MediaFileListModel image : images) {
            File file = new File(image.getFilePath());
            // A file that cannot be deleted stays in the list and in the service, and no message
            // is shown.
            if (file.delete()) {
                DuplicatePhotosService.deleteImage(image);
                // Only the image entry itself is removed from the shared list; the other entries
                // stay where they are.
                duplicateImagesList.remove(image);
                duplicatePhotosAdapter.notifyDataSetChanged();
                final File f = file;
                try {
                    // Tells the media store the file is gone: KitKat and later scan the single
                    // file, older versions receive a mount broadcast for its path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(f);
                        scanIntent.setData(contentUri);
                        sendBroadcast(scanIntent);
                    } else {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(f)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs once for every deleted file, so the reveal and the check-mark animation
                // start again for each one.
                showDeleteCompeleteView();

                if (duplicateImagesList.size() == 0)
                    onBackPressed();
            }
        }
        // Runs even when nothing was deleted, so the media data services are started again after
        // every delete action.
        startService();
        duplicatePhotosAdapter.notifyDataSetChanged();
    }


    public void setDeleteCount() {

    }

    public void showDeleteCompeleteView() {

        // The reveal grows from the root's bottom-right corner, and its final radius is the
        // diagonal of rootLayout; a 1080 by 1920 pixel layout gives about 2202, enough to cover
        // the whole area from a corner.
        int startPx = binding.getRoot().getRight();
        int startPy = binding.getRoot().getBottom();
        int endPx = (int) Math.hypot(binding.rootLayout.getWidth(), binding.rootLayout.getHeight());

        // Below Lollipop there is no reveal and the completion layout simply becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.deleteCompleteLayout, startPx, startPy, 0, endPx);
            anim.start();
        }

        binding.comleteImage.setImageResource(R.drawable.check_mark_animation);
        // The cast expects the check-mark resource to load as a GifDrawable; the listener lets
        // onAnimationCompleted stop it after one loop.
        gifFromResource = (GifDrawable) binding.comleteImage.getDrawable();
        gifFromResource.addAnimationListener(this);


        binding.deleteCompleteLayout.setVisibility(View.VISIBLE);
        // The list and ads are hidden so that only the completion view remains on screen.
        binding.rootLayout.setVisibility(View.GONE);
        binding.adLayout.setVisibility(View.GONE);

    }

    /*
     * This Method is used To restart
     * service to run again for new data
     */

    public void startService() {

        // From Android O, services are started with startForegroundService, and each started
        // service must then call startForeground shortly afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(DuplicatePhotosActivity.this, LoadDataService.class));
            startForegroundService(new Intent(DuplicatePhotosActivity.this, VideoDataService.class));
            startForegroundService(new Intent(DuplicatePhotosActivity.this, MusicDataService.class));

        } else {
            startService(new Intent(DuplicatePhotosActivity.this, LoadDataService.class));
            startService(new Intent(DuplicatePhotosActivity.this, VideoDataService.class));
            startService(new Intent(DuplicatePhotosActivity.this, MusicDataService.class));
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before the superclass closes the screen, and the flag is cleared after
        // use.
        if (isDelete) {
            isDelete = false;
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The sort item is consumed without any action.
            case R.id.action_sort_by:

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        // Loops are numbered from 0, so playback stops when the first loop ends and the check mark
        // plays only once.
        if (loopNumber == 0) {
            gifFromResource.stop();
        }
    }

    public void loadNativeAd() {
        // Each network gets its own native ad layout inside the same frame.
        if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
            loadAds.loadNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified);
        } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
            loadAds.loadfacebookNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified_facebook);
        } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
            loadAds.loadAppNextNativeAd(binding.adFrameLayout, binding.advertizeLayout, R.layout.ads_unified_app_next);
        }
    }
}
