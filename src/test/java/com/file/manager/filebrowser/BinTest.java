/*
 * Robolectric tests that drive the recycle bin and bookmarks through clicks on real screens.
 * openAlbum and bin are helpers: the first opens a named album from a home tile, and the second
 * selects rows on that album screen and moves them to the bin through the delete dialog. One test
 * bookmarks a folder in the browser and an image in an album, then checks that both appear in the
 * bookmark list and that the folder opens. Another bins files from two albums, restores two of
 * them to their original paths and permanently deletes the rest. The last test checks
 * BookmarkUtils directly for ordering and duplicate paths.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkMainFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.Adapters.RecyclerBinAdapter;
import com.file.manager.filebrowser.activity.AlbumImageViewActivity;
import com.file.manager.filebrowser.activity.MusicListActivity;
import com.file.manager.filebrowser.activity.RecycleBinActivity;
import com.file.manager.filebrowser.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinTest {
    /** Opens the album (images) or the song album from its list screen. */
    static Activity openAlbum(MainActivity main, int tile, String name) {
        main.findViewById(tile).performClick();
        // The album list is read only after this wait, so rows loaded after the tap are counted.
        Host.idle(1500);
        RecyclerView albums = main.findViewById(R.id.folderListView);
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            // Rows with a negative view type are skipped, and so is any row without an albumName
            // view. Names are matched exactly with String.equals, including case.
            if (albums.getAdapter().getItemViewType(i) >= 0) {
                android.view.View row = Ui.row(albums, i);
                android.widget.TextView title = row.findViewById(R.id.albumName);
                if (title != null && name.equals(title.getText().toString())) {
                    row.performClick();
                    // The activity the row click started is returned to the caller, which then
                    // works on that screen instead of main.
                    return Host.follow(main, 1500);
                }
            }
        }
        // Reached when no row's title equals name, for example when the album list has not loaded
        // its rows in time.
        throw new AssertionError("no album " + name);
    }

    /** Selects the first row, or all rows, of an album screen and moves them to the recycle bin. */
    static void bin(Activity album, boolean all) {
        RecyclerView list = album.findViewById(R.id.imageListView);
        // The long press on row 0 starts selection mode with that row selected. With all=false
        // only that first row goes to the bin; select-all extends the selection to every row.
        Ui.row(list, 0).performLongClick();
        if (all) {
            album.findViewById(R.id.selectAllLayout).performClick();
        }
        album.findViewById(R.id.hidden_delete).performClick();
        // The move only happens once the latest dialog's actionDelete is clicked. The wait after
        // it lets the files leave their folders before the caller checks them.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        Host.idle(1500);
    }

    @Test
    public void bookmarksFromTwoScreensAreListedAndOpenTheBrowser() throws Exception {
        Host.image("DCIM/Camera/sunset.png", 0xffff8800);
        new File(Host.storage(), "Projects/plans").mkdirs();
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = BrowserTest.browser(main);
        // The long press selects the Projects folder, and the more menu then offers
        // add-to-bookmark for the selection.
        Ui.longPress(BrowserTest.list(browser), BrowserTest.row(browser, "Projects"));
        browser.getView().findViewById(R.id.hidden_more).performClick();
        browser.getView().findViewById(R.id.addToBookmarkLayout).performClick();
        main.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(300);
        Activity album = openAlbum(main, R.id.gallery_layout, "Camera");
        // Camera holds only sunset.png, so row 0 is the image that gets bookmarked.
        Ui.row(album.findViewById(R.id.imageListView), 0).performLongClick();
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.addToBookmarkLayout).performClick();
        album.finish();

        main.loadFragments(2, MainActivity.FG_TAG_BOOKMARK);
        Host.idle(500);
        BookmarkMainFragment bookmarks = (BookmarkMainFragment) HubTest.shown(main);
        // The expected order is the order of bookmarking: first the browser folder, then the album
        // image.
        assertEquals(List.of("Projects", "sunset.png"), BrowserTest.namesOf(bookmarks.getView().findViewById(R.id.bookmarkList)));
        // Tapping the Projects bookmark opens the browser inside that folder, where the toolbar
        // reads "Bookmark" and the only entry is plans.
        Ui.tap(bookmarks.getView().findViewById(R.id.bookmarkList), 0);
        assertEquals("Bookmark", MainActivity.toolbar.getTitle().toString());
        assertEquals(List.of("plans"), BrowserTest.names(BrowserTest.browser(main)));
    }

    @Test
    public void binnedFilesOfTwoBatchesRestoreToTheirOwnFolders() throws Exception {
        File photo = Host.image("DCIM/Camera/a.png", 0xffff0000);
        File photo2 = Host.image("DCIM/Camera/b.png", 0xff00ff00);
        File song = Host.wav("Music/Road Trip/tune.wav", 2);
        File other = Host.wav("Music/Road Trip/tune2.wav", 1);
        MainActivity main = HubTest.startMain();
        Activity album = openAlbum(main, R.id.gallery_layout, "Camera");
        assertTrue(album instanceof AlbumImageViewActivity);
        // The whole Camera album, a.png and b.png, goes to the bin in one batch.
        bin(album, true);
        assertFalse(photo.exists() || photo2.exists());
        album.finish();
        main.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(300);
        Activity songs = openAlbum(main, R.id.music_layout, "Road Trip");
        assertTrue(songs instanceof MusicListActivity);
        // Each call bins only row 0. After the first call the remaining song moves up to row 0, so
        // the second call bins the other file, and both songs leave Music/Road Trip.
        bin(songs, false);
        bin(songs, false);
        assertFalse(song.exists() || other.exists());

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        Host.idle(1000);
        RecyclerView list = bin.findViewById(R.id.recycleBinList);
        // All four binned files, two images and two songs, are listed together.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerBinAdapter adapter = (RecyclerBinAdapter) list.getAdapter();
        // The test does not rely on the bin's row order; file names are read from the adapter to
        // find each file's row.
        List<String> binned = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            binned.add(((InternalStorageFilesModel) adapterItem(adapter, i)).getFileName());
        }
        // The long press selects a.png and the plain tap adds tune.wav to the selection. Restoring
        // then brings each file back to its own original folder, which photo.exists() and
        // song.exists() check, and leaves 2 rows.
        Ui.row(list, binned.indexOf("a.png")).performLongClick();
        Ui.row(list, binned.indexOf("tune.wav")).performClick();
        bin.findViewById(R.id.restoreLayout).performClick();
        Host.idle(1500);
        assertTrue(photo.exists());
        assertTrue(song.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        Ui.row(list, 0).performLongClick();
        bin.findViewById(R.id.selectAllLayout).performClick();
        // The title counts selected rows over all rows: with both remaining rows selected it reads
        // "2 / 2".
        assertEquals("2 / 2", ((androidx.appcompat.widget.Toolbar) bin.findViewById(R.id.toolbar)).getTitle().toString());
        bin.findViewById(R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        // The permanent delete runs in a started service, so it must be executed here before the
        // files are checked.
        Host.runStartedServices();
        Host.idle(1500);
        // A permanent delete removes the files from the bin folder and does not bring them back to
        // their old paths. With the bin now empty, the empty layout shows and the list is hidden.
        assertFalse(new File(Utils.RECYCLE_BIN_PATH, "tune2.wav").exists());
        assertFalse(new File(Utils.RECYCLE_BIN_PATH, "b.png").exists());
        assertFalse(other.exists() || photo2.exists());
        assertEquals(android.view.View.VISIBLE, bin.findViewById(R.id.noMediaLayout).getVisibility());
        assertEquals(android.view.View.GONE, list.getVisibility());
    }

    @Test
    public void aPathIsBookmarkedOnceInTheOrderOfBookmarking() {
        com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils bookmarks =
                new com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils(Host.app());
        // /x/a appears in both batches. The expected result keeps it once, at its first position,
        // giving b, a, c. Each bookmark's name is the last segment of its path.
        bookmarks.addToBookmarkList(new ArrayList<>(List.of("/x/b", "/x/a")));
        bookmarks.addToBookmarkList(new ArrayList<>(List.of("/x/a", "/x/c")));
        List<String> paths = new ArrayList<>();
        for (com.file.manager.filebrowser.Model.BookmarkModel bookmark : bookmarks.getBookmarkedList()) {
            paths.add(bookmark.getFileName() + "=" + bookmark.getFilePath());
        }
        assertEquals(List.of("b=/x/b", "a=/x/a", "c=/x/c"), paths);
    }

    private static Object adapterItem(RecyclerBinAdapter adapter, int position) {
        try {
            // The private field searchList is read by reflection; renaming that field turns every
            // call into an AssertionError.
            java.lang.reflect.Field list = RecyclerBinAdapter.class.getDeclaredField("searchList");
            list.setAccessible(true);
            return ((List<?>) list.get(adapter)).get(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
