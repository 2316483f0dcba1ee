/*
 * Stores small app settings in Android SharedPreferences, using two separate stores. The generic
 * save, remove and read methods work on a private file named PrefsFileSetting, and the runtime
 * class of the value or the requested class decides which typed call is made. The ad setters and
 * getters use the app's default preferences with keys from Constats, keeping ad ids as strings and
 * the last interstitial time as a long. A key written through one store cannot be read through the
 * other.
 */
package com.file.manager.filebrowser.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {
    public static final String PREF_IN_PURCHASH_ID = "pref_purchash_id";
    public static final String PREF_BANNER = "PREF_BANNER";
    public static final String PREF_INTER = "PREF_INTER";
    public static final String PREF_RESTORE = "PREF_RESTORE";
    public static final String PREF_BACK = "PREF_BACK";
    public static final String PREF_IN_APP = "PREF_IN_APP";
    public static final String PREF_FIRST_TIME_APP_LAUNCH = "pre_first_time_app_launch";
    public static final String PREF_FTP_PATH = "pref_ftp_path";
    public static final String PREF_SHOW_AD_COUNT = "pref_show_ad_count";

    /**
     * Tests the runtime type of value as String, Integer, Float, Long, then Boolean; any other
     * type, or null, writes nothing, but the commit still runs and its result is returned.
     */
    public static boolean saveToPreference(Context context, String key, Object value) {
        boolean saved;

        SharedPreferences myPreference = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPreference.edit();

        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);

        // commit writes synchronously and returns true only when the change reached storage.
        saved = editor.commit();
        return saved;
    }


    /**
     * Removing a key that is absent is not an error; the commit result is returned unchanged.
     */
    public static boolean removeValueFromPreference(Context context, String key) {
        SharedPreferences myPreference = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPreference.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * type picks the getter, and defValue must be a non-null instance of that same wrapper class,
     * because it is cast and then unboxed. For example, Integer.class with a default of 0 returns
     * the stored int, or 0 if the key is absent. If the stored value has a different type, the
     * platform getter throws ClassCastException. Any type other than these five returns null
     * without reading.
     */
    public static Object getValueFromPreference(Context context, Class<?> type, String key, Object defValue) {
        SharedPreferences myPreference = context.getSharedPreferences("PrefsFileSetting", Context.MODE_PRIVATE);

        if (String.class.isAssignableFrom(type))
            return myPreference.getString(key, (String) defValue);
        else if (Integer.class.isAssignableFrom(type))
            return myPreference.getInt(key, (Integer) defValue);
        else if (Long.class.isAssignableFrom(type))
            return myPreference.getLong(key, (Long) defValue);
        else if (Float.class.isAssignableFrom(type))
            return myPreference.getFloat(key, (Float) defValue);
        else if (Boolean.class.isAssignableFrom(type))
            return myPreference.getBoolean(key, (Boolean) defValue);
        else
            return null;
    }

    /**
     * Writes synchronously with commit; the success flag is not passed back.
     */
    public static void setShowPlateformAd(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(Constats.PREF_SHOW_PLATEFORM_ID, id)
                .commit();
    }

    /**
     * Returns an empty string when no id has been stored, which looks the same as an id saved as
     * empty.
     */
    public static String getShowPlateformAd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constats.PREF_SHOW_PLATEFORM_ID, "");
    }

    public static void setNativeAdId(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(Constats.PREF_NATIVE_AD_ID, id)
                .commit();
    }

    public static String getNativeAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constats.PREF_NATIVE_AD_ID, "");
    }

    public static void setIntersialAdId(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(Constats.PREF_INTERSIAL_AD_ID, id)
                .commit();
    }

    public static String getIntersialAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constats.PREF_INTERSIAL_AD_ID, "");
    }

    public static void setBannerAdId(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(Constats.PREF_BANNER_AD_ID, id)
                .commit();
    }

    public static String getBannerAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constats.PREF_BANNER_AD_ID, "");
    }


    public static void setAdMobUnitId(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(Constats.PREF_ADMOB_UNIT_ID, id)
                .commit();
    }

    public static String getAdMobUnitId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constats.PREF_ADMOB_UNIT_ID, "");
    }


    /**
     * Stores time exactly as given; its unit is whatever the caller passes.
     */
    public static void setLastTimeShowInterstitial(Context context, long time) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(Constats.PREF_LAST_INTERSISIAL_INTERVAL, time)
                .commit();
    }

    /**
     * Yields 0 when no time has been recorded.
     */
    public static long getLastTimeShowInterstitial(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(Constats.PREF_LAST_INTERSISIAL_INTERVAL, 0);
    }
}
