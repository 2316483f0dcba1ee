/*
 * Covers the gallery: the album list with its view, sort, filter and search controls; selection,
 * rename, copy, move, share and delete inside an album; filter chips, sorting and search on an
 * album's grid; and the full-screen viewer. Static helpers read album rows and grid names, click
 * dialog views, type into the toolbar search, and apply one filter chip at a time after resetting
 * the filter. Files are created with known sizes and ages so that each size or date chip leaves a
 * predictable set of rows.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.file.manager.filebrowser.activity.FullImageViewActivity;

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
public class ImagesTest {
    /**
     * One day in milliseconds, used to age files for the date filters.
     */
    static final long DAY = 24L * 3600 * 1000;

    /** The rows of an album list, as "name count size". */
    static List<String> albums(Activity activity) {
        Host.idle(500);
        RecyclerView list = activity.findViewById(R.id.folderListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            TextView name = row.findViewById(R.id.albumName);
            // Rows without an albumName view are skipped, so only album rows are counted; in views
            // that hide sizes, the size text is empty and the row ends in a space.
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.imageCount)).getText()
                        + " " + ((TextView) row.findViewById(R.id.albumSize)).getText());
            }
        }
        return rows;
    }

    static void click(Dialog dialog, int id) {
        // Every dialog click is followed by a short idle so that the list can update before it is
        // read.
        dialog.findViewById(id).performClick();
        Host.idle(200);
    }

    static void search(String text) {
        android.view.Menu menu = MainActivity.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Only the visible search item gets the query; it is not submitted, so filtering has
            // to follow the text change alone.
            if (menu.getItem(i).getItemId() == R.id.search && menu.getItem(i).isVisible()) {
                ((androidx.appcompat.widget.SearchView) menu.getItem(i).getActionView()).setQuery(text, false);
            }
        }
        Host.idle(300);
    }

    @Test
    public void albumsShowCountsAndSizesAndTheSearchChipsViewAndSortChangeTheList() throws Exception {
        Host.file("DCIM/Camera/a.jpg", 1000);
        Host.file("DCIM/Camera/b.jpg", 1048);
        Host.file("Pictures/Big/huge.jpg", 5 * 1048576);
        // Big's folder is aged 40 days so that the seven-day filter drops it while the six-month
        // chip keeps it.
        new File(Host.storage(), "Pictures/Big").setLastModified(System.currentTimeMillis() - 40 * DAY);
        MainActivity main = HubTest.startMain();
        main.findViewById(R.id.gallery_layout).performClick();
        Host.idle(1500);
        Fragment albums = HubTest.shown(main);
        // The default view leaves sizes blank; Camera's 1000 + 1048 = 2048 bytes appear as "2 KB"
        // only after the large layout is chosen.
        assertEquals(List.of("Big 1 ", "Camera 2 "), albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        click(ShadowDialog.getLatestDialog(), R.id.largeLayout);
        assertEquals(List.of("Big 1 5 MB", "Camera 2 2 KB"), albums(main));
        search("cam");
        assertEquals(List.of("Camera 2 2 KB"), albums(main));
        search("");

        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        // The oneMSize chip leaves only Camera (2048 bytes) and OneToTenSize only Big (5 MB);
        // restLayout clears the filter between the two.
        click(filter, R.id.oneMSize);
        click(filter, R.id.okLayout);
        assertEquals(List.of("Camera 2 2 KB"), albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.restLayout);
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.OneToTenSize);
        click(filter, R.id.okLayout);
        assertEquals(List.of("Big 1 5 MB"), albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.restLayout);
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.SevenDays);
        click(filter, R.id.okLayout);
        assertEquals(List.of("Camera 2 2 KB"), albums(main));
        // No album reaches gt100Size, so the empty-state layout must show instead of the list.
        MusicTest.chip(albums, R.id.gt100Size);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noMediaLayout).getVisibility());

        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        click(ShadowDialog.getLatestDialog(), R.id.restLayout);
        assertEquals(View.VISIBLE, main.findViewById(R.id.folderListView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noMediaLayout).getVisibility());
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        click(ShadowDialog.getLatestDialog(), R.id.desName);
        // Descending name order puts Camera before Big; smallListLayout then hides the sizes
        // again.
        assertEquals(List.of("Camera 2 2 KB", "Big 1 5 MB"), albums(main));
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        click(ShadowDialog.getLatestDialog(), R.id.smallListLayout);
        assertEquals(List.of("Camera 2 ", "Big 1 "), albums(main));
        MusicTest.chip(albums, R.id.SixMonth);
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_view));
        click(ShadowDialog.getLatestDialog(), R.id.ascName);
        // With the SixMonth chip both albums, the oldest at 40 days, remain, so ascending name
        // order must list Big first.
        assertEquals(List.of("Big 1 ", "Camera 2 "), albums(main));
    }

    static Activity album(MainActivity main, String name) {
        return BinTest.openAlbum(main, R.id.gallery_layout, name);
    }

    static RecyclerView grid(Activity album) {
        return album.findViewById(R.id.imageListView);
    }

    static void selectFirst(Activity album) {
        // Long-pressing position 0 selects it; the test below shows that a second long press on
        // the same image keeps the count at one.
        Ui.longPress(grid(album), 0);
        Host.idle(200);
    }

    static void paste(Activity album, String folder) {
        BrowserTest.pasteInto((androidx.fragment.app.FragmentActivity) album, folder);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(1500);
    }

    @Test
    public void inAnAlbumImagesAreSelectedRenamedCopiedMovedSharedAndDeleted() throws Exception {
        File one = Host.image("DCIM/Camera/one.png", 0xffff0000);
        File two = Host.image("DCIM/Camera/two.png", 0xff00ff00);
        // one.png is made 1000 ms older than two.png; the test reads the first row's name instead
        // of assuming which file comes first.
        one.setLastModified(two.lastModified() - 1000);
        new File(Host.storage(), "Pictures").mkdirs();
        MainActivity main = HubTest.startMain();
        Activity album = album(main, "Camera");
        assertEquals(2, grid(album).getAdapter().getItemCount());
        selectFirst(album);
        selectFirst(album);
        assertEquals("1 / 2", ((Toolbar) album.findViewById(R.id.toolbar)).getTitle().toString());
        album.findViewById(R.id.selectAllLayout).performClick();
        assertEquals("2 / 2", ((Toolbar) album.findViewById(R.id.toolbar)).getTitle().toString());
        // A second select-all click clears the selection before the single-image steps.
        album.findViewById(R.id.selectAllLayout).performClick();

        selectFirst(album);
        String first = ((TextView) Ui.row(grid(album), 0).findViewById(R.id.fileName)).getText().toString();
        File firstFile = new File(Host.storage(), "DCIM/Camera/" + first + ".png");
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.renameLayout).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_rename)).setText(" ");
        // A name that is only a space must be rejected with a toast and leave the file alone.
        rename.findViewById(R.id.dialog_ok).performClick();
        assertEquals("Enter file name", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.edt_rename)).setText("holiday");
        rename.findViewById(R.id.dialog_ok).performClick();
        assertFalse(firstFile.exists());
        File renamed = new File(Host.storage(), "DCIM/Camera/holiday.png");
        assertTrue(renamed.exists());
        selectFirst(album);
        String taken = ((TextView) Ui.row(grid(album), 1).findViewById(R.id.fileName)).getText().toString();
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.renameLayout).performClick();
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_rename)).setText(taken);
        rename.findViewById(R.id.dialog_ok).performClick();
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new File(Host.storage(), "DCIM/Camera").list().length);
        rename.dismiss();

        selectFirst(album);
        album.findViewById(R.id.hidden_copy).performClick();
        paste(album, "Pictures");
        assertEquals(renamed.length(), new File(Host.storage(), "Pictures/holiday.png").length());
        assertEquals(album.getString(R.string.copy_successfully), ShadowToast.getTextOfLatestToast());

        selectFirst(album);
        album.findViewById(R.id.hidden_copy).performClick();
        // The split gives "DCIM", so this copy goes into the parent folder of the album.
        paste(album, "DCIM/Camera".split("/")[0]);
        selectFirst(album);
        album.findViewById(R.id.hidden_more).performClick();
        album.findViewById(R.id.sendLayout).performClick();
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent may arrive either directly or wrapped in a chooser's EXTRA_INTENT, so
        // both forms are accepted.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, (send == null ? chooser : send).getAction());
        album.onBackPressed();

        // The album is reopened from a fresh hub so that its grid reflects the files now on disk.
        Activity fresh = album(mainAgain(main, album), "Camera");
        int before = grid(fresh).getAdapter().getItemCount();
        selectFirst(fresh);
        String moving = ((TextView) Ui.row(grid(fresh), 0).findViewById(R.id.fileName)).getText().toString();
        fresh.findViewById(R.id.hidden_move).performClick();
        paste(fresh, "Pictures");
        assertEquals("holiday", moving);
        assertFalse(new File(Host.storage(), "DCIM/Camera/holiday.png").exists());
        // Pictures already holds holiday.png from the earlier copy, so the move must pick "holiday
        // (1).png" and leave no file in the album folder.
        assertTrue(new File(Host.storage(), "Pictures/holiday (1).png").exists());
        assertEquals(fresh.getString(R.string.move_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, grid(fresh).getAdapter().getItemCount());
        selectFirst(fresh);
        String copying = ((TextView) Ui.row(grid(fresh), 0).findViewById(R.id.fileName)).getText().toString();
        fresh.findViewById(R.id.hidden_copy).performClick();
        paste(fresh, "Pictures");
        assertTrue(new File(Host.storage(), "DCIM/Camera/" + copying + ".png").exists());
        // A copy leaves the source in place, so the grid count stays at one below the starting
        // count.
        assertEquals(before - 1, grid(fresh).getAdapter().getItemCount());

        selectFirst(fresh);
        fresh.findViewById(R.id.hidden_delete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.selectRecycleBin).performClick();
        delete.findViewById(R.id.actionDelete).performClick();
        Host.idle(500);
        assertEquals(fresh.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast());
        // Deleting to the recycle bin removes one more image, two below the starting count.
        assertEquals(before - 2, grid(fresh).getAdapter().getItemCount());
    }

    /**
     * Finishes the album, runs the services that were started and switches the hub back to home,
     * returning the same MainActivity.
     */
    static MainActivity mainAgain(MainActivity main, Activity album) {
        album.finish();
        Host.runStartedServices();
        main.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(1500);
        return main;
    }

    @Test
    public void insideAnAlbumTheChipsSortAndSearchNarrowAndOrderTheGrid() throws Exception {
        Host.file("Pictures/Mix/small.jpg", 2000);
        Host.file("Pictures/Mix/mid.jpg", 3 * 1048576);
        // Sizes of 2000 bytes, 3 MB and 20 MB fall into one size chip each; the 20 MB file is aged
        // 10 days for the date chips.
        Host.file("Pictures/Mix/large.jpg", 20 * 1048576);
        new File(Host.storage(), "Pictures/Mix/large.jpg").setLastModified(System.currentTimeMillis() - 10 * DAY);
        MainActivity main = HubTest.startMain();
        Activity album = album(main, "Mix");
        ((androidx.appcompat.app.AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        click(ShadowDialog.getLatestDialog(), R.id.desSize);
        assertEquals(List.of("large", "mid", "small"), names(album));
        ((androidx.appcompat.app.AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        click(ShadowDialog.getLatestDialog(), R.id.ascName);
        // Ascending name order gives the same sequence as descending size, because "large" < "mid"
        // < "small".
        assertEquals(List.of("large", "mid", "small"), names(album));
        chip(album, R.id.oneMSize);
        assertEquals(List.of("small"), names(album));
        chip(album, R.id.OneToTenSize);
        assertEquals(List.of("mid"), names(album));
        chip(album, R.id.TenTo100Size);
        assertEquals(List.of("large"), names(album));
        // ThreeDays drops the 10-day-old large image; OneMonth keeps all three.
        chip(album, R.id.ThreeDays);
        assertEquals(List.of("mid", "small"), names(album));
        chip(album, R.id.OneMonth);
        assertEquals(List.of("large", "mid", "small"), names(album));
        ((androidx.appcompat.widget.SearchView) ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("mi", false);
        Host.idle(300);
        assertEquals(List.of("mid"), names(album));
    }

    /**
     * Clears any filter through restLayout in one dialog, then opens a new dialog and applies the
     * given chip, so each chip is tested alone and not stacked on the previous one.
     */
    static void chip(Activity album, int chip) {
        ((androidx.appcompat.app.AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.restLayout);
        ((androidx.appcompat.app.AppCompatActivity) album).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        filter = ShadowDialog.getLatestDialog();
        click(filter, chip);
        click(filter, R.id.okLayout);
    }

    /**
     * Grid names are shown without the extension, so "large.jpg" is read as "large".
     */
    static List<String> names(Activity album) {
        Host.idle(300);
        RecyclerView grid = grid(album);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Ui.row(grid, i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    @Test
    public void aTapOpensTheFullViewAtThatImageWhichSwipesRotatesAndDeletes() throws Exception {
        Host.image("DCIM/Camera/IMG_1.png", 0xffff0000);
        Host.image("DCIM/Camera/IMG_2.png", 0xff00ff00);
        Host.image("DCIM/Camera/IMG_3.png", 0xff0000ff);
        MainActivity main = HubTest.startMain();
        Activity album = album(main, "Camera");
        ((androidx.appcompat.widget.SearchView) ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("IMG_2", false);
        Host.idle(300);
        Ui.row(grid(album), 0).performClick();
        FullImageViewActivity full = (FullImageViewActivity) Host.follow(album, 500);
        assertEquals("IMG_2.png", ((Toolbar) full.findViewById(R.id.toolbar)).getTitle().toString());

        ((androidx.appcompat.widget.SearchView) ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("", false);
        full.finish();
        Host.idle(300);
        Ui.row(grid(album), 0).performClick();
        full = (FullImageViewActivity) Host.follow(album, 500);
        ViewPager pager = full.findViewById(R.id.viewPager);
        // With the search cleared, row 0 opens the viewer at its first page.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        Host.idle(300);
        String second = ((Toolbar) full.findViewById(R.id.toolbar)).getTitle().toString();
        full.findViewById(R.id.rotateRight).performClick();
        Host.idle(1000);
        boolean turned = false;
        // The pager holds several child pages and a child's index need not match the current page,
        // so the check passes if any page's source is 48 by 64.
        for (int i = 0; i < pager.getChildCount(); i++) {
            SubsamplingScaleImageView page = pager.getChildAt(i).findViewById(R.id.img_full_imageview);
            turned |= page.getSWidth() == 48 && page.getSHeight() == 64;
        }
        assertTrue(turned);
        full.findViewById(R.id.rotate180).performClick();
        full.findViewById(R.id.rotateLeft).performClick();
        Host.idle(500);
        full.findViewById(R.id.deleteImage).performClick();
        // Delete removes the file whose name was in the title after the swipe, leaving two pages.
        assertFalse(new File(Host.storage(), "DCIM/Camera/" + second).exists());
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(R.id.img_full_imageview).performClick();
        // A tap on the image must hide the bottom toolbar.
        assertEquals(View.GONE, full.findViewById(R.id.bottomLayout).getVisibility());
    }
}
