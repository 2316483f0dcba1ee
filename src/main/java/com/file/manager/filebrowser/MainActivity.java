/*
 * Hosts the app's main screen: a navigation drawer, a toolbar, and one content frame (R.id.frame)
 * whose fragment is swapped by an integer index. Drawer clicks, HomeFragment callbacks, LAN
 * connection callbacks and internal codes 101–104 all go through loadFragments, which asks
 * getHomeFragment for the fragment, title and navCurrentIndex. navCurrentIndex is saved in
 * onSaveInstanceState and used by loadFragment to rebuild the same screen after recreation. On a
 * fresh launch with network, and without a purchase, showAd runs a delayed progress dialog and
 * then an interstitial from one of three ad SDKs. onActivityResult handles a Storage Access
 * Framework folder grant (code 3) and the remove-ads screen (code 8).
 */
package com.file.manager.filebrowser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.appthemeengine.util.TintHelper;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.file.manager.filebrowser.Adapters.NavigationExpandableAdapter;
import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkMainFragment;
import com.file.manager.filebrowser.Fragments.GalleryFragment.AllFileTypeFragment;
import com.file.manager.filebrowser.Fragments.GalleryFragment.ImageAlbumFragment;
import com.file.manager.filebrowser.Fragments.HomeFragment;
import com.file.manager.filebrowser.Fragments.MusicFragment;
import com.file.manager.filebrowser.Fragments.NetworkFragment.FtpFileTransferFragment;
import com.file.manager.filebrowser.Fragments.NetworkFragment.LanComputers;
import com.file.manager.filebrowser.Fragments.ProcessViewer;
import com.file.manager.filebrowser.Fragments.SettingFragment1;
import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.StorageFragmentMain;
import com.file.manager.filebrowser.Fragments.VideoFragment;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.Model.NavigationItem;
import com.file.manager.filebrowser.Model.NavigationSubItem;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.StorageAnalyzer;
import com.file.manager.filebrowser.activity.AboutUsActivity;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.activity.RecycleBinActivity;
import com.file.manager.filebrowser.activity.RemoveAdsActivity;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.ads.ToastAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the FragmentChange target for HomeFragment, the SMB connection listener for LanComputers
 * and the child-click listener for the drawer's Network group. Each of these paths ends in
 * loadFragments.
 */
public class MainActivity extends BaseActivity implements FragmentChange, LanComputers.SmbConnectionListener, OnItemClickListner {
    public static final String FG_TAG_AUDIO = "audio_fragment";
    public static final String FG_TAG_HOME = "fragment_home";
    public static final String FG_TAG_DEVICE = "device_fragment";
    public static final String FG_TAG_SDCARD = "sdcard_fragment";
    public static final String FG_TAG_BOOKMARK = "bookmark_fragment";
    public static final String FG_TAG_GALLARY = "gallary_fragment";
    public static final String FG_TAG_VIDEO = "video_fragment";
    public static final String FG_TAG_LAN_CONNECTION = "lanconnetion_fragment";
    public static final String FG_TAG_DOWNLOAD = "download_fragment";
    public static final String FG_TAG_ZIP = "doc_fragment";
    public static final String FG_TAG_DOC = "doc_fragment";
    public static final String FG_TAG_APK = "apk_fragment";
    public static final String FG_TAG_NETWORK = "network_fragment";
    private static final String FG_TAG_SETTING = "setting_fragment";
    private static final String FG_TAG_HELP = "help_fragment";
    private static final String FG_TAG_PROCESSVIEWER = "processviewer";
    private static ArrayList<? extends Parcelable> oparrayList;
    private static ArrayList<? extends Parcelable> COPY_PATH;
    private static ArrayList<? extends Parcelable> MOVE_PATH;
    /**
     * Set from outside this class. onKeyDown passes key events to it only while the drawer is
     * closed and the field is non-null.
     */
    public static ButtonBackPressListener buttonBackPressListener;
    /**
     * Assigned in onCreate after setContentView. Because these are static, they are reachable
     * without an activity reference and point at the views of the MainActivity created most
     * recently.
     */
    public static ImageView selectAll;
    public static LinearLayout selectAllLayout;
    public static TextView selectTextView;

    public String oppathe = "", oppathe1 = "";
    public int operation;
    /**
     * navCurrentIndex is a variable using for memorize nav item selected
     */
    public static int navCurrentIndex;
    /**
     * navTitles is a String Array using for get Title for every Nav Item
     */
    private String[] navTitles;
    /**
     * navIcons is a TypedArray using for get Icons for every Nav Item
     */
    private TypedArray navIcons;
    /**
     * nav_recyclerView is a RecyclerView represents Navigation View in MainActivity
     */
    private RecyclerView nav_recyclerView;
    public static Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private TextView lblFreeStorage;
    private int file_count;
    private int folder_count;

    /**
     * Tags are indexed by the same numbers that getHomeFragment switches on. loadFragment on
     * restore, the drawer group handler and the footer buttons all look up a tag here by index, so
     * its 13 entries (indices 0–12) limit which indices can be used that way.
     */
    String[] FG_TAG_ARRAY = {FG_TAG_HOME, FG_TAG_DEVICE, FG_TAG_SDCARD, FG_TAG_DOWNLOAD, FG_TAG_BOOKMARK, FG_TAG_NETWORK,
            FG_TAG_GALLARY, FG_TAG_AUDIO, FG_TAG_VIDEO, FG_TAG_DOC, FG_TAG_APK, FG_TAG_SETTING, FG_TAG_HELP, FG_TAG_ZIP, FG_TAG_DEVICE};
    /**
     * Read from the launch intent's "openprocesses" extra only on a fresh start. When true, the
     * process viewer (code 101) opens instead of Home.
     */
    boolean openprocesses = false;
    /**
     * Set by addConnection just before loadFragments(102), which passes it to the storage fragment
     * as "FullPath". It starts empty.
     */
    private String SMBPath = "";
    boolean isDarkTheme;
    /**
     * Filled by the BookmarkMainFragment listener before it loads code 103, which forwards it as
     * "FullPath".
     */
    private String BookmarkPath = "";
    /**
     * Filled by the Compression listener before it loads code 104, which forwards it as
     * "FullPath".
     */
    private String extractFilePath = "";
    /**
     * Copy of onCreate's bundle. loadFragment uses it to tell a fresh start (null) from a
     * recreation.
     */
    private Bundle savedInstanceState = null;
    private boolean readyToPurchase = false;
    int adLoadCount = 0;
    LoadAds loadAds;
    String showPlateForm;
    /**
     * isFirstTimeAppLaunch is read once in onCreate. The ad-close callbacks write the preference
     * but not this field, so the remove-ads prompt can only fire in a later session, after the
     * stored flag has become true. isLan is set by onItemClick and chooses between LAN and FTP for
     * index 3.
     */
    boolean isAppPurchase = false, isFirstTimeAppLaunch, isLan = false;
    Handler mHandler;
    Runnable mPendingRunnable;
    /**
     * Counts closed interstitials. It is loaded from "pref_show_ad_count" and saved again after
     * every close.
     */
    int showRemoveAdCount;
    FrameLayout frame, homeFrame;
    LinearLayout settingLayout, helpLayout, rateLayout, aboutLayout, navigationLayout;
    TextView divider;
    ImageView settingIcon, helpIcon, rateIcon, aboutIcon;
    /**
     * Kept in step by the group expand/collapse listener. The group click handler uses it to shift
     * flat positions by the two Network children.
     */
    boolean isExpanded = false;
    /**
     * The non-cancelable progress dialog shown before an interstitial. It is dismissed by the
     * delayed runnable, by ShowPrelodedAd on load failure, or in onDestroy.
     */
    AlertDialog dialog;
    AlertDialog.Builder builder;
    FirebaseAnalytics firebaseAnalytics;
    NavigationExpandableAdapter navigationExpandableAdapter;

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing progress dialog before the activity goes away. A dialog left
        // attached to a destroyed activity window is reported as a leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O, any orientation lock from the manifest or theme is cleared to
        // UNSPECIFIED. On O and later the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.activity_main);
        // Read before setupDrawer, which picks its divider, background and icon tint colours from
        // this flag.
        isDarkTheme = ATEUtil.getATEKey(MainActivity.this).equals("dark_theme");
        loadAds = LoadAds.getInstance(MainActivity.this);
        showPlateForm = PreferencesUtils.getShowPlateformAd(MainActivity.this);
        mHandler = new Handler();
        // Must be set before loadFragment, because every getHomeFragment branch except 101 logs a
        // VIEW_ITEM event through this object.
        firebaseAnalytics = AppController.getFirebaseAnalytics();
        toolbar = findViewById(R.id.toolbar);
        // Stored before loadFragment reads it to decide between a fresh start and a restore.
        this.savedInstanceState = savedInstanceState;
        // Purchase flag, default false. It skips the launch interstitial below.
        isAppPurchase =
                (boolean) PreferencesUtils.getValueFromPreference(
                        MainActivity.this, Boolean.class,
                        "PREF_IN_APP", false);
        isFirstTimeAppLaunch =
                (boolean) PreferencesUtils.getValueFromPreference(
                        MainActivity.this, Boolean.class,
                        "pre_first_time_app_launch", false);
        // Starts at 0 when no count has been stored yet.
        showRemoveAdCount = (int) PreferencesUtils.getValueFromPreference(MainActivity.this, Integer.class, "pref_show_ad_count", 0);
        // The toolbar becomes the action bar before setupDrawer, whose ActionBarDrawerToggle is
        // bound to this same toolbar.
        setSupportActionBar(toolbar);
        setupDrawer();
        // A failure while building or committing the first fragment is only printed. onCreate
        // still binds the selection views and runs the ad check.
        try {
            loadFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment transaction above is committed asynchronously, so these statics are
        // assigned before the new fragment's views are created.
        selectAll = findViewById(R.id.selectAll);
        selectAllLayout = findViewById(R.id.selectAllLayout);
        selectTextView = findViewById(R.id.selectTextView);

        frame = findViewById(R.id.frame);
        homeFrame = findViewById(R.id.homeFrame);

        // No launch ad when the app is purchased or when this start follows a theme change. The
        // theme flag is cleared only here, after loadFragment has already used it to open Settings
        // (index 9).
        if (isAppPurchase || Constants.isChangeTheme) {
            Constants.isChangeTheme = false;
        } else {
            // With no active connected network the interstitial is skipped entirely for this
            // launch.
            if (isNetworkAvailable()) {
                showAd();
            }
        }
    }

    /**
     * Picks the ad SDK from the stored platform key, attaches a close listener at once, and 5.5 s
     * later decides whether to show the progress dialog. showAdDailog then waits another 2 s
     * before ShowPrelodedAd, so a loaded ad appears about 7.5 s after onCreate. If the key matches
     * none of the three constants, nothing is scheduled or attached.
     */
    public void showAd() {
        if (showPlateForm.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
            // Fetched once, before the delay. The runnable checks this same instance, not whatever
            // LoadAds holds 5.5 s later.
            InterstitialAd interstitialAd = loadAds.getIntersialAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Four outcomes. No ad object or not yet loaded: only loadAds is re-fetched
                    // and no dialog appears. Load failed, or loaded: the dialog is shown. In the
                    // failed case ShowPrelodedAd later just dismisses it.
                    if (interstitialAd == null) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else if (loadAds.isAdLoadFaild) {
                        showAdDailog();
                    } else if (!interstitialAd.isLoaded()) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else {
                        showAdDailog();
                    }
                }
            }, 5500);

            // The listener is attached immediately, before the delayed show, so the close callback
            // is in place by the time the ad can appear.
            if (interstitialAd != null) {
                interstitialAd.setAdListener(new ToastAdListener(this) {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The first close ever only writes the stored flag. The in-memory
                        // isFirstTimeAppLaunch stays false, so the check below cannot pass in this
                        // session.
                        if (!isFirstTimeAppLaunch) {
                            PreferencesUtils.saveToPreference(
                                    MainActivity.this,
                                    "pre_first_time_app_launch", true);
                        }
                        // Incremented and saved on every close. For example, a stored 4 becomes 5
                        // and is saved as 5, which triggers the prompt below if the session
                        // started with the flag set.
                        showRemoveAdCount++;
                        PreferencesUtils.saveToPreference(MainActivity.this, "pref_show_ad_count", showRemoveAdCount);
                        // At exactly 5 the in-memory counter resets to 0, but the preference keeps
                        // 5 until the next close saves 1. A count that somehow passes 5 without
                        // stopping there never triggers again, since the test is equality.
                        if (isFirstTimeAppLaunch && showRemoveAdCount == 5) {
                            showRemoveAdCount = 0;
                            Bundle args = new Bundle();
                            args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Remove Ad");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                            // Request code 8 is handled in onActivityResult, which reloads Home
                            // and stores a purchase reported through "is_app_purchase".
                            startActivityForResult(new Intent(MainActivity.this, RemoveAdsActivity.class)
                                    .putExtra("is_ad_close", true), 8);
                        }
                    }
                });
            }

        } else if (showPlateForm.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
            // Same flow as the first branch, using this SDK's isAdLoaded check and its
            // onInterstitialDismissed callback for the counter logic.
            com.facebook.ads.InterstitialAd facebookIntersialAd = loadAds.getFacebookIntersialAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (facebookIntersialAd == null) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else if (loadAds.isAdLoadFaild) {
                        showAdDailog();
                    } else if (!facebookIntersialAd.isAdLoaded()) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else {
                        showAdDailog();
                    }
                }
            }, 5500);

            if (facebookIntersialAd != null) {
                facebookIntersialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    // Only this callback has behaviour. The counter and first-launch rules match
                    // the first branch exactly.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        if (!isFirstTimeAppLaunch) {
                            PreferencesUtils.saveToPreference(
                                    MainActivity.this,
                                    "pre_first_time_app_launch", true);
                        }
                        showRemoveAdCount++;
                        PreferencesUtils.saveToPreference(MainActivity.this, "pref_show_ad_count", showRemoveAdCount);
                        if (isFirstTimeAppLaunch && showRemoveAdCount == 5) {
                            showRemoveAdCount = 0;
                            Bundle args = new Bundle();
                            args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Remove Ad");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                            startActivityForResult(new Intent(MainActivity.this, RemoveAdsActivity.class)
                                    .putExtra("is_ad_close", true), 8);
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
            }
        } else if (showPlateForm.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
            // Third SDK, same flow. Its interstitial exposes only a close callback, registered
            // through setOnAdClosedCallback.
            Interstitial interstitialAd = loadAds.getAppNextIntersialAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd == null) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else if (loadAds.isAdLoadFaild) {
                        showAdDailog();
                    } else if (!interstitialAd.isAdLoaded()) {
                        loadAds = LoadAds.getInstance(MainActivity.this);
                    } else {
                        showAdDailog();
                    }
                }
            }, 5500);

            if (interstitialAd != null) {
                // Runs the same first-launch flag update and 5-close remove-ads prompt as the
                // other two branches.
                interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        if (!isFirstTimeAppLaunch) {
                            PreferencesUtils.saveToPreference(
                                    MainActivity.this,
                                    "pre_first_time_app_launch", true);
                        }
                        showRemoveAdCount++;
                        PreferencesUtils.saveToPreference(MainActivity.this, "pref_show_ad_count", showRemoveAdCount);
                        if (isFirstTimeAppLaunch && showRemoveAdCount == 5) {
                            showRemoveAdCount = 0;
                            Bundle args = new Bundle();
                            args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Remove Ad");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                            startActivityForResult(new Intent(MainActivity.this, RemoveAdsActivity.class)
                                    .putExtra("is_ad_close", true), 8);
                        }
                    }
                });
            }

        }
    }

    /**
     * Called from showAdDailog's delayed runnable, after the progress dialog has been dismissed.
     * Shows the current interstitial of the chosen SDK if it is loaded. Otherwise, when LoadAds
     * reports a failed load, it dismisses the dialog again unless the activity is finishing.
     */
    public void ShowPrelodedAd() {
        if (showPlateForm.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
            InterstitialAd interstitialAd = loadAds.getIntersialAd();
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (loadAds.isAdLoadFaild) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        } else if (showPlateForm.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
            com.facebook.ads.InterstitialAd interstitialAd = loadAds.getFacebookIntersialAd();
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                if (loadAds.isAdLoadFaild) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        } else if (showPlateForm.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
            Interstitial interstitialAd = loadAds.getAppNextIntersialAd();
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.showAd();
            } else {
                if (loadAds.isAdLoadFaild) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
        // Re-fetched after every attempt, whether or not an ad was shown, so the next caller sees
        // the current LoadAds instance.
        loadAds = LoadAds.getInstance(MainActivity.this);
    }

    /**
     * Builds the progress dialog from R.layout.dialog_progress and schedules ShowPrelodedAd 2 s
     * later. The dialog is not cancelable, so the user cannot close it. Only the runnable,
     * ShowPrelodedAd or onDestroy dismiss it.
     */
    public void showAdDailog() {
        try {
            View promptsView =
                    getLayoutInflater().inflate(R.layout.dialog_progress, null);
            builder = new AlertDialog.Builder(MainActivity.this);
            builder.setView(promptsView);
            builder.setCancelable(false);
            // Each call replaces the dialog field. A dialog from an earlier call that is still
            // showing is no longer referenced by onDestroy.
            dialog = builder.create();

            // After 2 s, and only if the activity is not finishing, the dialog is closed first and
            // then the ad is shown, so the ad never appears under the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ShowPrelodedAd();
                    }
                }
            }, 2000);
            try {
                // Shown only when it is not already showing and the activity is alive. Errors from
                // show are printed and do not cancel the delayed runnable.
                if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes through the static toolbar. getHomeFragment calls this for every index it handles.
     */
    public void setActionBarTitle(String title) {
        toolbar.setTitle(title);
    }


    /**
     * Save current tab position (Home, LAN, SMB... etc)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index stored under "selectitem" is read back by loadFragment when the activity is
        // recreated.
        outState.putInt("selectitem", navCurrentIndex);
    }

    //If savedInstanceState contains current item (index) that should be re-load when come back from other Fragments
    private void loadFragment() {
        // On a fresh start the choice order is: process-viewer extra (101), then a pending theme
        // change (Settings, 9), otherwise Home (0).
        if (savedInstanceState == null) {
            openprocesses = getIntent().getBooleanExtra("openprocesses", false);
            if (openprocesses) {
                navCurrentIndex = 101;
                loadFragments(navCurrentIndex, FG_TAG_PROCESSVIEWER);
            } else {
                if (Constants.isChangeTheme) {
                    navCurrentIndex = 9;
                    loadFragments(navCurrentIndex, FG_TAG_SETTING);
                } else {
                    navCurrentIndex = 0;
                    loadFragments(navCurrentIndex, FG_TAG_HOME);
                }
            }
        } else {
            // On recreation a missing key falls back to 0 (Home). Code 101 has no entry in
            // FG_TAG_ARRAY, so it is handled separately with FG_TAG_PROCESSVIEWER.
            navCurrentIndex = savedInstanceState.getInt("selectitem", 0);
            if (navCurrentIndex != 101) {
                loadFragments(navCurrentIndex, FG_TAG_ARRAY[navCurrentIndex]);
            } else {
                loadFragments(navCurrentIndex, FG_TAG_PROCESSVIEWER);
            }
        }
    }

    /**
     * Replaces whatever is in R.id.frame with the fragment for the index, tags it, and pushes the
     * transaction on the back stack. getHomeFragment also updates the title, navCurrentIndex and
     * analytics as side effects before the transaction starts.
     */
    public void loadFragments(int index, String tags) {
        Fragment mFragment = getHomeFragment(index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets this run after state has been saved, for example from
        // delayed handlers or onActivityResult, without throwing. Such a transaction can be
        // missing after a restore.
        transaction.replace(R.id.frame, mFragment, tags)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    //According to index(nav item selected) show fragment
    public Fragment getHomeFragment(int index) {
        // Maps an index to a fragment, sets the toolbar title and navCurrentIndex, and logs a
        // VIEW_ITEM event with an item id and content type. Codes 101–104 are internal entry
        // points, 0–14 come from the drawer, Home and the footer, and any other value falls to
        // Home.
        Bundle args = new Bundle();

        switch (index) {
            // The only branch that logs no analytics event.
            case 101:
                setActionBarTitle("Process");
                navCurrentIndex = 101;
                ProcessViewer processViewer = new ProcessViewer();
                return processViewer;

            // Codes 102–104 open InternalStorageTabFragment in a given mode ("Path") at a stored
            // location ("FullPath"). All three report navCurrentIndex as 3, so a recreation
            // restores index 3 rather than the code.
            case 102:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(15));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Network");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Network");
                navCurrentIndex = 3;
                Bundle arg2 = new Bundle();
                arg2.putString("Path", "LanConnection");
                arg2.putString("FullPath", SMBPath);
                InternalStorageTabFragment internalStorageTabFragment2 = new InternalStorageTabFragment();
                internalStorageTabFragment2.setArguments(arg2);
                return internalStorageTabFragment2;

            case 103:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(16));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Bookmark");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Bookmark");
                navCurrentIndex = 3;
                Bundle arg3 = new Bundle();
                arg3.putString("Path", "Bookmark");
                arg3.putString("FullPath", BookmarkPath);
                InternalStorageTabFragment internalStorageTabFragment3 = new InternalStorageTabFragment();
                internalStorageTabFragment3.setArguments(arg3);
                return internalStorageTabFragment3;

            case 104:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(17));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Compression");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Compression");
                navCurrentIndex = 3;
                Bundle arg4 = new Bundle();
                arg4.putString("Path", "Compression");
                arg4.putString("FullPath", extractFilePath);
                InternalStorageTabFragment zipFragment = new InternalStorageTabFragment();
                zipFragment.setArguments(arg4);
                return zipFragment;

            // Home registers this activity as its FragmentChange listener, so its tiles call back
            // into OnFragmentChange and loadFragments.
            case 0:
                setActionBarTitle(getString(R.string.app_name));
                navCurrentIndex = 0;
                args.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Home");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setFragmentChangeListner(this);
                return homeFragment;

            case 1:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(1));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Download");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Download");
                navCurrentIndex = 1;
                Bundle arg5 = new Bundle();
                // Download mode passes only "Path"; unlike 102–104 there is no "FullPath".
                arg5.putString("Path", "Download");
                InternalStorageTabFragment internalStorageTabFragment = new InternalStorageTabFragment();
                internalStorageTabFragment.setArguments(arg5);
                return internalStorageTabFragment;

            case 2:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(2));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Bookmark");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Bookmark");
                navCurrentIndex = 2;
                BookmarkMainFragment bookmarkMainFragment = new BookmarkMainFragment();
                // Choosing a bookmark stores its path and loads code 103. getHomeFragment for 103
                // reads BookmarkPath at that moment, so the field must be set first, as it is
                // here.
                bookmarkMainFragment.setBookmarkListener(bookmarkPath -> {
                    BookmarkPath = bookmarkPath;
                    loadFragments(103, FG_TAG_BOOKMARK);
                });
                return bookmarkMainFragment;

            case 3:
                navCurrentIndex = 3;
                // isLan is set by onItemClick from the Network child that was tapped. Index 3
                // reached another way uses whatever value remains, false at first, which means
                // FTP.
                if (isLan) {
                    args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(3));
                    args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "LAN");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                    setActionBarTitle("LAN");
                    LanComputers lanComputers = new LanComputers();
                    return lanComputers;
                } else {
                    args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(3));
                    args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "FTP");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                    setActionBarTitle("FTP");
                    // The FTP root comes from "pref_ftp_path", defaulting to external storage.
                    String str = (String) PreferencesUtils.getValueFromPreference(MainActivity.this, String.class, "pref_ftp_path", Environment.getExternalStorageDirectory().toString());
                    // A stored empty string also falls back to the external storage root.
                    return FtpFileTransferFragment.show(str.isEmpty() ? Environment.getExternalStorageDirectory().toString() : str);
                }

            case 4:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(4));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Gallery");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle(getString(R.string.title_images));
                navCurrentIndex = 4;
                ImageAlbumFragment imageFragment = new ImageAlbumFragment();
                return imageFragment;

            case 5:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(5));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Music");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                // The full-screen ad runs only while Constants.isMusicAdLoad is false. Once set,
                // later Music visits skip it.
                if (!Constants.isMusicAdLoad) {
                    loadAds.showFullAd(1);
                    Constants.isMusicAdLoad = true;
                }
                setActionBarTitle("Music");
                navCurrentIndex = 5;
                MusicFragment musicFragment = new MusicFragment();
                return musicFragment;

            case 6:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(6));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Video");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                // Unlike Music, Video calls showFullAd on every visit.
                loadAds.showFullAd(5);
                setActionBarTitle(getString(R.string.title_videos));
                navCurrentIndex = 6;
                VideoFragment videoFragment = new VideoFragment();
                return videoFragment;

            case 7:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(7));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Documents");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Documents");
                navCurrentIndex = 7;
                // The fragment is built by newInstance with type "Doc".
                return AllFileTypeFragment.newInstance("Doc", "");

            case 8:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(8));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Apk");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Apk");
                navCurrentIndex = 8;
                // Same pattern as Documents, with type "Apk".
                return AllFileTypeFragment.newInstance("Apk", "");

            case 9:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(9));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Setting");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Setting");
                navCurrentIndex = 9;
                SettingFragment1 settingFragment1 = new SettingFragment1();
                return settingFragment1;

            case 10:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(10));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Help");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);

                // FileUtil.FileOperation chooses between the storage analyzer and the mail intent.
                // In the mail case no help fragment exists and Home is returned.
                if (FileUtil.FileOperation) {
                    setActionBarTitle("Storage Analyzer");
                    navCurrentIndex = 10;
                    StorageAnalyzer fragment = new StorageAnalyzer();
                    return fragment;
                } else {
                    try {
                        // Builds a send intent with the address from R.string.email and the app
                        // name as subject, typed message/rfc822 so mail apps handle it.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        email.setType("message/rfc822");
                        // Limiting the intent to one package makes startActivity throw
                        // ActivityNotFoundException when that app is missing. The catch prints it
                        // and Home is still returned.
                        email.setPackage("com.google.android.gm");
                        startActivity(email);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setActionBarTitle("Home");
                    navCurrentIndex = 0;
                    HomeFragment homeFragment1 = new HomeFragment();
                    homeFragment1.setFragmentChangeListner(this);
                    return homeFragment1;
                }

            // Storage screens report their own index, so a restore reloads the same screen.
            case 11:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(11));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Internal Storage");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Storage");
                navCurrentIndex = 11;
                Bundle arg1 = new Bundle();
                arg1.putString("select_tab", "Internal Storage");
                StorageFragmentMain internalStorageFragment = new StorageFragmentMain();
                internalStorageFragment.setArguments(arg1);
                return internalStorageFragment;

            case 12:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(12));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "External Storage");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Storage");
                navCurrentIndex = 12;
                Bundle arg21 = new Bundle();
                arg21.putString("select_tab", "Sdcard Storage");
                StorageFragmentMain storageFragmentMain = new StorageFragmentMain();
                storageFragmentMain.setArguments(arg21);
                return storageFragmentMain;

            case 13:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(13));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Compression");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Compression");
                // The listener lets the Zip list open an archive: it stores the path and loads
                // code 104, which reads extractFilePath.
                navCurrentIndex = 13;
                AllFileTypeFragment.OpenExtractFileListner openExtractFileListner = new AllFileTypeFragment.OpenExtractFileListner() {
                    @Override
                    public void openExtractFile(String path) {
                        extractFilePath = path;
                        loadFragments(104, FG_TAG_ZIP);
                    }
                };
                AllFileTypeFragment allFileTypeFragment = AllFileTypeFragment.newInstance("Zip", "");
                allFileTypeFragment.setOpenExtractFileListner(openExtractFileListner);
                return allFileTypeFragment;

            case 14:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(14));
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Files");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Storage");
                navCurrentIndex = 14;
                Bundle arg11 = new Bundle();
                // Same StorageFragmentMain as index 11 with an extra "Path" of "Files".
                arg11.putString("Path", "Files");
                arg11.putString("select_tab", "Internal Storage");
                StorageFragmentMain internalStorageFragment1 = new StorageFragmentMain();
                internalStorageFragment1.setArguments(arg11);
                return internalStorageFragment1;

            // Any unmapped index, for example 99, lands on Home with navCurrentIndex 0.
            default:
                args.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
                args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Home");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                setActionBarTitle("Home");
                navCurrentIndex = 0;
                HomeFragment homeFragment1 = new HomeFragment();
                homeFragment1.setFragmentChangeListner(this);
                return homeFragment1;

        }
    }

    /**
     * Returns the frame's current fragment only when it is a StorageFragmentMain, otherwise null.
     */
    public StorageFragmentMain getFragment() {
        Fragment dFragment = getDFragment();
        if (dFragment == null) {
            return null;
        }
        if (dFragment instanceof StorageFragmentMain) {
            return (StorageFragmentMain) dFragment;
        }
        return null;
    }

    /**
     * Looks up the fragment by container id. Right after loadFragments this can still return the
     * previous fragment until the asynchronous commit runs.
     */
    public Fragment getDFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of a Storage Access Framework folder request. The previously stored "URI" is read
        // first.
        if (requestCode == 3) {
            Uri treeUri = null;
            String persisted_uri = (String) PreferencesUtils.getValueFromPreference(MainActivity.this, String.class, "URI", null);
            Uri persistedUri = persisted_uri != null ? Uri.parse(persisted_uri) : null;
            if (resultCode == RESULT_OK) {
                // Get Uri from Storage Access Framework.
                treeUri = intent.getData();
                // Persist URI - this is required for verification of writability.
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(MainActivity.this, "URI", treeUri.toString());
                }
            } else {
                if (treeUri != null) {
                    // If not confirmed SAF, or if still not writable, then revert settings.
                    PreferencesUtils.saveToPreference(MainActivity.this, "URI", persistedUri.toString());
                }
                // On cancel or failure nothing more happens and no permission is taken.
                return;
            }
            // Persist access permissions.
            final int takeFlags = intent.getFlags()
                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // A refused persist, such as a SecurityException, is only printed. The URI string
            // stays saved.
            try {
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Remove-ads screen result. With RESULT_OK and an intent, Home is reloaded. PREF_IN_APP is
        // saved only when the extra says a purchase happened.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    loadFragments(0, FG_TAG_HOME);
                    if (intent.getBooleanExtra("is_app_purchase", false)) {
                        PreferencesUtils.saveToPreference(getApplicationContext(),
                                "PREF_IN_APP", true);
                    }
                }
            }
        }
    }

    /**
     * Binds the drawer views, applies theme colours, builds the expandable navigation list, and
     * wires group clicks, Network child clicks, the footer buttons and expand-state tracking.
     */
    private void setupDrawer() {

        mDrawerLayout = findViewById(R.id.drawer_layout);
        settingLayout = findViewById(R.id.settingLayout);
        helpLayout = findViewById(R.id.helpLayout);
        divider = findViewById(R.id.divider);
        navigationLayout = findViewById(R.id.navigationLayout);
        settingIcon = findViewById(R.id.settingIcon);
        helpIcon = findViewById(R.id.helpIcon);
        rateIcon = findViewById(R.id.rateIcon);
        aboutIcon = findViewById(R.id.aboutIcon);
        rateLayout = findViewById(R.id.rateLayout);
        aboutLayout = findViewById(R.id.aboutLayout);
        // Description resource ids of 0 give the toggle no accessibility strings. The overridden
        // callbacks only call super.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, 0, 0) {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();
        // navDrawerItems and navDrawerIcons are parallel arrays: icon i belongs to title i. A
        // missing icon gives resource id -1.
        navTitles = getResources().getStringArray(R.array.navDrawerItems);
        navIcons = getResources().obtainTypedArray(R.array.navDrawerIcons);
        nav_recyclerView = findViewById(R.id.nav_recyclerView);

        if (isDarkTheme) {
            divider.setBackgroundColor(ContextCompat.getColor(this, R.color.md_divider_white));
            navigationLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            TintHelper.setTint(settingIcon, ContextCompat.getColor(this, R.color.white));
            TintHelper.setTint(helpIcon, ContextCompat.getColor(this, R.color.white));
            TintHelper.setTint(rateIcon, ContextCompat.getColor(this, R.color.white));
            TintHelper.setTint(aboutIcon, ContextCompat.getColor(this, R.color.white));
        } else {
            divider.setBackgroundColor(ContextCompat.getColor(this, R.color.md_divider_black));
            navigationLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            TintHelper.setTint(settingIcon, ContextCompat.getColor(this, R.color.black));
            TintHelper.setTint(helpIcon, ContextCompat.getColor(this, R.color.black));
            TintHelper.setTint(rateIcon, ContextCompat.getColor(this, R.color.black));
            TintHelper.setTint(aboutIcon, ContextCompat.getColor(this, R.color.black));
        }
        List<NavigationItem> navigationItemList = new ArrayList<>();
        List<NavigationSubItem> childItems = new ArrayList<>();
        for (int i = 0; i < navTitles.length; i++) {
            // Only the entry whose title equals R.string.network gets children, LAN and FTP, in
            // that order. onItemClick treats child id 0 as LAN.
            if (navTitles[i].equals(getString(R.string.network))) {
                childItems.add(new NavigationSubItem(getString(R.string.title_lan), R.drawable.ic_lan));
                childItems.add(new NavigationSubItem(getString(R.string.title_ftp), R.drawable.ic_ftp));
                navigationItemList.add(new NavigationItem(navTitles[i], childItems, navIcons.getResourceId(i, -1)));
            } else {
                navigationItemList.add(new NavigationItem(navTitles[i], new ArrayList<>(), navIcons.getResourceId(i, -1)));
            }
        }

        navigationExpandableAdapter = new NavigationExpandableAdapter(this, navigationItemList);
        navigationExpandableAdapter.setOnChildClickListener(this);
        nav_recyclerView.setAdapter(navigationExpandableAdapter);
        nav_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nav_recyclerView.setNestedScrollingEnabled(false);
        // Turning off change animations stops the default cross-fade when group rows are rebound
        // on expand or collapse.
        RecyclerView.ItemAnimator itemAnimator = nav_recyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Turns an adapter flat position into a getHomeFragment index 250 ms later on the main
        // thread. Flat positions count visible rows, so the two Network children shift later
        // groups by 2 while expanded.
        navigationExpandableAdapter.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(int flatPos) {
                // A one-element array lets the inner Runnable reassign the captured position.
                final int[] flatPos1 = {flatPos};
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the raw position before mapping: position 2, the Network
                        // group, leaves the drawer open so its children can be picked.
                        if (flatPos1[0] != 2) {
                            mDrawerLayout.closeDrawer(GravityCompat.START);
                        }

                        // While expanded, positions after the two children first drop by 2, so
                        // they map as the same groups do when collapsed. For example, expanded
                        // position 5 becomes 3, the Recycle Bin.
                        if (isExpanded) {
                            if (flatPos1[0] > 3) {
                                flatPos1[0] = flatPos1[0] - 2;
                            }
                        }
                        // Collapsed examples: 1→2 (Bookmark), 2→3 (Network), 3→9 (Recycle Bin),
                        // 4→10→index 9, 7→13→index 12. Position 0 stays 0 (Home).
                        if (flatPos1[0] == 1 || flatPos1[0] == 2) {
                            flatPos1[0] = flatPos1[0] + 1;
                        } else if (flatPos1[0] == 3 || flatPos1[0] == 4 || flatPos1[0] == 5 || flatPos1[0] == 6 || flatPos1[0] == 7) {
                            flatPos1[0] = flatPos1[0] + 6;
                        }

                        // Mapped value 3 is the Network group itself. Nothing loads; its children
                        // act through onItemClick.
                        if (flatPos1[0] == 3) {
                            // Network group only expands; its children are handled by onItemClick
                        } else if (flatPos1[0] == 9) {
                            Bundle args = new Bundle();
                            args.putString(FirebaseAnalytics.Param.ITEM_ID, "9");
                            args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Recycle Bin");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, args);
                            startActivity(new Intent(MainActivity.this, RecycleBinActivity.class));
                        } else if (flatPos1[0] > 9) {
                            loadFragments(flatPos1[0] - 1, FG_TAG_ARRAY[flatPos1[0] - 1]);
                        } else {
                            loadFragments(flatPos1[0], FG_TAG_ARRAY[flatPos1[0]]);
                        }
                    }
                }, 250);
                return false;
            }
        });
        // Footer button. It loads Settings directly and does not depend on the drawer list
        // positions.
        settingLayout.setOnClickListener(v -> {
            loadFragments(9, FG_TAG_ARRAY[9]);
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        // Index 10 gives the storage analyzer or the mail intent with Home, depending on
        // FileUtil.FileOperation.
        helpLayout.setOnClickListener(v -> {
            loadFragments(10, FG_TAG_ARRAY[10]);
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        aboutLayout.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        // Opens this package's store details page through ACTION_VIEW. With no app to handle it,
        // startActivity throws and the drawer is not closed.
        rateLayout.setOnClickListener(v -> {
            String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent ri = new Intent(Intent.ACTION_VIEW);
            ri.setData(Uri.parse(link));
            startActivity(ri);
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });

        // Keeps isExpanded in step with the Network group, the only group with children, for the
        // position shift above.
        navigationExpandableAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                isExpanded = true;
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                isExpanded = false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Only closes an open drawer. With the drawer closed, this method does nothing and does
        // not call super, so it never finishes the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer closed, the key goes to buttonBackPressListener if one is set. The key
        // code is not checked, so any key is forwarded, not only Back.
        try {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                if (navCurrentIndex <= 1 || navCurrentIndex >= 4 || navCurrentIndex <= 8) {
                    if (buttonBackPressListener != null) {
                        buttonBackPressListener.onButtonBackPressed(keyCode, event);
                    }
                } else {
                    if (buttonBackPressListener != null) {
                        buttonBackPressListener.onButtonBackPressed(keyCode, event);
                    }
                    navCurrentIndex = 0;
                    loadFragments(navCurrentIndex, FG_TAG_HOME);
                }
            }
        } catch (Exception e) {
            // An exception from the listener or the fragment load is printed, and normal key
            // handling still follows.
            e.printStackTrace();
        }

        // super still runs after the drawer or listener handling, so default key processing is
        // never suppressed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * HomeFragment's callback. It goes straight to loadFragments with the index and tag Home
     * supplies.
     */
    @Override
    public void OnFragmentChange(int index, String tags) {
        loadFragments(index, tags);
    }

    @Override
    public void addConnection(boolean edit, String oldtitle, String path, String accessintent,
                              String password) {
        try {
            // Only the path is kept. The other parameters are ignored, and code 102 opens the
            // storage fragment on that SMB path.
            SMBPath = path;
            loadFragments(102, FG_TAG_LAN_CONNECTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteConnection(String title, String path) {
    }

    /**
     * Implemented outside this class and stored in the static buttonBackPressListener. It receives
     * every key event that arrives while the drawer is closed.
     */
    public interface ButtonBackPressListener {
        void onButtonBackPressed(int keycode, KeyEvent event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.storage_menu, menu);
        MenuItem addItem = (MenuItem) menu.findItem(R.id.menu_addblock);
        // Re-read from preferences each time the menu is built, so a purchase saved in
        // onActivityResult hides the item once the menu is re-created.
        boolean isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(
                MainActivity.this, Boolean.class,
                "PREF_IN_APP", false);
        if (isAppPurchase) {
            addItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Network child click: id 0 (the LAN child) selects LAN, any other id FTP. Index 3 is then
     * loaded and the drawer closed.
     */
    @Override
    public void onItemClick(int id) {
        if (id == 0)
            isLan = true;
        else
            isLan = false;
        loadFragments(3, FG_TAG_ARRAY[3]);
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports connected. No active
        // network, such as airplane mode, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
