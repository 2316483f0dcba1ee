package com.file.manager.filebrowser.Utils;

import android.content.Context;

/**
 * The theme key: "dark_theme" when the dark theme is chosen in settings, else "light_theme".
 */
public class ATEUtil {
    public static String getATEKey(Context context) {
        boolean dark = (boolean) PreferencesUtils.getValueFromPreference(context, Boolean.class, "dark_theme", false);
        return dark ? "dark_theme" : "light_theme";
    }
}
