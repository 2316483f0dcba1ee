/*
 * Tests helpers from Utils, HFile, FolderData and StorageDetails directly, without opening any
 * screen: list filtering, size, duration and date formatting, the date ranges behind the filter
 * chips, local file and folder sizes, folder equality, and per-category storage totals. The
 * storage test fills each media folder with files of known size and polls until the asynchronous
 * listener delivers its map.
 */
package com.file.manager.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.StorageDetails;
import com.file.manager.filebrowser.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    @Test
    public void filterKeepsMatchesInOrderForEveryPredicateKind() {
        // The same list is filtered with the app's own Predicate and with
        // java.util.function.Predicate; n > 6 keeps 12, 7, 30 and n < 10 keeps 5, 7, each in their
        // original order. The results are copied into an ArrayList so that List equality applies,
        // whatever collection filter returns.
        List<Integer> numbers = Arrays.asList(5, 12, 7, 30);
        com.file.manager.filebrowser.Interfaces.Predicate<Integer> big = n -> n > 6;
        java.util.function.Predicate<Integer> small = n -> n < 10;
        assertEquals(Arrays.asList(12, 7, 30), new ArrayList<>(Utils.filter(numbers, big)));
        assertEquals(Arrays.asList(5, 7), new ArrayList<>(Utils.filter(numbers, small)));
    }

    @Test
    public void sizesAndDurationsAreReadable() {
        // Zero gives "0" with no unit; 1536 / 1024 = 1.5 gives "1.5 KB"; the 2 GB input needs 2L
        // because 2 * 1024^3 overflows an int. setDuration takes milliseconds (65000 is 65 s,
        // "1:05"), while makeShortTimeString takes seconds (3661 = 1 h 1 min 1 s).
        assertEquals("0", Utils.formateSize(0));
        assertEquals("512 B", Utils.formateSize(512));
        assertEquals("1.5 KB", Utils.formateSize(1536));
        assertEquals("10 MB", Utils.bytesToHuman(10L * 1024 * 1024));
        assertEquals("2 GB", Utils.getSize(2L * 1024 * 1024 * 1024));
        assertEquals("1:05", Utils.setDuration(65_000));
        assertEquals("1:01:01", Utils.makeShortTimeString(null, 3661));
    }

    @Test
    public void datesAndTheChipRangesUseTheCalendar() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 9, 15, 30);
        assertEquals("09/03/2024", Utils.getDate(day.getTimeInMillis()));
        // The formatted time has no seconds, so both sides are cut to whole minutes before they
        // are compared.
        assertEquals(day.getTimeInMillis() / 60000, new SimpleDateFormat("dd/MM/yyyy hh:mm a")
                .parse(Utils.getDateWithTime(day.getTimeInMillis())).getTime() / 60000);
        long now = System.currentTimeMillis();
        long dayMillis = 24L * 3600 * 1000;
        assertEquals(Utils.getDate(now), Utils.getDate(Utils.getTodayRange()));
        // A tolerance of 3600000 ms allows the ranges to be off by up to one hour from an exact
        // count of days.
        assertEquals(3 * dayMillis, now - Utils.getThreeDays(), 3600_000);
        assertEquals(7 * dayMillis, now - Utils.getSevenDays(), 3600_000);
        assertTrue(now - Utils.getThisMonth() >= 28 * dayMillis && now - Utils.getThisMonth() <= 31 * dayMillis + 3600_000);
        assertTrue(now - Utils.getSixMonth() >= 181 * dayMillis && now - Utils.getSixMonth() <= 185 * dayMillis);
    }

    @Test
    public void hfileReadsLocalFilesAndFolderSizes() throws Exception {
        File folder = new File(Host.storage(), "sizes/inner");
        folder.mkdirs();
        File a = Host.file("sizes/a.bin", 1000);
        Host.file("sizes/inner/b.bin", 234);
        a.setLastModified(1_600_000_000_000L);
        HFile file = new HFile();
        file.setMode(HFile.LOCAL_MODE);
        file.setPath(a.getPath());
        // 1_600_000_000_000L is an arbitrary timestamp, set on the file and read back unchanged.
        assertEquals(1_600_000_000_000L, file.getLastModified());
        // On a plain file, totalFolderSize gives that file's own length.
        assertEquals(1000, file.totalFolderSize());
        file.setPath(new File(Host.storage(), "sizes").getPath());
        // The folder total includes the nested file: 1000 + 234 = 1234.
        assertEquals(1234, file.totalFolderSize());
    }

    @Test
    public void foldersAreEqualByBucketName() {
        FolderData camera = new FolderData();
        camera.setBucketName("Camera");
        camera.setLength(12);
        FolderData lookup = new FolderData();
        lookup.setBucketName("Camera");
        FolderData other = new FolderData();
        other.setBucketName("Screenshots");
        List<FolderData> buckets = new ArrayList<>(Arrays.asList(other, null, camera));
        // Equality depends only on the bucket name: lookup has no length set yet equals camera,
        // and their hash codes agree.
        assertEquals(camera, lookup);
        assertEquals(camera.hashCode(), lookup.hashCode());
        assertNotEquals(camera, other);
        assertNotEquals(camera, null);
        // ArrayList.indexOf calls lookup.equals on each element, including the null at index 1, so
        // equals must return false for null rather than throw.
        assertEquals(2, buckets.indexOf(lookup));
        assertEquals(new FolderData(), new FolderData());
    }

    @Test
    public void storageDetailsSumsEachCategoryOfTheVolume() throws Exception {
        Host.install(true);
        Host.image("DCIM/Camera/a.png", 0xffff0000);
        long image = new File(Host.storage(), "DCIM/Camera/a.png").length();
        Host.file("Music/a.mp3", 3000);
        Host.file("Movies/a.mp4", 5000);
        Host.file("Documents/a.pdf", 700);
        // The apk in Download should count as application space, and a.bin as other space.
        Host.file("Download/a.apk", 900);
        Host.file("Download/a.bin", 11);
        AtomicReference<HashMap<String, Long>> sizes = new AtomicReference<>();
        new StorageDetails(Host.app()).getStorageSpaceList("InternalStorage", new StorageDetails.LoadCompletedListener() {
            public void onLoadCompleted(HashMap<String, Long> hashMap) {
                sizes.set(hashMap);
            }

            public void onLoadstart() {
            }
        });
        // Polls up to 100 times; if the listener never fires, map stays null and the first get
        // throws.
        for (int i = 0; i < 100 && sizes.get() == null; i++) {
            Host.idle(100);
        }
        HashMap<String, Long> map = sizes.get();
        assertEquals(image, (long) map.get("imageSpace"));
        assertEquals(3000, (long) map.get("audioSpace"));
        assertEquals(5000, (long) map.get("videoSpace"));
        assertEquals(700, (long) map.get("documentSpace"));
        assertEquals(900, (long) map.get("applicationSpace"));
        assertEquals(11, (long) map.get("otherSpace"));
        // Total and free space must come from the host's block counts multiplied by the block
        // size.
        assertEquals(Host.TOTAL_BLOCKS * Host.BLOCK, (long) map.get("totalSpace"));
        assertEquals(Host.FREE_BLOCKS * Host.BLOCK, (long) map.get("freeSpace"));
    }
}
