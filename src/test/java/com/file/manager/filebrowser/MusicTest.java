/*
 * Robolectric tests of the music screens: the album grid built from the song scan, and the song
 * list inside one album. Each test writes wav or plain files into shared storage through Host,
 * opens the main hub, and drives menus and dialogs by clicking their views. It then reads back the
 * visible rows. The static helpers are shared with the tests: chip applies one grid filter, songs
 * reads each album row as file name plus duration, and names trims the duration off again.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Services.MusicDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Opens the filter dialog twice. The first time it taps the reset control, so chips picked by
     * an earlier call are cleared. The second time it taps the given chip and confirms, so each
     * grid check below reflects that chip rather than a mix with the previous one.
     */
    static void chip(Fragment albums, int chip) {
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.restLayout);
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        // The reset tap is followed by a new menu action, which shows a new dialog, so the latest
        // dialog has to be fetched again.
        Dialog filter = ShadowDialog.getLatestDialog();
        ImagesTest.click(filter, chip);
        ImagesTest.click(filter, R.id.okLayout);
    }

    @Test
    public void albumsShowSongCountsAndSizesAndTheChipsSearchViewAndSortWork() throws Exception {
        // The third argument sets the song length, as the 0:03 and 0:05 durations in the album
        // test show. Size grows with it: the two Road Trip songs (3 + 5) total 62.6 KB, while the
        // single 400 Chill song comes to 3.1 MB.
        Host.wav("Music/Road Trip/one.wav", 3);
        Host.wav("Music/Road Trip/two.wav", 5);
        Host.wav("Music/Chill/long.wav", 400);
        MainActivity main = HubTest.startMain();
        // The service is started twice before the started services are run. A count of 3 rather
        // than 6 shows the repeated start does not add the songs twice.
        Host.app().startService(new Intent(Host.app(), MusicDataService.class));
        Host.app().startService(new Intent(Host.app(), MusicDataService.class));
        Host.runStartedServices();
        Host.idle(1500);
        assertEquals(3, MusicDataService.songCount);
        main.findViewById(R.id.music_layout).performClick();
        Host.idle(1500);
        Fragment albums = HubTest.shown(main);
        // Each menu_view action opens a new dialog, so the latest one is fetched before each tap:
        // large layout first, then name order.
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.largeLayout);
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.ascName);
        // Each row reads name, song count and total size; in ascending name order Chill comes
        // before Road Trip.
        assertEquals(List.of("Chill 1 3.1 MB", "Road Trip 2 62.6 KB"), ImagesTest.albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.desName);
        assertEquals(List.of("Road Trip 2 62.6 KB", "Chill 1 3.1 MB"), ImagesTest.albums(main));
        // The lowercase query "road" still matches Road Trip. The empty query then brings both
        // albums back before the chips are tested.
        ImagesTest.search("road");
        assertEquals(List.of("Road Trip 2 62.6 KB"), ImagesTest.albums(main));
        ImagesTest.search("");
        // 62.6 KB falls in the under-1 MB band and 3.1 MB in the 1–10 MB band, so each size chip
        // leaves one album.
        chip(albums, R.id.oneMSize);
        assertEquals(List.of("Road Trip 2 62.6 KB"), ImagesTest.albums(main));
        chip(albums, R.id.OneToTenSize);
        assertEquals(List.of("Chill 1 3.1 MB"), ImagesTest.albums(main));
        // The albums hold 2 and 1 songs, so the under-ten chip keeps both, and the ten-to-hundred
        // chip leaves none and shows the empty-state view.
        chip(albums, R.id.TenSong);
        assertEquals(2, ImagesTest.albums(main).size());
        chip(albums, R.id.TenToHSong);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noMediaLayout).getVisibility());
        chip(albums, R.id.oneMSize);
        // Here the dialog is opened without a reset, and a song chip and a second size chip are
        // tapped on top of the under-1 MB chip. Only Chill is left, so the 1–10 MB chip is the
        // size chip in effect, together with the under-ten song chip.
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ImagesTest.click(filter, R.id.TenSong);
        ImagesTest.click(filter, R.id.OneToTenSize);
        ImagesTest.click(filter, R.id.okLayout);
        assertEquals(List.of("Chill 1 3.1 MB"), ImagesTest.albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        // The reset alone, without an OK tap, brings the grid back with both albums.
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.restLayout);
        assertEquals(View.VISIBLE, main.findViewById(R.id.folderListView).getVisibility());
        assertEquals(2, ImagesTest.albums(main).size());
    }

    /**
     * Idles briefly so the list can bind, then joins each row's file name and duration with one
     * space, such as "one.wav 0:03". getAdapter is called without a null check, so the album list
     * must already have its adapter.
     */
    static List<String> songs(Activity album) {
        Host.idle(300);
        RecyclerView list = album.findViewById(R.id.imageListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            rows.add(((TextView) row.findViewById(R.id.file_name)).getText() + " " + ((TextView) row.findViewById(R.id.fileDuration)).getText());
        }
        return rows;
    }

    @Test
    public void anAlbumListsSongsThatPlayAndAreRenamedCopiedMovedAndDeleted() throws Exception {
        File one = Host.wav("Music/Road Trip/one.wav", 3);
        Host.wav("Music/Road Trip/two.wav", 5);
        // Download is created up front as the target of the copy and move pastes.
        new File(Host.storage(), "Download").mkdirs();
        MainActivity main = HubTest.startMain();
        Activity album = BinTest.openAlbum(main, R.id.music_layout, "Road Trip");
        ((AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        // Ascending name order fixes the row order that the row indices below depend on.
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.ascName);
        assertEquals(List.of("one.wav 0:03", "two.wav 0:05"), songs(album));
        RecyclerView list = album.findViewById(R.id.imageListView);
        assertTrue(((TextView) Ui.row(list, 0).findViewById(R.id.file_size)).getText().toString().endsWith("KB"));
        Ui.row(list, 0).performClick();
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        Intent play = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());

        // A long press starts selection, and select-all then shows "2 / 2" in the toolbar.
        Ui.row(list, 0).performLongClick();
        album.findViewById(R.id.selectAllLayout).performClick();
        assertEquals("2 / 2", ((Toolbar) album.findViewById(R.id.toolbar)).getTitle().toString());
        album.findViewById(R.id.selectAllLayout).performClick();

        Ui.row(list, 0).performLongClick();
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.renameLayout).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_rename)).setText("");
        rename.findViewById(R.id.dialog_ok).performClick();
        assertEquals("Enter file name", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.edt_rename)).setText("first");
        rename.findViewById(R.id.dialog_ok).performClick();
        Host.idle(300);
        assertFalse(one.exists());
        File first = new File(Host.storage(), "Music/Road Trip/first.wav");
        assertTrue(first.exists());

        Ui.row(list, 0).performLongClick();
        // Copy leaves exactly one file in Download. Any services it started are then run and the
        // looper idled before the move.
        album.findViewById(R.id.hidden_copy).performClick();
        ImagesTest.paste(album, "Download");
        assertEquals(album.getString(R.string.copy_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(Host.storage(), "Download").list().length);
        Host.runStartedServices();
        Host.idle(1500);

        Ui.row(list, 1).performLongClick();
        // Move puts a second file in Download and drops the song from the album, leaving one row.
        album.findViewById(R.id.hidden_move).performClick();
        ImagesTest.paste(album, "Download");
        assertEquals(album.getString(R.string.move_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(2, new File(Host.storage(), "Download").list().length);
        assertEquals(1, list.getAdapter().getItemCount());

        Ui.row(list, 0).performLongClick();
        album.findViewById(R.id.hidden_delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        // Even with the recycle-bin option chosen, the album folder on disk and the list both end
        // up empty.
        delete.findViewById(R.id.selectRecycleBin).performClick();
        delete.findViewById(R.id.actionDelete).performClick();
        Host.idle(500);
        assertEquals(0, new File(Host.storage(), "Music/Road Trip").list().length);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void insideAnAlbumTheDateAndSizeChipsAndTheSearchNarrowTheSongs() throws Exception {
        // new.wav is dated now, old.wav ten days back, big.wav is long enough to land in the 1–10
        // MB band, and plain.mp3 is 1000 plain bytes, listed with a 0:00 duration.
        Host.wav("Music/Mix/new.wav", 1);
        File old = Host.wav("Music/Mix/old.wav", 2);
        old.setLastModified(System.currentTimeMillis() - 10 * ImagesTest.DAY);
        Host.wav("Music/Mix/big.wav", 262);
        Host.file("Music/Mix/plain.mp3", 1000);
        MainActivity main = HubTest.startMain();
        AppCompatActivity album = (AppCompatActivity) BinTest.openAlbum(main, R.id.music_layout, "Mix");
        album.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        ImagesTest.click(ShadowDialog.getLatestDialog(), R.id.ascName);
        assertEquals(List.of("big.wav", "new.wav", "old.wav", "plain.mp3"), names(album));
        assertEquals("plain.mp3 0:00", songs(album).get(3));
        // ImagesTest.chip is the album-screen helper, unlike the local chip used on the grid.
        // Three days drops the ten-day-old song and one month lets it back; plain.mp3 passes both
        // date chips.
        ImagesTest.chip(album, R.id.ThreeDays);
        assertEquals(List.of("big.wav", "new.wav", "plain.mp3"), names(album));
        ImagesTest.chip(album, R.id.OneMonth);
        assertEquals(List.of("big.wav", "new.wav", "old.wav", "plain.mp3"), names(album));
        // Only big.wav lies between 1 and 10 MB; the under-1 MB chip then keeps the other three.
        ImagesTest.chip(album, R.id.OneToTenSize);
        assertEquals(List.of("big.wav"), names(album));
        ImagesTest.chip(album, R.id.oneMSize);
        assertEquals(List.of("new.wav", "old.wav", "plain.mp3"), names(album));
        ((androidx.appcompat.widget.SearchView) ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("ol", false);
        Host.idle(300);
        assertEquals(List.of("old.wav"), names(album));
    }

    /**
     * Cuts each row at its last space, so "one.wav 0:03" gives "one.wav" and names containing
     * spaces stay whole. Every row from songs has that space, so lastIndexOf never returns -1
     * here.
     */
    static List<String> names(Activity album) {
        List<String> names = new ArrayList<>();
        for (String row : songs(album)) {
            names.add(row.substring(0, row.lastIndexOf(' ')));
        }
        return names;
    }
}
