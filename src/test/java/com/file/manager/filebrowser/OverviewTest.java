/*
 * Robolectric tests of the cleaner's overview screens: media categories, duplicate photos, and
 * installed apps with APK files. Each test writes files or fake apps and opens a screen from the
 * cleaner through CleanerTest. It reads the counts and preview lists, deletes from a detail
 * screen, and checks that the parent screen updates. tiles reads the size of a preview list, and
 * deleteSelected drives the delete flow and goes back to the parent.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Services.DuplicatePhotosService;
import com.file.manager.filebrowser.cleanCacheModule.AppsOverviewActivity;
import com.file.manager.filebrowser.cleanCacheModule.DuplicatePhotosActivity;
import com.file.manager.filebrowser.cleanCacheModule.MediaOverViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest {
    /**
     * A list with no adapter, or one that is not visible, counts as 0, so a hidden preview reads
     * as empty.
     */
    static int tiles(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view.getAdapter() == null || view.getVisibility() != View.VISIBLE ? 0 : view.getAdapter().getItemCount();
    }

    /** Deletes what the detail screen has selected, after untapping its first row when asked. */
    static void deleteSelected(Activity parent, Activity details, boolean keepFirst) {
        RecyclerView list = details.findViewById(R.id.fileListView);
        // Rows of the detail list start selected, as the screenshot delete without an untap
        // removes both files, so a tap on row 0 spares that file.
        if (keepFirst) {
            Ui.row(list, 0).performClick();
        }
        // Delete opens a confirm dialog, whose delete action is pressed. The test then returns to
        // the parent and idles so the parent's counts reload.
        details.findViewById(R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        Host.idle(300);
        CleanerTest.back(parent, details);
        Host.idle(1500);
    }

    @Test
    public void eachMediaCardCountsItsFilesOpensItsListAndFollowsADelete() throws Exception {
        Host.file("Download/setup.bin", 1000);
        Host.file("Download/Chrome/page.bin", 1000);
        Host.file("Telegram/Download/t.bin", 1000);
        Host.image("Pictures/Screenshots/s1.png", 0xffff0000);
        Host.image("Pictures/Screenshots/s2.png", 0xff00ff00);
        Host.file("Bluetooth/card.vcf", 500);
        Host.file("Documents/report.pdf", 2048);
        Host.file("Documents/sheet.xlsx", 1024);
        Host.wav("Music/a.wav", 1);
        VideosTest.mp4("DCIM/Camera/v.mp4", 2, 1000);
        VideosTest.mp4("Movies/Clips/c.mp4", 2, 1000);
        Activity cleaner = CleanerTest.cleaner();
        Activity media = CleanerTest.open(cleaner, R.id.mediaLayout);
        assertTrue(media instanceof MediaOverViewActivity);
        Host.idle(2000);
        // The three download files split into one system download and two app downloads.
        assertEquals("1", CleanerTest.text(media, R.id.downloadOfSystemCount));
        assertEquals("2", CleanerTest.text(media, R.id.downloadOfAppCount));
        assertEquals("1", CleanerTest.text(media, R.id.bluetoothCount));
        assertEquals("2", CleanerTest.text(media, R.id.documentCount));
        // The two documents total 2048 + 1024 = 3072 bytes, shown as 3 KB.
        assertEquals("3 KB", CleanerTest.text(media, R.id.documentSize));
        assertEquals("1", CleanerTest.text(media, R.id.audioCount));
        assertEquals(2, tiles(media, R.id.screenshotsList));
        assertEquals(1, tiles(media, R.id.videoOfCameraList));
        assertEquals(1, tiles(media, R.id.videoOfSystemList));

        // Both documents are listed; keeping the first deletes one, leaving one file on disk and a
        // count of 1.
        Activity documents = CleanerTest.open(media, R.id.documentLayout);
        assertEquals(2, ((RecyclerView) documents.findViewById(R.id.fileListView)).getAdapter().getItemCount());
        deleteSelected(media, documents, true);
        assertEquals("1", CleanerTest.text(media, R.id.documentCount));
        assertEquals(1, new File(Host.storage(), "Documents").list().length);

        // The media screen is finished and opened again, so the count is rebuilt rather than
        // carried over. One document remains and its size still reads in KB.
        media.finish();
        Activity again = CleanerTest.open(cleaner, R.id.mediaLayout);
        Host.idle(1000);
        assertEquals("1", CleanerTest.text(again, R.id.documentCount));
        assertTrue(CleanerTest.text(again, R.id.documentSize).endsWith("KB"));
        Activity screenshots = CleanerTest.open(again, R.id.screenShotsLayout);
        // Deleting without an untap removes both screenshots, and the empty view takes the list's
        // place.
        deleteSelected(again, screenshots, false);
        assertEquals(View.VISIBLE, again.findViewById(R.id.screenShotsEmptyView).getVisibility());
    }

    /** An image file of 1000 bytes of the given value. */
    static File photo(String path, int value) throws Exception {
        // The file is created empty and then overwritten with 1000 copies of the low byte of
        // value, so two photos with the same value have identical contents.
        File file = Host.file(path, 0);
        byte[] bytes = new byte[1000];
        java.util.Arrays.fill(bytes, (byte) value);
        java.nio.file.Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void duplicatePhotosAreGroupedWithTheCopiesPreselectedAndDeletedKeepingOneOfEach() throws Exception {
        // Contents form the groups: value 1 gives a.png and a copy.png, value 2 gives b.png and
        // two copies, and value 3 is unique. The copy in the hidden folder is left out, so 5
        // photos count as duplicates. The originals are dated a day back.
        File first = photo("DCIM/Camera/a.png", 1);
        first.setLastModified(System.currentTimeMillis() - ImagesTest.DAY);
        File copy = photo("Pictures/Saved/a copy.png", 1);
        File other = photo("Pictures/b.png", 2);
        other.setLastModified(System.currentTimeMillis() - ImagesTest.DAY);
        File otherCopy1 = photo("Download/b1.png", 2);
        File otherCopy2 = photo("Download/b2.png", 2);
        File unique = photo("Pictures/c.png", 3);
        photo(".hidden/a.png", 1);
        Activity cleaner = CleanerTest.cleaner();
        // The service is started twice before the services run, and the grouping still yields 5
        // tiles.
        Host.app().startService(new Intent(Host.app(), DuplicatePhotosService.class));
        Host.app().startService(new Intent(Host.app(), DuplicatePhotosService.class));
        Host.runStartedServices();
        Activity media = CleanerTest.open(cleaner, R.id.mediaLayout);
        Host.idle(2000);
        assertEquals(5, tiles(media, R.id.duplicatePhotosList));

        Activity review = CleanerTest.open(media, R.id.duplicatedPhotosLayout);
        assertTrue(review instanceof DuplicatePhotosActivity);
        RecyclerView groups = review.findViewById(R.id.duplicateList);
        // Two groups give a header each plus five photos, 2 + 5 = 7 rows, and the camera group
        // comes first.
        assertEquals(7, groups.getAdapter().getItemCount());
        assertTrue(((TextView) Ui.row(groups, 0).findViewById(R.id.headerText)).getText().toString().startsWith("Camera ("));
        // Delete acts on the preselected copies with no confirm dialog on this screen. The day-old
        // originals and the unique photo survive.
        review.findViewById(R.id.deleteLayout).performClick();
        Host.idle(300);
        assertTrue(first.exists());
        assertTrue(other.exists());
        assertTrue(unique.exists());
        assertFalse(copy.exists());
        assertFalse(otherCopy1.exists());
        assertFalse(otherCopy2.exists());
        ((androidx.appcompat.app.AppCompatActivity) review).onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(media).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        Host.idle(1500);
        assertEquals(2, tiles(media, R.id.duplicatePhotosList));

        // After the static list is cleared, a newly built activity opens with an empty list
        // instead of the old groups.
        DuplicatePhotosActivity.duplicateImagesList = null;
        Activity recreated = Robolectric.buildActivity(DuplicatePhotosActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) recreated.findViewById(R.id.duplicateList)).getAdapter().getItemCount());
    }

    @Test
    public void appsOverviewListsAppsAndApkFilesAndUninstallsBehindTheUsageAccessGate() throws Exception {
        // Two installed apps, plus an older notes APK and a game APK with no installed app, give
        // one obsolete file and one not-installed file.
        Apps.install("com.example.notes", "Notes", "1.0", 5000);
        Apps.install("com.example.maps", "Maps", "1.0", 7000);
        Apps.apk("Download/notes-old.apk", "com.example.notes", "Notes", "0.9");
        Apps.apk("Download/game.apk", "com.example.game", "Game", "2.0");
        Activity cleaner = CleanerTest.cleaner();
        Activity apps = CleanerTest.open(cleaner, R.id.appOverViewLayout);
        assertTrue(apps instanceof AppsOverviewActivity);
        Host.idle(2000);
        // Usage access set to default gates the app list: the tap opens the usage access settings
        // instead of the list.
        shadowOf(Host.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Host.app().getApplicationInfo().uid, Host.app().getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertEquals(2, tiles(apps, R.id.appsList));
        assertEquals("1", CleanerTest.text(apps, R.id.notInstallCount));
        assertEquals("1", CleanerTest.text(apps, R.id.obsoleteCount));

        apps.findViewById(R.id.appsListLayout).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(Host.app()).getNextStartedActivity().getAction());
        // With access allowed, the same tap opens the list of both installed apps.
        shadowOf(Host.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Host.app().getApplicationInfo().uid, Host.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity installed = CleanerTest.open(apps, R.id.appsListLayout);
        assertEquals(2, ((RecyclerView) installed.findViewById(R.id.fileListView)).getAdapter().getItemCount());
        // A chosen app is removed through an ACTION_DELETE intent with a package: URI, not by
        // deleting files.
        Ui.row(installed.findViewById(R.id.fileListView), 0).performClick();
        installed.findViewById(R.id.deleteLayout).performClick();
        Intent uninstall = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package", uninstall.getData().getScheme());

        // The not-installed list deletes its APK file from disk, and the parent then shows its
        // empty view.
        Activity game = CleanerTest.open(apps, R.id.notInstallAppLayout);
        deleteSelected(apps, game, false);
        assertFalse(new File(Host.storage(), "Download/game.apk").exists());
        assertEquals(View.VISIBLE, apps.findViewById(R.id.notInstallAppEmptyView).getVisibility());
    }
}
