/*
 * Base screen that applies the saved light or dark theme, loads ad settings from Firebase Remote
 * Config and gathers storage usage figures into static fields of Constants. onCreate registers
 * config defaults and, once they are set, calls loadMyAdIds, which reads the ad platform and its
 * ids, saves them to preferences and starts a new fetch for later runs. When both storage
 * permissions are granted, the first onCreate in the process starts getStorageDetails, whose
 * listeners write internal and then SD card figures and refresh the cleaner screen's pager if it
 * exists.
 */
package com.file.manager.filebrowser.activity;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.afollestad.appthemeengine.ATEActivity;
import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.Permission;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.StorageDetails;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.cleanCacheModule.CleanerActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends ATEActivity implements ATEActivityThemeCustomizer {
    public static final String TAG = "Documents";
    /**
     * Set only by the internal storage load; the SD card load leaves it alone.
     */
    public static boolean isLoadComplete = false;
    String bannerAd;
    private Futils futils;
    String intersialAd;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    String nativeAd;
    /**
     * Holds the platform name, which is also used as the Remote Config key whose string carries
     * that platform's JSON of ad ids.
     */
    String showPlateForm;
    StorageDetails storageDetails;
    public String unitId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
         FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        this.mFirebaseRemoteConfig.setConfigSettings(configSettings);
        this.storageDetails = new StorageDetails(this);
        this.futils = new Futils();
        // Defaults must be in place before loadMyAdIds reads values, so an unfetched config still
        // yields the bundled ad settings: the ads are set up once they are.
        this.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_confing_defaults).addOnCompleteListener(this, task -> loadMyAdIds());
        // Constants.isLoadStorageDetails is set before the load starts and is never cleared here,
        // so later onCreate calls skip the load even if it has not finished.
        if (Permission.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && Permission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !Constants.isLoadStorageDetails) {
            Constants.isLoadStorageDetails = true;
            getStorageDetails();
        }
    }

    public void loadMyAdIds() {
        this.showPlateForm = this.mFirebaseRemoteConfig.getString(Constats.SHOW_PLATEFORM_AD_KEY);
                // Two-step lookup: the platform name read above is itself the key here. If this
                // value is not a JSON object, the JSONObject constructor throws and nothing below
                // is saved.
                String id = this.mFirebaseRemoteConfig.getString(this.showPlateForm);
        try {
            JSONObject jsonObject = new JSONObject(id);
            this.unitId = jsonObject.getString(Constats.UNIT_AD_KEY);
            this.nativeAd = jsonObject.getString(Constats.NATIVE_AD_KEY);
            this.bannerAd = jsonObject.getString(Constats.BANNER_AD_KEY);
            this.intersialAd = jsonObject.getString(Constats.INTERSIAL_AD_KEY);
            // Preferences are written only after all four ids parse, so a missing field leaves
            // every stored id unchanged and LoadAds is not started.
            PreferencesUtils.setShowPlateformAd(this,this.showPlateForm);
            PreferencesUtils.setAdMobUnitId(this, this.unitId);
            PreferencesUtils.setBannerAdId(this, this.bannerAd);
            PreferencesUtils.setIntersialAdId(this, this.intersialAd);
            PreferencesUtils.setNativeAdId(this, this.nativeAd);
            // MobileAds is initialised only for the AdMob platform, while LoadAds is reached for
            // any platform whose JSON parsed.
            if (this.showPlateForm.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                MobileAds.initialize(this, this.unitId);
            }
            LoadAds.getInstance(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // activateFetched applies values from an earlier fetch, and fetch(0) asks for fresh values
        // with no cache age; those are only activated by a later call, so new ad ids take effect
        // the next time an activity runs loadMyAdIds.
        this.mFirebaseRemoteConfig.activateFetched();
        this.mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    task.getResult();
                }
            }
        });
    }

    public int getActivityTheme() {
        // Picks the dark style when the dark_theme preference is true; an absent preference counts
        // as false.
        return (boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class, "dark_theme", false) ? R.style.AppThemeDark : R.style.AppTheme;
    }

    protected void onResume() {
        super.onResume();
        // setNavigationBarColor exists only from API 21, hence the version check; the colour
        // follows the same dark_theme preference as the activity theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class, "dark_theme", false)) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.window_background_dark));
            } else {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    public String getATEKey() {
        return ATEUtil.getATEKey(this);
    }

    public void getStorageDetails() {
        this.storageDetails.getStorageSpaceList("InternalStorage", new StorageDetails.LoadCompletedListener() {
            public void onLoadCompleted(HashMap<String, Long> hashMap) {
                // Each get is unboxed straight away, so a result map missing any of these keys
                // throws a NullPointerException. The used share and the total size feed the
                // cleaner's storage pager.
                long totalSpace = hashMap.get("totalSpace");
                long freeSpace = hashMap.get("freeSpace");
                // 100f makes the product a float before dividing, so 150 used of 200 total gives
                // 75.0 rather than a truncated integer; a total of zero gives NaN instead of
                // throwing.
                Constants.internalStorageProgress = (totalSpace - freeSpace) * 100f / totalSpace;
                Constants.internalStorageSize = new Futils().readableFileSize(totalSpace);
                BaseActivity.isLoadComplete = true;
                Constants.internalImageSpace = hashMap.get("imageSpace");
                Constants.internalAudioSpace = hashMap.get("audioSpace");
                Constants.internalVideoSpace = hashMap.get("videoSpace");
                Constants.internalDocumentSpace = hashMap.get("documentSpace");
                Constants.internalApplicationSpace = hashMap.get("applicationSpace");
                Constants.internalOtherSpace = hashMap.get("otherSpace");
                // The cleaner screen's static adapter is null until that screen builds it. Until
                // then the figures stay in Constants for it to read; once it exists, its progress
                // spinner is hidden and its pages are redrawn.
                if (CleanerActivity.storageViewPagerAdapter != null) {
                    CleanerActivity.binding.storageProgerss.setVisibility(View.GONE);
                     CleanerActivity.storageViewPagerAdapter.notifyDataSetChanged();
                }
            }

            public void onLoadstart() {
            }
        });
        // The SD card query runs one second later on the current thread's looper, and whether a
        // card is mounted is checked at that moment, not at call time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (BaseActivity.this.storageDetails.isSDCardMounted()) {
                    BaseActivity.this.storageDetails.getStorageSpaceList("ExternalStorage", new StorageDetails.LoadCompletedListener() {
                        public void onLoadCompleted(HashMap<String, Long> hashMap) {
                            long totalSpace = hashMap.get("totalSpace");
                            long freeSpace = hashMap.get("freeSpace");
                            // Same used-percentage formula as for internal storage; this path
                            // neither sets isLoadComplete nor hides the cleaner spinner.
                            Constants.extrenalStorageProgress = (totalSpace - freeSpace) * 100f / totalSpace;
                            Constants.externalStrorageSize = new Futils().readableFileSize(totalSpace);
                            Constants.externalImageSpace = hashMap.get("imageSpace");
                            Constants.externalAudioSpace = hashMap.get("audioSpace");
                            Constants.externalVideoSpace = hashMap.get("videoSpace");
                            Constants.externalDocumentSpace = hashMap.get("documentSpace");
                            Constants.externalApplicationSpace = hashMap.get("applicationSpace");
                            Constants.externalOtherSpace = hashMap.get("otherSpace");
                            if (CleanerActivity.storageViewPagerAdapter != null) {
                                CleanerActivity.storageViewPagerAdapter.notifyDataSetChanged();
                            }
                        }

                        public void onLoadstart() {
                        }
                    });
                }
            }
        }, 1000);
    }

    public boolean isNetworkAvailable() {
        // With no active network, getActiveNetworkInfo returns null, which yields false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
