/*
 * Stand-in for the App Theme Engine's ATEActivity (the library is not served): an AppCompatActivity
 * that applies the theme named by ATEActivityThemeCustomizer.getActivityTheme() before the window
 * is made.
 */
package com.afollestad.appthemeengine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;

public class ATEActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof ATEActivityThemeCustomizer) {
            setTheme(((ATEActivityThemeCustomizer) this).getActivityTheme());
        }
        super.onCreate(savedInstanceState);
    }

    public String getATEKey() {
        return null;
    }
}
