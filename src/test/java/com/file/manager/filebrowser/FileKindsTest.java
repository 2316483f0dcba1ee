/*
 * Checks the file-category screens that open from the home tiles: documents, archives, installed
 * apps and APK files. Each UI test starts the hub with HubTest.startMain, clicks a tile, then
 * reads names and sizes from the RecyclerView in the shown fragment and checks the intent or
 * dialog that a tap produces. The last test skips the UI and runs the gallery loader for each kind
 * through scan. FileUtil.FileOperation is static state shared by every test in the run, so
 * plainDialogs puts it back to false after each one.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.GalleryFragment.LoadFiles;
import com.file.manager.filebrowser.Fragments.InstalledAppFragment;
import com.file.manager.filebrowser.Fragments.AllFilesAppFragment;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileKindsTest {
    /**
     * The installed-apps test ends with FileOperation still true, so without this reset the flag
     * would carry into whichever test runs next in the same JVM.
     */
    @After
    public void plainDialogs() {
        FileUtil.FileOperation = false;
    }

    /**
     * Takes the item count from the adapter and reads the fileName text for each position, in
     * adapter order; callers sort the result whenever the app's ordering is not part of what they
     * check.
     */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Ui.row(list, i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    /**
     * Same walk as rows but reads bottomView; in the archive test a folder row gives an empty
     * string and a file row gives its size, such as "7 B".
     */
    static List<String> sizes(RecyclerView list) {
        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sizes.add(((TextView) Ui.row(list, i).findViewById(R.id.bottomView)).getText().toString());
        }
        return sizes;
    }

    /**
     * getView is null until the fragment has created its view, so this throws if it is called
     * before the screen has been shown.
     */
    static RecyclerView shownList(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view_images_list);
    }

    /**
     * Each entry's bytes are its own name, so an entry's size equals the name length: "top.txt" is
     * 7 bytes and "docs/inner.txt" is 14, which the archive test expects as "7 B" and "14 B".
     * Closing the stream through try-with-resources writes the central directory; without it the
     * file would not open as an archive.
     */
    static void zip(File file, String... entries) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes());
                out.closeEntry();
            }
        }
    }

    @Test
    public void documentsListOnlyDocumentsAndOpenWithTheirViewer() throws Exception {
        // Only the pdf and the txt should appear: the png is created alongside them to prove that
        // images are left out of the documents list.
        Host.file("Documents/report.pdf", 500);
        Host.file("Download/notes.txt", 20);
        Host.image("DCIM/a.png", 0xff0000ff);
        MainActivity main = HubTest.startMain();
        main.findViewById(R.id.doc_layout).performClick();
        Host.idle(1000);
        RecyclerView list = shownList(HubTest.shown(main));
        // The listing order is not under test, so the rows are sorted before they are compared.
        assertEquals(List.of("notes.txt", "report.pdf"), rows(list).stream().sorted().toList());
        Ui.tap(list, rows(list).indexOf("report.pdf"));
        Intent viewer = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void anArchiveOpensInTheBrowserWithItsEntries() throws Exception {
        // The nested entry "docs/inner.txt" should make the archive's root show a "docs" folder
        // row beside "top.txt".
        zip(Host.file("Download/pack.zip", 0), "top.txt", "docs/inner.txt");
        MainActivity main = HubTest.startMain();
        main.findViewById(R.id.upDownLayout).performClick();
        main.findViewById(R.id.zip_layout).performClick();
        Host.idle(1000);
        RecyclerView list = shownList(HubTest.shown(main));
        assertEquals(List.of("pack.zip"), rows(list));
        Ui.tap(list, 0);
        assertEquals("Compression", MainActivity.toolbar.getTitle().toString());
        Fragment browser = BrowserTest.browser(main);
        assertEquals(List.of("docs", "top.txt"), BrowserTest.names(browser));
        // The folder row has an empty size, and the file row shows 7 B, the length of "top.txt".
        assertEquals(List.of("", "7 B"), sizes(BrowserTest.list(browser)));
        Ui.tap(BrowserTest.list(browser), 0);
        assertEquals(List.of("inner.txt"), BrowserTest.names(browser));
        assertEquals(List.of("14 B"), sizes(BrowserTest.list(browser)));
        Ui.tap(BrowserTest.list(browser), 0);
        // Opening an entry extracts it into the cache directory under its bare name, and its
        // content must be the entry name that zip wrote.
        assertEquals("docs/inner.txt", new String(java.nio.file.Files.readAllBytes(new File(main.getCacheDir(), "inner.txt").toPath())));
        assertEquals("text/plain", shadowOf(Host.app()).getNextStartedActivity().getType());
    }

    /**
     * Opens the apps screen and selects pager page 1 for AllFilesAppFragment or page 0 for any
     * other type. It then returns the first child of the shown fragment that is an instance of
     * type, and fails with the requested class in the message if there is none.
     */
    static Fragment appsTab(MainActivity main, Class<?> type) {
        main.findViewById(R.id.apps_layout).performClick();
        Host.idle(1500);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(type == AllFilesAppFragment.class ? 1 : 0);
        Host.idle(500);
        for (Fragment child : HubTest.shown(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void installedAppsListAndTheirDialogOpensAndBacksUp() throws Exception {
        Host.install(true);
        // 4096 bytes should be shown as "4 KB" (4096 / 1024), and the backup must write an APK of
        // exactly that length.
        Apps.install("com.example.notes", "Notes", "2.5", 4096);
        MainActivity main = HubTest.startMain();
        Fragment installed = appsTab(main, InstalledAppFragment.class);
        RecyclerView list = shownList(installed);
        int row = rows(list).indexOf("Notes");
        assertEquals("2.5", ((TextView) Ui.row(list, row).findViewById(R.id.fileCreated)).getText().toString());
        assertEquals("4 KB", ((TextView) Ui.row(list, row).findViewById(R.id.fileSize)).getText().toString());
        Ui.tap(list, row);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Notes", ((TextView) dialog.findViewById(R.id.file_name)).getText().toString());
        dialog.findViewById(R.id.dialog_open).performClick();
        assertEquals("com.example.notes", shadowOf(Host.app()).getNextStartedActivity().getComponent().getPackageName());
        dialog.findViewById(R.id.dialog_backup).performClick();
        assertEquals(4096, new File(Host.storage(), "FileExplorer/Notes.apk").length());

        // The uninstall path is exercised with the flag set to true; plainDialogs restores it
        // afterwards.
        FileUtil.FileOperation = true;
        Ui.tap(list, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uninstall).performClick();
        Intent uninstall = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
    }

    @Test
    public void apkFilesListAndInstallAndTheSearchBoxFilters() throws Exception {
        Host.install(true);
        Apps.apk("Download/chess.apk", "com.example.chess", "Chess", "1.0");
        Apps.apk("Download/maps.apk", "com.example.maps", "Maps", "7.1");
        // A 100-byte plain file named .apk is not a package, so it must not appear; the list shows
        // app labels, not file names.
        Host.file("Download/broken.apk", 100);
        MainActivity main = HubTest.startMain();
        Fragment files = appsTab(main, AllFilesAppFragment.class);
        RecyclerView list = shownList(files);
        // Sorted because the list's own order is not checked here.
        assertEquals(List.of("Chess", "Maps"), rows(list).stream().sorted().toList());
        Ui.tap(list, rows(list).indexOf("Maps"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_install).performClick();
        Intent install = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        ShadowDialog.getLatestDialog().dismiss();
        android.view.Menu menu = MainActivity.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // The search item is found by id and visibility. The query is set without submitting,
            // so filtering must follow the text change alone.
            if (menu.getItem(i).getItemId() == R.id.search && menu.getItem(i).isVisible()) {
                ((androidx.appcompat.widget.SearchView) menu.getItem(i).getActionView()).setQuery("che", false);
            }
        }
        Host.idle(300);
        // "che" matching "Chess" shows that the filter ignores case.
        assertEquals(List.of("Chess"), rows(list));
        // After filtering, position 0 is Chess, so a tap must resolve against the filtered rows
        // and not the full list.
        Ui.tap(list, 0);
        assertEquals("Chess", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.file_name)).getText().toString());
    }

    /**
     * Runs one LoadFiles scan with the loader display switched off. The callback adds every file
     * name and then an "END" marker, and the loop polls at most 50 times, 100 at a time, until the
     * marker appears. The marker is removed and the names are sorted so the comparison does not
     * depend on scan order. If the callback never fires, the result is an empty list and the
     * caller's assertion fails.
     */
    static List<String> scan(String kind, String apkListType) {
        LoadFiles.isShowLoader = false;
        LoadFiles loadFiles = new LoadFiles(Host.app());
        loadFiles.setApkListType(apkListType);
        List<String> names = new ArrayList<>();
        loadFiles.getFileList(kind);
        loadFiles.setLoadCompletedListener(found -> {
            for (MediaFileListModel model : found) {
                names.add(model.getFileName());
            }
            names.add("END");
        });
        for (int i = 0; i < 50 && !names.contains("END"); i++) {
            Host.idle(100);
        }
        names.remove("END");
        names.sort(String::compareTo);
        LoadFiles.isShowLoader = true;
        return names;
    }

    @Test
    public void eachScanKindCollectsItsFiles() throws Exception {
        Host.install(true);
        Host.file("a/report.pdf", 1);
        Host.file("a/sheet.xlsx", 1);
        Host.file("a/.hidden/secret.pdf", 1);
        Host.file("b/song.mp3", 1);
        Host.wav("b/voice.wav", 1);
        Host.file("c/pack.zip", 1);
        Host.file("c/pack.rar", 1);
        Host.image("c/photo.png", 0xff00ff00);
        Apps.apk("d/tool.apk", "com.example.tool", "Tool", "1");
        Apps.install("com.example.cached", "Cached", "1", 10);
        Apps.install("com.example.clean", "Clean", "1", 10);
        Apps.cache("com.example.cached").mkdirs();
        Files.write(new File(Apps.cache("com.example.cached"), "blob").toPath(), new byte[300]);
        assertEquals(List.of("report.pdf", "sheet.xlsx"), scan("Doc", ""));
        assertEquals(List.of("report.pdf", "sheet.xlsx"), scan("Documents", ""));
        assertEquals(List.of("song.mp3", "voice.wav"), scan("Audio", ""));
        assertEquals(List.of("pack.rar", "pack.zip"), scan("Zip", ""));
        assertEquals(List.of("Tool"), scan("Apk", "AllApps"));
        assertEquals(List.of("Cached", "Clean"), scan("Apk", "InstalledApps"));
        assertEquals(List.of("Cached"), scan(Host.app().getString(R.string.title_app_cache), "CacheApps"));
    }
}
