/*
 * Robolectric tests for the video section. They write small files carrying an MP4 movie header,
 * let VideoDataService index them, and then check folder tiles, sorting, size and date chips,
 * search and the playback intent. They also cover copy, move, bookmark and delete from an album
 * screen. The local helpers build the files and read or sort an album's tiles. Grid access, chips,
 * selection, paste and album opening come from ImagesTest, MusicTest and BinTest.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils;
import com.file.manager.filebrowser.Services.VideoDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /** A file of the given size whose movie header gives the given length. */
    static File mp4(String path, int seconds, int size) throws IOException {
        // Host.file makes the file at full size first, and the header then overwrites only its
        // first 28 bytes.
        File file = Host.file(path, size);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Writes a bare mvhd box at offset 0: declared size 32, zero version and flags, zero
            // creation and modification times, a timescale of 1000 units per second, then the
            // duration in those units. For example, 65 seconds is stored as 65000.
            out.writeInt(32);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1000);
            out.writeInt(seconds * 1000);
        }
        return file;
    }

    /** The album's tiles, as "name duration  size". */
    static List<String> tiles(Activity album) {
        // Each row comes through Ui.row, which scrolls to it so a holder exists even for
        // off-screen positions. The fileSize text already carries the duration before the size.
        Host.idle(300);
        RecyclerView grid = ImagesTest.grid(album);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            tiles.add(((TextView) Ui.row(grid, i).findViewById(R.id.fileName)).getText() + " " + ((TextView) Ui.row(grid, i).findViewById(R.id.fileSize)).getText());
        }
        return tiles;
    }

    static void sortByName(Activity album) {
        ((AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.ascName);
    }

    @Test
    public void videoFoldersListWithCountsAndSizesAndOpenToVideosThatPlay() throws Exception {
        // The sizes fall into different chips: 2048 + 3072 bytes gives Trips 5 KB, while Clips
        // holds one file of 2097152 bytes.
        mp4("Movies/Trips/a.mp4", 3, 2048);
        mp4("Movies/Trips/b.mp4", 65, 3072);
        mp4("DCIM/Clips/c.mp4", 5, 2 * 1048576);
        MainActivity main = HubTest.startMain();
        // The service is started twice, and the count must still be 3, not a doubled total.
        Host.app().startService(new Intent(Host.app(), VideoDataService.class));
        Host.app().startService(new Intent(Host.app(), VideoDataService.class));
        Host.runStartedServices();
        Host.idle(1500);
        assertEquals(3, VideoDataService.videoCount);
        main.findViewById(R.id.video_layout).performClick();
        Host.idle(1500);
        Fragment folders = HubTest.shown(main);
        // The view dialog is opened twice, first to pick the large layout and then ascending name
        // order.
        folders.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.largeLayout);
        folders.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.ascName);
        assertEquals(List.of("Clips 1 2 MB", "Trips 2 5 KB"), ImagesTest.albums(main));
        // The total covers all three videos, 2048 + 3072 + 2097152 = 2102272 bytes.
        assertEquals("2.1 MB", ((TextView) main.findViewById(R.id.storageSize)).getText().toString());
        // The search for tri keeps only Trips. The empty search after it brings both folders back
        // before the chips are tried.
        ImagesTest.search("tri");
        assertEquals(List.of("Trips 2 5 KB"), ImagesTest.albums(main));
        ImagesTest.search("");
        // The 1 to 10 MB chip keeps only Clips, whose file is 2 MB. The over 100 MB chip leaves
        // nothing, so the no-media layout shows.
        MusicTest.chip(folders, R.id.OneToTenSize);
        assertEquals(List.of("Clips 1 2 MB"), ImagesTest.albums(main));
        MusicTest.chip(folders, R.id.gt100Size);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noMediaLayout).getVisibility());
        // Back from the empty filtered view must show the folder list again with both folders.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, main.findViewById(R.id.folderListView).getVisibility());
        assertEquals(List.of("Clips 1 2 MB", "Trips 2 5 KB"), ImagesTest.albums(main));

        main.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(500);
        Activity album = BinTest.openAlbum(main, R.id.video_layout, "Trips");
        // Inside an album the path label reads Videos, while the toolbar carries the folder name.
        assertEquals("Videos", ((TextView) album.findViewById(R.id.pathLable)).getText().toString());
        sortByName(album);
        // Durations come from the mvhd header: 3 s shows as 0:03 and 65 s as 1:05.
        assertEquals(List.of("a 0:03  2 KB", "b 1:05  3 KB"), tiles(album));
        Ui.row(ImagesTest.grid(album), 1).performClick();
        // The started intent carries the playback intent in its EXTRA_INTENT extra, as a chooser
        // does.
        Intent play = shadowOf(Host.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue(play.getData().toString().endsWith("b.mp4"));
    }

    @Test
    public void videosAreCopiedMovedBookmarkedAndDeletedForeverOrToTheBin() throws Exception {
        // Four files of equal size, so name order a, b, c, d decides what selectFirst picks at
        // each step.
        mp4("Movies/Trips/a.mp4", 1, 1000);
        mp4("Movies/Trips/b.mp4", 2, 1000);
        mp4("Movies/Trips/c.mp4", 3, 1000);
        File d = mp4("Movies/Trips/d.mp4", 4, 1000);
        new File(Host.storage(), "Download").mkdirs();
        MainActivity main = HubTest.startMain();
        Activity album = BinTest.openAlbum(main, R.id.video_layout, "Trips");
        sortByName(album);

        ImagesTest.selectFirst(album);
        album.findViewById(R.id.hidden_copy).performClick();
        ImagesTest.paste(album, "Download");
        // The copy is completed by running the started services before the next selection.
        Host.runStartedServices();
        Host.idle(500);
        // Moving a as well leaves two entries in Download and b first in the album.
        ImagesTest.selectFirst(album);
        album.findViewById(R.id.hidden_move).performClick();
        ImagesTest.paste(album, "Download");
        assertEquals(2, new File(Host.storage(), "Download").list().length);
        assertEquals(List.of("b", "c", "d"), ImagesTest.names(album));

        ImagesTest.selectFirst(album);
        album.findViewById(R.id.hidden_delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.selectRecycleBin).performClick();
        delete.findViewById(R.id.actionDelete).performClick();
        Host.idle(300);
        assertEquals(List.of("c", "d"), ImagesTest.names(album));

        BinTest.bin(album, false);
        assertEquals(List.of("d"), ImagesTest.names(album));
        assertTrue(new File(Host.storage(), ".RecycleBin/c.mp4").exists());

        ImagesTest.selectFirst(album);
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.addToBookmarkLayout).performClick();
        // The bookmark stores the full path of d, the only video left, as the first entry.
        assertEquals(d.getPath(), new BookmarkUtils(album).getBookmarkedList().get(0).getFilePath());
        assertEquals("Trips", ((Toolbar) album.findViewById(R.id.toolbar)).getTitle().toString());

        // Download now holds the copied a and the moved a. The later arrival, the moved one, takes
        // the " (1)" suffix.
        Activity download = BinTest.openAlbum(ImagesTest.mainAgain(main, album), R.id.video_layout, "Download");
        sortByName(download);
        assertEquals(List.of("a", "a (1)"), ImagesTest.names(download));
        // Unlike the copy, the move removed its source.
        assertFalse(new File(Host.storage(), "Movies/Trips/a.mp4").exists());
    }

    @Test
    public void insideAFolderTheSizeAndDateChipsKeepTheirBoundsAndTheSearchNarrows() throws Exception {
        // The sizes sit on the 1 MB edge: 1048575 bytes is one byte below, 1048576 is exactly 1
        // MB, and 3 MB is well inside the 1 to 10 MB range.
        mp4("Movies/Mix/small.mp4", 1, 1048575);
        mp4("Movies/Mix/exact.mp4", 1, 1048576);
        mp4("Movies/Mix/mid.mp4", 1, 3 * 1048576);
        // mid is dated ten days back, so it falls outside Today and 7 days but inside one month.
        new File(Host.storage(), "Movies/Mix/mid.mp4").setLastModified(System.currentTimeMillis() - 10 * ImagesTest.DAY);
        MainActivity main = HubTest.startMain();
        Activity album = BinTest.openAlbum(main, R.id.video_layout, "Mix");
        sortByName(album);
        assertEquals(List.of("exact", "mid", "small"), ImagesTest.names(album));
        // Under 1 MB takes only small, so exactly 1048576 bytes belongs to the 1 to 10 MB chip.
        ImagesTest.chip(album, R.id.oneMSize);
        assertEquals(List.of("small"), ImagesTest.names(album));
        ImagesTest.chip(album, R.id.OneToTenSize);
        assertEquals(List.of("exact", "mid"), ImagesTest.names(album));
        // A date chip replaces the size filter rather than combining with it, which is why small
        // comes back under Today.
        ImagesTest.chip(album, R.id.Today);
        assertEquals(List.of("exact", "small"), ImagesTest.names(album));
        ImagesTest.chip(album, R.id.SevenDays);
        assertEquals(List.of("exact", "small"), ImagesTest.names(album));
        ImagesTest.chip(album, R.id.OneMonth);
        assertEquals(List.of("exact", "mid", "small"), ImagesTest.names(album));
        ((androidx.appcompat.widget.SearchView) ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("ex", false);
        Host.idle(300);
        assertEquals(List.of("exact"), ImagesTest.names(album));
    }
}
