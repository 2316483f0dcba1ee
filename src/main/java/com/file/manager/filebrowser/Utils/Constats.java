package com.file.manager.filebrowser.Utils;

/**
 * Keys of the ad settings: the Remote Config keys and values (a platform name is also the key of
 * that platform's JSON of ids, whose fields are the *_AD_KEY names) and the preference keys they
 * are saved under.
 */
public class Constats {
    public static final String SHOW_PLATEFORM_AD_KEY = "show_plateform_ad";
    public static final String ADMOB_AD_KEY = "admob";
    public static final String FACEBOOK_AD_KEY = "facebook";
    public static final String APP_NEXT_AD_KEY = "appnext";
    public static final String UNIT_AD_KEY = "unit_id";
    public static final String NATIVE_AD_KEY = "native_id";
    public static final String BANNER_AD_KEY = "banner_id";
    public static final String INTERSIAL_AD_KEY = "intersial_id";
    public static final String PREF_SHOW_PLATEFORM_ID = "pref_show_plateform_id";
    public static final String PREF_NATIVE_AD_ID = "pref_native_ad_id";
    public static final String PREF_INTERSIAL_AD_ID = "pref_intersial_ad_id";
    public static final String PREF_BANNER_AD_ID = "pref_banner_ad_id";
    public static final String PREF_ADMOB_UNIT_ID = "pref_admob_unit_id";
    public static final String PREF_LAST_INTERSISIAL_INTERVAL = "pref_last_intersisial_interval";
}
