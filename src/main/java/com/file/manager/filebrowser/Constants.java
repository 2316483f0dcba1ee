/*
 * Gathers app-wide values in one class: final codes for view sizes, sort orders and view modes,
 * final string keys, and non-final static fields holding shared state. Those fields are static and
 * mutable, so every class in the process reads and writes the same copies, which reset to their
 * initializers only when the process restarts.
 */
package com.file.manager.filebrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the all Constants used in the app.
 */
public class Constants
{

    /**
     * Grid size codes are LARGE_VIEW 1, MEDIUM_VIEW 2 and SMALL_VIEW 3, with LARGE_VIEW declared
     * further down.
     */
    public static final int MEDIUM_VIEW = 2;
    public static final int SMALL_VIEW = 3;
    public static final String PREF_RECYCLE_BIN_DATA = "recycle_bin_data";
    public static final String IS_AD_COLSE = "is_ad_close";
    public static final String IS_APP_PURCHASE = "is_app_purchase";
    public static final int INVALID_RES = -1;
    public static final int LARGE_VIEW = 1;
    public static final String APP_USER_ID = "user_id";
    public static final String APP_API_KEY = "api_key";
    public static final String APP_ICON_KEY = "icon_id";
    public static final String APP_BANNER_KEY = "banner_id";
    public static final String ROOT_ID_PRIMARY_EMULATED = "primary";
    public static final String ROOT_ID_SECONDARY = "secondary";
    /**
     * Its prefix repeats the APPLICATION_ID literal from BuildConfig, and the two are separate
     * literals, so changing one leaves the other as it was.
     */
    public static final String AUTHORITY = "com.file.manager.filebrowser.externalstorage.documents";
    public static final String SHARED_PREFS = "ConnectPreferences";
    public static final String EXTRA_ROOT = "root";
    public static final String EXTRA_CONNECTION_ID = "connection_id";
    public static final String EXTRA_SELECT_ALL_MEDIA = "select_all_media";
    public static final String EXTRA_MEDIA_LIST_SIZE = "media_list_size";
    /**
     * Each list code equals its grid code plus three, so MEDIUM_VIEW 2 pairs with MEDIUM_LIST_VIEW
     * 5.
     */
    public static final int LARGE_LIST_VIEW = 4;
    public static final int MEDIUM_LIST_VIEW = 5;
    public static final int SMALL_LIST_VIEW = 6;
    /**
     * Ascending codes are odd and each descending code is the next even number, so size gives 3
     * and 4.
     */
    public static final int SORT_BY_NAME_ASC = 1;
    public static final int SORT_BY_NAME_DES = 2;
    public static final int SORT_BY_SIZE_ASC = 3;
    public static final int SORT_BY_SIZE_DES = 4;
    public static final int SORT_BY_TYPE_ASC = 5;
    public static final int SORT_BY_TYPE_DES = 6;
    public static final int SORT_BY_DATE_ASC = 7;
    public static final int SORT_BY_DATE_DES = 8;
    /**
     * These reuse the values 2 and 1 of MEDIUM_VIEW and LARGE_VIEW, so an int holding 1 or 2
     * cannot tell the two sets apart.
     */
    public static final int IMAGE_VIEW = 2;
    public static final int ALBUM_VIEW = 1;
    /**
     * Internal per-category space totals start at zero, and the external counterparts follow.
     */
    public static long internalDocumentSpace;
    public static long internalVideoSpace;
    public static long internalApplicationSpace;
    public static long internalImageSpace;
    public static long internalAudioSpace;
    public static long internalOtherSpace;
    public static long externalDocumentSpace;
    public static long externalVideoSpace;
    public static long externalApplicationSpace;
    public static long externalImageSpace;
    public static long externalAudioSpace;
    public static long externalOtherSpace;
    public static List<String> bannerList = new ArrayList<>();
    public static float internalStorageProgress, extrenalStorageProgress;
    public static String internalStorageSize, externalStrorageSize;
    public static boolean isClickOnRateUs = false;
    public static int showRateDialogCount = 0;
    public static boolean isFirstTimeAppLaunch = false;
    public static boolean isFirstTimeInternalStorage;
    public static boolean isAdLoad;
    public static boolean isMusicAdLoad;
    public static int showRemoveAdCount = 0;
    public static boolean isChangeTheme = false;
    public static boolean isLoadStorageDetails = false;
    public static boolean isQuickCleanLoaded = false;
    public static boolean isMediaOverviewLoaded = false;
    public static boolean isAppOverviewLoaded = false;
    /**
     * These three booleans and getAppData have no initializer, so they start as false.
     */
    public static boolean Crop;
    public static boolean fullview;
    public static boolean delete;
    public static String date = "";
    public static boolean getAppData;
}
