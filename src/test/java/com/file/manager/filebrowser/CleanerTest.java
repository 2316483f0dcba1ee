/*
 * Robolectric tests of the cleaner screens, each opened by clicking a card and following the
 * activity it starts. The tests cover the hub's storage figures and the quick-clean scan counts
 * for each kind of file. They also cover deleting from a detail screen and updating the card,
 * clearing the clipboard, and cleaning app caches. Detail screens are opened for a result, so
 * back() and the clipboard test pass the child's result code and intent to the parent by hand with
 * receiveResult. Only after that do the quick-clean cards show their new counts.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.cleanCacheModule.AppCacheCleanActivity;
import com.file.manager.filebrowser.cleanCacheModule.CleanCacheMediaDetailsActivity;
import com.file.manager.filebrowser.cleanCacheModule.CleanerActivity;
import com.file.manager.filebrowser.cleanCacheModule.ClipboardCleanActivity;
import com.file.manager.filebrowser.cleanCacheModule.QuickCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    static Activity cleaner() throws Exception {
        MainActivity main = HubTest.startMain();
        main.findViewById(R.id.cleanerlayout).performClick();
        // The cleaner tile on the home screen starts the cleaner activity, which is returned to
        // the caller.
        return Host.follow(main, 1500);
    }

    static Activity open(Activity from, int card) {
        from.findViewById(card).performClick();
        return Host.follow(from, 1500);
    }

    /** Goes back from a screen opened for a result and hands its result to the screen below. */
    static void back(Activity parent, Activity child) {
        // onBackPressed only finishes the child. Its result is read from the child's shadow and
        // handed to the parent through receiveResult, so the parent refreshes its card.
        child.onBackPressed();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.idle(500);
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden text view counts as "", so a card whose count has been hidden after cleaning
        // compares equal to an empty string.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void theHubShowsTheUsedShareTheTotalAndTheSizeOfEachKind() throws Exception {
        Host.file("DCIM/a.jpg", 3 * 1048576);
        Host.file("Music/a.mp3", 1048576);
        Activity cleaner = cleaner();
        assertTrue(cleaner instanceof CleanerActivity);
        Host.idle(1500);
        View page = ((androidx.viewpager.widget.ViewPager) cleaner.findViewById(R.id.storageViewpager)).getChildAt(0);
        assertEquals("37.5%", ((TextView) page.findViewById(R.id.storagePercentage)).getText().toString());
        assertEquals("16 GB", ((TextView) page.findViewById(R.id.totalSize)).getText().toString());
        // The 3 × 1048576-byte a.jpg shows as 3 MB of images, and the 1048576-byte a.mp3 as 1 MB
        // of audio.
        assertEquals("3 MB", ((TextView) page.findViewById(R.id.imageSize)).getText().toString());
        assertEquals("1 MB", ((TextView) page.findViewById(R.id.audioSize)).getText().toString());
    }

    @Test
    public void quickCleanFindsEachKindAndDeletesASelectionAndTheCardFollows() throws Exception {
        // From these four empty folder trees, the scan is expected to report three empty folders.
        new File(Host.storage(), "Empty1").mkdirs();
        new File(Host.storage(), "Download/EmptyDir").mkdirs();
        new File(Host.storage(), "A/B/C").mkdirs();
        new File(Host.storage(), ".hidden/empty").mkdirs();
        // a.tmp and b.temp are counted as temp files, 1024 bytes each for "2 KB", while REPORT.TMP
        // is not. The file REPORT.TMP is still there after the temp list is deleted.
        Host.file("Download/a.tmp", 1024);
        Host.file("b.temp", 1024);
        Host.file("REPORT.TMP", 1024);
        Host.file("logs/app.log", 2048);
        // The 512-byte t1.jpg counts as a thumbnail, while the zero-length t0.jpg does not, giving
        // a count of 1.
        Host.file("DCIM/.thumbnails/t1.jpg", 512);
        Host.file("DCIM/.thumbnails/t0.jpg", 0);
        // big.mkv is exactly 300 × 1048576 = 314572800 bytes and is counted as large, at "300 MB".
        // nearly.mkv is one byte smaller and is not counted.
        try (RandomAccessFile big = new RandomAccessFile(Host.file("Movies/big.mkv", 0), "rw")) {
            big.setLength(300L * 1048576);
        }
        try (RandomAccessFile big = new RandomAccessFile(Host.file("Movies/nearly.mkv", 0), "rw")) {
            big.setLength(300L * 1048576 - 1);
        }
        Activity quick = open(cleaner(), R.id.quickCleanLayout);
        assertTrue(quick instanceof QuickCleanActivity);
        Host.idle(2000);
        assertEquals("3", text(quick, R.id.emptyFolderCount));
        assertEquals("2", text(quick, R.id.tempFileCount));
        assertEquals("2 KB", text(quick, R.id.tempFileSize));
        assertEquals("1", text(quick, R.id.logFileCount));
        assertEquals("1", text(quick, R.id.thumbanilFileCount));
        assertEquals("1", text(quick, R.id.largeFileCount));
        assertEquals("300 MB", text(quick, R.id.largeFileSize));
        // No clip has been set in this test, so the clipboard card shows its empty view.
        assertEquals(View.VISIBLE, quick.findViewById(R.id.clipboardEmptyView).getVisibility());

        Activity temp = open(quick, R.id.tempFileLayout);
        assertTrue(temp instanceof CleanCacheMediaDetailsActivity);
        assertEquals(2, ((RecyclerView) temp.findViewById(R.id.fileListView)).getAdapter().getItemCount());
        // No row is tapped first, yet the delete removes both listed temp files.
        temp.findViewById(R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        Host.idle(500);
        assertFalse(new File(Host.storage(), "Download/a.tmp").exists());
        assertFalse(new File(Host.storage(), "b.temp").exists());
        assertTrue(new File(Host.storage(), "REPORT.TMP").exists());
        // Once the result reaches quick, the temp card shows its empty view and hides its count.
        // Tapping the card again starts nothing, so open returns quick itself.
        back(quick, temp);
        assertEquals(View.VISIBLE, quick.findViewById(R.id.tempFileEmptyView).getVisibility());
        assertEquals("", text(quick, R.id.tempFileCount));
        assertTrue(open(quick, R.id.tempFileLayout) == quick);

        Activity empty = open(quick, R.id.emptyFolderLayout);
        RecyclerView list = empty.findViewById(R.id.fileListView);
        // Measuring and laying out the list creates its view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        empty.findViewById(R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        Host.idle(500);
        back(quick, empty);
        // After one row is deleted and the result is delivered, the empty-folder card is expected
        // to read 1.
        assertEquals("1", text(quick, R.id.emptyFolderCount));
    }

    @Test
    public void theClipboardCardShowsTheClipWhoseTextIsShownAndCleared() throws Exception {
        ClipboardManager clipboard = Host.app().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "card number 1234"));
        Activity quick = open(cleaner(), R.id.quickCleanLayout);
        // With one plain-text clip on the clipboard, the card reads "1".
        assertEquals("1", text(quick, R.id.clipboardSize));
        Activity clip = open(quick, R.id.clipboardLayout);
        assertTrue(clip instanceof ClipboardCleanActivity);
        assertEquals("card number 1234", text(clip, R.id.clipboardText));
        clip.findViewById(R.id.deleteLayout).performClick();
        // The clipboard screen's delete result is handed to quick directly, without a back press.
        // Quick then shows the empty view, and the clipboard holds an empty text clip.
        shadowOf(quick).receiveResult(clip.getIntent(), shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Host.idle(300);
        assertEquals(View.VISIBLE, quick.findViewById(R.id.clipboardEmptyView).getVisibility());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appCacheListsAppsWithCacheCleansThemAndThenShowsTheCleanState() throws Exception {
        // Both apps are installed, but only notes gets a 4096-byte file in its external cache
        // folder, so the list holds one app.
        Apps.install("com.example.notes", "Notes", "1.0", 5000);
        Apps.install("com.example.plain", "Plain", "1.0", 5000);
        File cache = Apps.cache("com.example.notes");
        cache.mkdirs();
        java.nio.file.Files.write(new File(cache, "c.bin").toPath(), new byte[4096]);
        Activity cleaner = cleaner();
        Activity appCache = open(cleaner, R.id.boosterLayout);
        assertTrue(appCache instanceof AppCacheCleanActivity);
        Host.idle(1000);
        assertEquals(1, ((RecyclerView) appCache.findViewById(R.id.fileListView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, appCache.findViewById(R.id.deleteLayout).getVisibility());
        // A single click removes the whole cache folder and shows the done layout, with "0 B" as
        // the size and unit.
        appCache.findViewById(R.id.deleteLayout).performClick();
        Host.idle(500);
        assertFalse(cache.exists());
        assertEquals(View.VISIBLE, appCache.findViewById(R.id.deleteCompleteLayout).getVisibility());
        assertEquals("0 B", text(appCache, R.id.appCacheSize) + " " + text(appCache, R.id.appCacheSizeUnit));

        // Opened again after cleaning, the screen finds no cache and shows noMediaLayout with an
        // animated GIF drawable.
        appCache.finish();
        Activity again = open(cleaner, R.id.boosterLayout);
        Host.idle(1000);
        assertEquals(View.VISIBLE, again.findViewById(R.id.noMediaLayout).getVisibility());
        assertTrue(((pl.droidsonroids.gif.GifImageView) again.findViewById(R.id.emptyViewGif)).getDrawable() instanceof GifDrawable);
    }
}
