/*
 * Robolectric tests of the two network pages opened from the hub: a LAN connection list with its
 * share browser, and an FTP server that shares storage. The LAN tests add connections through a
 * host dialog filled by fillConnection and browse a local share served by the Samba helper. Folder
 * listings there arrive asynchronously, so waitFor polls until each expected list shows. The FTP
 * test starts the server from its page and logs in with an Apache Commons Net client.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.file.manager.filebrowser.Fragments.NetworkFragment.FtpFileTransferFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Checks the condition up to 100 times, idling 100 between tries, then asserts it once more. A
     * condition still false after the last round fails the test with an assertion error.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Host.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Works on whichever dialog is latest, so it must follow the action that shows the connection
     * dialog. It sets only the host field, presses the positive button and idles.
     */
    static void fillConnection(String host) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.host)).setText(host);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(200);
    }

    @Test
    public void aLanConnectionListsTheShareOpensFoldersAndReadsFiles() throws Exception {
        // try-with-resources closes the share server even when an assertion fails, so it does not
        // outlive the test.
        try (Samba samba = new Samba()) {
            new File(samba.share, "Docs").mkdirs();
            Files.writeString(new File(samba.share, "Docs/readme.txt").toPath(), "hello smb");
            MainActivity main = HubTest.startMain();
            main.onItemClick(0);
            Host.idle(500);
            main.findViewById(R.id.addConnection).performClick();
            // The host is given as address:port, pointing at the helper's port.
            fillConnection("127.0.0.1:" + Samba.PORT);
            ListView connections = main.findViewById(R.id.connectionList);
            assertEquals(1, connections.getCount());
            connections.performItemClick(null, 0, 0);
            Host.idle(500);
            assertEquals("Network", MainActivity.toolbar.getTitle().toString());
            InternalStorageTabFragment browser = BrowserTest.browser(main);
            // The root lists shares and "share" is found by name. Each tap then waits for the next
            // folder's listing.
            waitFor(() -> BrowserTest.namesOf(BrowserTest.list(browser)).contains("share"));
            Ui.tap(BrowserTest.list(browser), BrowserTest.namesOf(BrowserTest.list(browser)).indexOf("share"));
            waitFor(() -> BrowserTest.namesOf(BrowserTest.list(browser)).equals(List.of("Docs")));
            Ui.tap(BrowserTest.list(browser), 0);
            waitFor(() -> BrowserTest.namesOf(BrowserTest.list(browser)).equals(List.of("readme.txt")));
            // Tapping the file copies it into the cache directory and opens it with a text/plain
            // view intent. The extra idle comes before the contents are read.
            Ui.tap(BrowserTest.list(browser), 0);
            waitFor(() -> new File(main.getCacheDir(), "readme.txt").exists());
            Host.idle(300);
            assertEquals("hello smb", Files.readString(new File(main.getCacheDir(), "readme.txt").toPath()));
            Intent viewer = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("text/plain", viewer.getType());
            // Back returns to the Docs listing.
            BrowserTest.back(main);
            waitFor(() -> BrowserTest.namesOf(BrowserTest.list(browser)).equals(List.of("Docs")));
        }
    }

    @Test
    public void connectionsAreEditedAndDeleted() throws Exception {
        MainActivity main = HubTest.startMain();
        main.onItemClick(0);
        Host.idle(500);
        main.findViewById(R.id.addConnection).performClick();
        // A blank host is tried first, then the same dialog is filled with nas.local. The single
        // connection found after the edit shows the blank host added none.
        fillConnection("   ");
        fillConnection("nas.local");
        ListView connections = main.findViewById(R.id.connectionList);
        // The long-press menu is called through its listener directly; choice 0 opens the edit
        // dialog and choice 1 deletes.
        connections.getOnItemLongClickListener().onItemLongClick(connections, null, 0, 0);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 0, 0);
        Host.idle(200);
        fillConnection("nas.local:4450/share");
        assertEquals(1, connections.getCount());
        assertEquals("smb://nas.local:4450/share/", ((java.util.Map<?, ?>) connections.getItemAtPosition(0)).get("path"));
        connections.getOnItemLongClickListener().onItemLongClick(connections, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Host.idle(200);
        assertEquals(0, connections.getCount());
    }

    @Test
    public void ftpSharesTheRootUntilStopped() throws Exception {
        // 1234 bytes gives a size the fetched copy can be checked against exactly.
        Host.file("Download/shared.bin", 1234);
        MainActivity main = HubTest.startMain();
        main.onItemClick(1);
        Host.idle(500);
        assertEquals("FTP", MainActivity.toolbar.getTitle().toString());
        // The action button toggles the server: the first tap starts it and the second stops it.
        main.findViewById(R.id.action).performClick();
        assertEquals("Running", ((TextView) main.findViewById(R.id.status)).getText().toString());
        String address = ((TextView) main.findViewById(R.id.address)).getText().toString();
        // The shown address must be an IPv4 address on port 2121. The address is passed as the
        // assertion message, so a failure prints it.
        assertTrue(address, address.matches("ftp://\\d+\\.\\d+\\.\\d+\\.\\d+:2121"));
        // The password is read from the page with its label removed; the user name is the
        // fragment's constant.
        String password = ((TextView) main.findViewById(R.id.password)).getText().toString().replace("Password: ", "");
        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", FtpFileTransferFragment.PORT);
        assertTrue(client.login(FtpFileTransferFragment.USER, password));
        List<String> names = new ArrayList<>();
        for (FTPFile file : client.listFiles("/Download")) {
            names.add(file.getName());
        }
        assertEquals(List.of("shared.bin"), names);
        // Binary mode keeps the bytes unchanged in transfer, so exactly 1234 come back.
        client.setFileType(FTPClient.BINARY_FILE_TYPE);
        ByteArrayOutputStream fetched = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("/Download/shared.bin", fetched));
        assertEquals(1234, fetched.size());
        client.disconnect();
        // A wrong password must fail login.
        FTPClient stranger = new FTPClient();
        stranger.connect("127.0.0.1", FtpFileTransferFragment.PORT);
        assertFalse(stranger.login(FtpFileTransferFragment.USER, "wrong"));
        stranger.disconnect();
        main.findViewById(R.id.action).performClick();
        assertEquals("Stopped", ((TextView) main.findViewById(R.id.status)).getText().toString());
        FTPClient late = new FTPClient();
        // After stop, connecting must throw IOException. If it connects instead, the
        // AssertionError is not caught by the IOException handler and fails the test.
        try {
            late.connect("127.0.0.1", FtpFileTransferFragment.PORT);
            late.disconnect();
            throw new AssertionError("the server still answers");
        } catch (java.io.IOException expected) {
        }
    }
}
