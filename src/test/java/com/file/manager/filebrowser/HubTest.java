/*
 * Starts the app through SplashActivity and checks the hub MainActivity. The tests cover the
 * launch with and without storage permission, the data services started at launch, the home
 * storage card and tiles, the navigation drawer, back-to-quit and the dark theme. The helpers
 * startMain and shown are used by the other test classes to reach the hub and read the fragment in
 * R.id.frame. recreate saves the hub's state into a Bundle and builds a new activity from it to
 * check what survives recreation.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.GalleryFragment.AllFileTypeFragment;
import com.file.manager.filebrowser.Fragments.GalleryFragment.ImageAlbumFragment;
import com.file.manager.filebrowser.Fragments.HomeFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.StorageFragmentMain;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.activity.PermissionActivity;
import com.file.manager.filebrowser.activity.RecycleBinActivity;
import com.file.manager.filebrowser.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * Whatever activity Host.follow returns after the splash is cast to MainActivity, so landing
     * on any other screen fails with a ClassCastException.
     */
    static MainActivity startMain() throws Exception {
        Host.install(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return (MainActivity) Host.follow(splash, 9000);
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void launchWithPermissionOpensHomeAndTheDataServicesFillTheirLists() throws Exception {
        // The two images are in different folders, which should give two gallery buckets; the one
        // wav in an album folder should give one music album.
        Host.image("DCIM/Camera/a.png", 0xffff0000);
        Host.image("Pictures/Trip/b.png", 0xff00ff00);
        Host.wav("Music/Album/one.wav", 2);
        MainActivity main = startMain();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(4, Host.services.size());
        assertTrue(LoadDataService.isImageComplate);
        assertEquals(2, LoadDataService.buckets.size());
        assertEquals(1, MusicDataService.musicAlbumList.size());
    }

    @Test
    public void launchWithoutPermissionAsksAndAllowReachesMain() {
        // install(false) makes the splash lead to PermissionActivity. The test checks that Allow
        // asks for read and then write, in that order, and then delivers a granted result to the
        // activity itself.
        Host.install(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionActivity permission = (PermissionActivity) Host.follow(splash, 1000);
        permission.findViewById(R.id.actionAllow).performClick();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
        shadowOf(Host.app()).grantPermissions(asked);
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(permission.isFinishing());
        assertTrue(Host.follow(permission, 1000) instanceof MainActivity);
    }

    @Test
    public void notNowOrARefusalClosesThePermissionScreen() {
        Host.install(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionActivity permission = (PermissionActivity) Host.follow(splash, 1000);
        // Not now must finish the screen; a fresh PermissionActivity then gets a denied result and
        // must also finish.
        permission.findViewById(R.id.actionNotNow).performClick();
        assertTrue(permission.isFinishing());
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        again.findViewById(R.id.actionAllow).performClick();
        again.onRequestPermissionsResult(shadowOf(again).getLastRequestedPermission().requestCode,
                shadowOf(again).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(again.isFinishing());
        // Pulls every intent that was started until the queue is empty and requires that none of
        // them is aimed at MainActivity.
        for (Intent started; (started = shadowOf(Host.app()).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), String.valueOf(started.getComponent()).contains("MainActivity"));
        }
    }

    @Test
    public void homeShowsTheStorageCardAndItsTilesOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        List<String> texts = Host.texts(main);
        // The whole text list goes into the failure message so a mismatch shows what the card
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("6 GB used"));
        assertTrue(texts.contains("16 GB total"));
        assertTrue(texts.contains("Gallery"));
        main.findViewById(R.id.gallery_layout).performClick();
        Host.idle(500);
        assertTrue(shown(main) instanceof ImageAlbumFragment);
        // Every tile is clicked from home, so the hub goes back to home before each one.
        main.loadFragments(0, MainActivity.FG_TAG_HOME);
        Host.idle(500);
        main.findViewById(R.id.cardmainstorage).performClick();
        Host.idle(500);
        assertEquals("Internal Storage", shown(main).getArguments().getString("select_tab"));
        // The select_tab argument must still be there on the fragment rebuilt from saved state.
        assertEquals("Internal Storage", shown(recreate(main)).getArguments().getString("select_tab"));
        main.loadFragments(0, MainActivity.FG_TAG_HOME);
        Host.idle(500);
        main.findViewById(R.id.cardmicrosd).performClick();
        Host.idle(500);
        assertEquals("Sdcard Storage", shown(recreate(main)).getArguments().getString("select_tab"));
        main.loadFragments(0, MainActivity.FG_TAG_HOME);
        Host.idle(500);
        main.findViewById(R.id.zip_layout).performClick();
        Host.idle(500);
        assertTrue(shown(recreate(main)) instanceof AllFileTypeFragment);
    }

    /** The screen as the system brings it back after recreating it, for example on rotation. */
    static MainActivity recreate(MainActivity main) {
        Bundle state = new Bundle();
        // The saved Bundle is passed to setup, so the new activity is created as if the system
        // were restoring it.
        main.onSaveInstanceState(state);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        Host.idle(500);
        return again;
    }

    /**
     * The list is measured and laid out at a fixed 800 by 3000 so that view holders are bound;
     * without a layout pass, findViewHolderForAdapterPosition returns null. The click goes to the
     * row if it has a listener, and otherwise to its rootLayout child.
     */
    private static void clickDrawerRow(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.nav_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.hasOnClickListeners() ? row : row.findViewById(R.id.rootLayout)).performClick();
        Host.idle(400);
    }

    @Test
    public void drawerListsItsItemsAndEachOpensItsScreen() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.nav_recyclerView);
        // The drawer starts with 9 rows. Clicking row 2 expands it to 11, which moves entries
        // down, so the second click on position 3 reaches LAN rather than the recycle bin.
        assertEquals(9, list.getAdapter().getItemCount());
        clickDrawerRow(main, 3);
        assertEquals(RecycleBinActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        clickDrawerRow(main, 2);
        assertEquals(11, list.getAdapter().getItemCount());
        clickDrawerRow(main, 3);
        assertEquals("LAN", MainActivity.toolbar.getTitle());
        // After the expansion, positions 8 and 9 are the internal and SD card storage entries.
        clickDrawerRow(main, 8);
        assertTrue(shown(main) instanceof StorageFragmentMain);
        assertEquals("Internal Storage", shown(main).getArguments().getString("select_tab"));
        clickDrawerRow(main, 9);
        assertEquals("Sdcard Storage", shown(main).getArguments().getString("select_tab"));
        clickDrawerRow(main, 0);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backOnHomeAsksOnceThenQuits() throws Exception {
        MainActivity main = startMain();
        // The first back press on home only shows a toast; the second one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to quit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDarkThemeChoiceIsAppliedToTheHub() throws Exception {
        // The preference is saved before launch so that the hub reads it when it is created.
        PreferencesUtils.saveToPreference(Host.app(), "dark_theme", true);
        MainActivity main = startMain();
        int background = ((ColorDrawable) main.findViewById(R.id.navigationLayout).getBackground()).getColor();
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDarkTheme), background);
        assertEquals(R.style.AppThemeDark, main.getActivityTheme());
    }
}
