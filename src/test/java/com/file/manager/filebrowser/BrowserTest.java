/*
 * Robolectric tests of the file browser. They open it from each entry point, move into folders and
 * back up through the key and the breadcrumb, create folders and files, and rename, copy, move and
 * delete files. Further tests cover copying a file into its own folder, the details dialog and
 * search. Static helpers find the browser fragment currently shown and read its row names from the
 * list adapter. Other helpers turn a name into a row index, press the back key, fill the name
 * dialog, and pick a target folder in the paste dialog. BinTest reuses browser, list, names,
 * namesOf and row.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Adapters.StorageFilesAdapter;
import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Checks the activity's top-level fragments first, taking one that isVisible(). Failing that,
     * it looks among each fragment's children, where a child counts when its user-visible hint is
     * set. The first match wins, and subclasses such as SDCardTabFragment match too.
     */
    static InternalStorageTabFragment browser(androidx.fragment.app.FragmentActivity activity) {
        Host.idle(500);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InternalStorageTabFragment && fragment.isVisible()) {
                return (InternalStorageTabFragment) fragment;
            }
            // Children are judged by getUserVisibleHint rather than isVisible.
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof InternalStorageTabFragment && child.getUserVisibleHint()) {
                    return (InternalStorageTabFragment) child;
                }
            }
        }
        throw new AssertionError("no browser shown");
    }

    static RecyclerView list(Fragment browser) {
        return browser.getView().findViewById(R.id.fileList);
    }

    static List<String> names(Fragment browser) {
        // The wait before reading lets a folder that was just opened or changed finish loading its
        // rows.
        Host.idle(1000);
        return namesOf(list(browser));
    }

    static List<String> namesOf(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The list's adapter must be a SearchAdapter; any other adapter makes this cast throw.
        for (InternalStorageFilesModel model : ((com.file.manager.filebrowser.Adapters.SearchAdapter) list.getAdapter()).getSearchList()) {
            names.add(model.getFileName());
        }
        return names;
    }

    static int row(Fragment browser, String name) {
        // Gives -1 when no row has that name.
        return names(browser).indexOf(name);
    }

    static void back(MainActivity main) {
        // The back key goes through MainActivity.onKeyDown, so the activity's own key handling
        // decides between going up a folder and leaving the browser.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle(300);
    }

    static void typeName(String name) {
        // Works on whichever dialog opened last; the new-folder, new-file and rename dialogs all
        // use it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_rename)).setText(name);
        dialog.findViewById(R.id.dialog_ok).performClick();
        Host.idle(300);
    }

    @Test
    public void eachEntryPointListsItsFolder() throws Exception {
        Host.file("Download/notes.txt", 10);
        Host.file("Documents/report.pdf", 10);
        Host.install(true);
        File sd = Host.sdCard();
        new File(sd, "Camera roll").mkdirs();
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        assertTrue(names(browser(main)).containsAll(List.of("Documents", "Download")));
        // After the two folders were made, Documents and Download are expected as the first two
        // rows.
        assertEquals(List.of("Documents", "Download"), names(browser(main)).subList(0, 2));
        main.OnFragmentChange(1, MainActivity.FG_TAG_DOWNLOAD);
        assertEquals(List.of("notes.txt"), names(browser(main)));
        main.OnFragmentChange(11, MainActivity.FG_TAG_DEVICE);
        assertTrue(names(browser(main)).contains("Documents"));
        main.OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        Host.idle(300);
        // The micro SD card tile opens a separate SDCardTabFragment that lists the card folder
        // from Host.sdCard().
        main.findViewById(R.id.cardmicrosd).performClick();
        InternalStorageTabFragment card = browser(main);
        assertTrue(card instanceof com.file.manager.filebrowser.Fragments.StorageFragment.SDCardTabFragment);
        assertEquals(List.of("Camera roll"), names(card));
    }

    @Test
    public void foldersOpenGoUpAndTheBreadcrumbJumpsBack() throws Exception {
        Host.file("A/B/C/deep.txt", 10);
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = browser(main);
        Ui.tap(list(browser), row(browser, "A"));
        Ui.tap(list(browser), row(browser, "B"));
        Ui.tap(list(browser), row(browser, "C"));
        assertEquals(List.of("deep.txt"), names(browser));
        RecyclerView crumbs = browser.getView().findViewById(R.id.pathList);
        // After opening A, B and C the breadcrumb is expected to hold five entries.
        assertEquals(5, crumbs.getAdapter().getItemCount());
        // One back press goes up one level, to B, whose only entry is C.
        back(main);
        assertEquals(List.of("C"), names(browser));
        // Tapping breadcrumb entry 1 jumps straight back to the level that lists A. The next back
        // press leaves the browser for the home fragment.
        Ui.tap(crumbs, 1);
        assertTrue(names(browser).contains("A"));
        back(main);
        assertTrue(HubTest.shown(main) instanceof com.file.manager.filebrowser.Fragments.HomeFragment);
    }

    @Test
    public void newFolderAndNewFileAppearAndAnEmptyNameIsRefused() throws Exception {
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = browser(main);
        browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_folder));
        // A name made only of spaces is refused with a toast. The next typeName fills the latest
        // dialog again with a real name.
        typeName("   ");
        assertEquals("Enter file name", ShadowToast.getTextOfLatestToast());
        typeName("Projects");
        browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_file));
        typeName("todo.txt");
        assertTrue(new File(Host.storage(), "Projects").isDirectory());
        assertTrue(new File(Host.storage(), "todo.txt").isFile());
        assertTrue(names(browser).containsAll(List.of("Projects", "todo.txt")));
    }

    @Test
    public void renameCopyMoveAndDeleteChangeDiskAndList() throws Exception {
        Host.file("work/a.txt", 100);
        Host.file("work/b.txt", 200);
        new File(Host.storage(), "backup").mkdirs();
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = browser(main);
        Ui.tap(list(browser), row(browser, "work"));
        Ui.longPress(list(browser), row(browser, "a.txt"));
        // The title shows selected rows over all rows: one of the two files.
        assertEquals("1 / 2", MainActivity.toolbar.getTitle().toString());
        browser.getView().findViewById(R.id.hidden_more).performClick();
        browser.getView().findViewById(R.id.renameLayout).performClick();
        typeName("renamed.txt");
        // The renamed file stays in the folder, and the list is expected in the order b.txt,
        // renamed.txt.
        assertEquals(List.of("b.txt", "renamed.txt"), names(browser));

        Ui.longPress(list(browser), row(browser, "b.txt"));
        browser.getView().findViewById(R.id.hidden_copy).performClick();
        pasteInto(main, "backup");
        // The copied file keeps all 200 bytes, and the source stays in work.
        assertEquals(200, new File(Host.storage(), "backup/b.txt").length());
        assertTrue(new File(Host.storage(), "work/b.txt").exists());

        Ui.longPress(list(browser), row(browser, "renamed.txt"));
        browser.getView().findViewById(R.id.hidden_move).performClick();
        pasteInto(main, "backup");
        // A move, unlike a copy, leaves nothing in work, and the list drops to b.txt alone.
        assertTrue(new File(Host.storage(), "backup/renamed.txt").exists());
        assertFalse(new File(Host.storage(), "work/renamed.txt").exists());
        assertEquals(List.of("b.txt"), names(browser));

        Ui.longPress(list(browser), row(browser, "b.txt"));
        browser.getView().findViewById(R.id.hidden_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        // The delete runs in a started service. The loop then polls up to 20 times, 100 ms apart,
        // until the file is gone, so a slow delete does not fail the next assert.
        Host.runStartedServices();
        for (int i = 0; i < 20 && new File(Host.storage(), "work/b.txt").exists(); i++) {
            Host.idle(100);
        }
        Host.idle(300);
        assertFalse(new File(Host.storage(), "work/b.txt").exists());
        assertEquals(List.of(), names(browser));
    }

    /**
     * Finds the dialog fragment tagged "FragmentDialog" and clicks every row whose item equals
     * folder. If no row matches, paste is still pressed with nothing clicked.
     */
    static void pasteInto(androidx.fragment.app.FragmentActivity main, String folder) {
        Host.idle(200);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FragmentDialog");
        ListView folders = picker.getView().findViewById(R.id.folderList);
        for (int i = 0; i < folders.getCount(); i++) {
            if (folder.equals(folders.getItemAtPosition(i))) {
                folders.performItemClick(null, i, i);
            }
        }
        picker.getView().findViewById(R.id.actionPaste).performClick();
        Host.idle(500);
    }

    @Test
    public void copyIntoItsOwnFolderKeepsTheFileAndMakesANewName() throws Exception {
        Host.file("same.txt", 300);
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = browser(main);
        Ui.longPress(list(browser), row(browser, "same.txt"));
        browser.getView().findViewById(R.id.hidden_copy).performClick();
        pasteInto(main, "");
        assertEquals(300, new File(Host.storage(), "same.txt").length());
        // Pasting into the same folder keeps same.txt and writes the copy as "same (1).txt", with
        // the same 300 bytes.
        assertEquals(300, new File(Host.storage(), "same (1).txt").length());
    }

    @Test
    public void detailsShowTheFileSizeAndLocation() throws Exception {
        Host.file("docs/big.bin", 2048);
        MainActivity main = HubTest.startMain();
        main.OnFragmentChange(14, MainActivity.FG_TAG_DEVICE);
        InternalStorageTabFragment browser = browser(main);
        Ui.tap(list(browser), row(browser, "docs"));
        Ui.longPress(list(browser), row(browser, "big.bin"));
        browser.getView().findViewById(R.id.hidden_more).performClick();
        browser.getView().findViewById(R.id.detailsLayout).performClick();
        androidx.appcompat.app.AlertDialog details = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) details.findViewById(android.R.id.message)).getText().toString();
        // 2048 bytes are shown as "2 KB", and the location shown is the parent folder docs, not
        // the file's own path.
        assertTrue(message, message.contains("Size: 2 KB"));
        assertTrue(message, message.contains(new File(Host.storage(), "docs").getPath()));
    }

    @Test
    public void searchFindsFilesAndFoldersAndOpensThem() throws Exception {
        Host.install(true);
        Host.file("Holiday/holiday-notes.txt", 10);
        Host.file("Other/plain.txt", 10);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Host.idle(1000);
        ((EditText) search.findViewById(R.id.searchText)).setText("holiday");
        Host.idle(300);
        RecyclerView results = search.findViewById(R.id.searchList);
        assertEquals(2, results.getAdapter().getItemCount());
        // The order of the two results is not fixed. If row 0 is the Holiday folder the file is at
        // 1, otherwise at 0, and 1 - file is the folder.
        int file = ((com.file.manager.filebrowser.Adapters.SearchAdapter) results.getAdapter()).getSearchList().get(0).getFileName().equals("Holiday") ? 1 : 0;
        Ui.tap(results, file);
        // Tapping a .txt result starts an ACTION_VIEW intent typed text/plain instead of opening
        // it in the app.
        Intent viewer = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("text/plain", viewer.getType());
        // Tapping the folder result opens a browser inside SearchActivity that lists the folder's
        // file.
        Ui.tap(results, 1 - file);
        InternalStorageTabFragment browser = browser(search);
        assertEquals(List.of("holiday-notes.txt"), names(browser));
        // Two back presses leave the browser and show the results again, and they leave
        // SearchActivity.buttonBackPressListener null.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle(300);
        assertEquals(android.view.View.VISIBLE, results.getVisibility());
        assertEquals(null, SearchActivity.buttonBackPressListener);
        // A key other than back does not finish the search screen; only the next back press does.
        search.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(search.isFinishing());
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
    }
}
