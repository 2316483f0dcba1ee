/*
 * Robolectric tests that drive MainActivity through its settings and side entries. They cover the
 * FTP folder picker, dark-theme switching with activity recreation, help, the process viewer,
 * about, rating and the remove-ads flow. They rely on the Host, HubTest and BrowserTest helpers,
 * and check results in views, started intents and stored preferences. The two static helpers read
 * the theme's background colour and the PREF_IN_APP flag directly.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.file.manager.filebrowser.Fragments.ProcessViewer;
import com.file.manager.filebrowser.Fragments.SettingFragment1;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.StorageAnalyzer;
import com.file.manager.filebrowser.activity.AboutUsActivity;
import com.file.manager.filebrowser.activity.RemoveAdsActivity;
import com.file.manager.filebrowser.activity.SplashActivity;
import com.file.manager.filebrowser.cleanCacheModule.CleanerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Resolves android:colorBackground through the activity's current theme, following references,
     * so that light and dark themes can be compared as raw colour ints.
     */
    static int background(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /**
     * Reads PREF_IN_APP with a default of false. The last test asserts that this flag stays false
     * after a cancelled purchase.
     */
    static boolean paid() {
        return (boolean) PreferencesUtils.getValueFromPreference(Host.app(), Boolean.class, "PREF_IN_APP", false);
    }

    @Test
    public void settingsSwitchTheThemeForEveryScreenAndBackAndChooseTheFtpFolder() throws Exception {
        // Creates the folder that the FTP path is later set to, so the chosen path names a real
        // directory.
        new File(Host.storage(), "Shared").mkdirs();
        MainActivity main = HubTest.startMain();
        int light = background(main);
        main.findViewById(R.id.settingLayout).performClick();
        Host.idle(500);
        SettingFragment1 settings = (SettingFragment1) HubTest.shown(main);
        settings.getView().findViewById(R.id.ftpPathLayout).performClick();
        Host.idle(300);
        BrowserTest.pasteInto(main, "Shared");
        String shared = new File(Host.storage(), "Shared").getPath();
        // The picked folder must show in the settings row and also be stored under pref_ftp_path.
        assertEquals(shared, ((TextView) settings.getView().findViewById(R.id.ftpPath)).getText().toString());
        assertEquals(shared, PreferencesUtils.getValueFromPreference(main, String.class, "pref_ftp_path", ""));

        ((SwitchCompat) settings.getView().findViewById(R.id.darkTheme)).setChecked(true);
        // Turning the dark switch on finishes the current activity. The test therefore follows to
        // the recreated MainActivity and checks that it reopens on settings.
        assertTrue(main.isFinishing());
        MainActivity dark = (MainActivity) Host.follow(main, 1500);
        assertTrue(HubTest.shown(dark) instanceof SettingFragment1);
        int darkBackground = background(dark);
        // A different background colour is the evidence that the theme really changed.
        assertNotEquals(light, darkBackground);
        // Going home and opening the cleaner checks that the dark theme reaches another activity
        // too, not only the recreated main one.
        dark.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(500);
        dark.findViewById(R.id.cleanerlayout).performClick();
        assertEquals(darkBackground, background(Host.follow(dark, 1500)));

        dark.findViewById(R.id.settingLayout).performClick();
        Host.idle(500);
        ((SwitchCompat) HubTest.shown(dark).getView().findViewById(R.id.darkTheme)).setChecked(false);
        // Switching off again must restore exactly the first light colour, not just some non-dark
        // one.
        assertEquals(light, background(Host.follow(dark, 1500)));
    }

    @Test
    public void helpSendsMailOrOpensTheStorageAnalyzerAsFileOperationSays() throws Exception {
        MainActivity main = HubTest.startMain();
        main.findViewById(R.id.helpLayout).performClick();
        Host.idle(500);
        // With FileOperation off, help starts a mail intent and leaves the home fragment in place.
        Intent mail = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertTrue(HubTest.shown(main) instanceof com.file.manager.filebrowser.Fragments.HomeFragment);
        // The static flag is changed only for this block and reset in finally, so later tests see
        // its default.
        FileUtil.FileOperation = true;
        try {
            main.findViewById(R.id.helpLayout).performClick();
            Host.idle(500);
            assertTrue(HubTest.shown(main) instanceof StorageAnalyzer);
            assertEquals("16 GB", ((TextView) HubTest.shown(main).getView().findViewById(R.id.totalSize)).getText().toString());
            assertEquals("37.5%", ((TextView) HubTest.shown(main).getView().findViewById(R.id.storagePercentage)).getText().toString());
        } finally {
            FileUtil.FileOperation = false;
        }
    }

    @Test
    public void theProcessViewerListsTheRunningProcessesAndAboutShowsTheVersion() throws Exception {
        Host.install(true);
        // A single fake process, package name plus pid 4242, is given to the shadow
        // ActivityManager before the activity starts.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.example.music", 4242, null);
        shadowOf(Host.app().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        // The openprocesses extra makes MainActivity open straight on the process viewer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Host.app(), MainActivity.class).putExtra("openprocesses", true)).setup().get();
        Host.idle(1000);
        assertTrue(HubTest.shown(main) instanceof ProcessViewer);
        ListView list = main.findViewById(R.id.processList);
        // Each row is the process name followed by its pid in parentheses.
        assertEquals("com.example.music (4242)", list.getAdapter().getItem(0));

        main.findViewById(R.id.aboutLayout).performClick();
        Activity about = Host.follow(main, 500);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("Version 4.2", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        main.findViewById(R.id.rateLayout).performClick();
        Intent rate = shadowOf(Host.app()).getNextStartedActivity();
        // The rating link is the store details URL built from this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + Host.app().getPackageName(), rate.getDataString());
    }

    @Test
    public void aFreshUnpaidStartEndsTheAdPathOnAUsableHomeAndRemoveAdsLeavesItUnpaid() throws Exception {
        MainActivity main = HubTest.startMain();
        // Nine seconds of idle time let the ad path of a fresh unpaid start run to its end. No
        // dialog may be left showing after it.
        Host.idle(9000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        main.findViewById(R.id.cleanerlayout).performClick();
        assertTrue(Host.follow(main, 1500) instanceof CleanerActivity);

        HubTest.shown(main).onOptionsItemSelected(new RoboMenuItem(R.id.menu_addblock));
        Activity removeAds = Host.follow(main, 1500);
        assertTrue(removeAds instanceof RemoveAdsActivity);
        removeAds.findViewById(R.id.removeAd).performClick();
        // Cancelling finishes RemoveAdsActivity without setting the paid flag.
        removeAds.findViewById(R.id.cancelAd).performClick();
        assertTrue(removeAds.isFinishing());
        assertFalse(paid());
        // A new start from the splash screen must still reach MainActivity, and the app must stay
        // unpaid afterwards.
        assertTrue(Host.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 9000) instanceof MainActivity);
        assertFalse(paid());
    }
}
