/*
 * Stand-in for the App Theme Engine's ATEActivityThemeCustomizer (the library is not served): an
 * activity that names the theme it is to be given.
 */
package com.afollestad.appthemeengine.customizers;

public interface ATEActivityThemeCustomizer {
    int getActivityTheme();
}
