/*
 * Static helpers shared across the app, plus one instance method that needs a Context. They filter
 * and reorder lists, turn byte counts, durations and timestamps into text, and compute the cut-off
 * times used by the date filters. They also locate the internal and SD-card roots and look up
 * installed apps.
 */
package com.file.manager.filebrowser.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.core.content.ContextCompat;

import com.file.manager.filebrowser.Interfaces.Predicate;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: list filters, size, duration and date texts, the date ranges of the filter
 * chips, storage roots and installed apps.
 */
public class Utils {
    /**
     * The hidden folder that deleted files are moved to, with and without the trailing separator.
     */
    public static String RECYCLE_BIN_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".RecycleBin";
    /**
     * Built from RECYCLE_BIN_PATH1, which is declared first so it is already set when this
     * initializer runs.
     */
    public static String RECYCLE_BIN_PATH = RECYCLE_BIN_PATH1 + File.separator;

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /** The elements, null slots aside, that the predicate accepts. */
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        // Returns a new list and leaves the input unchanged.
        Collection<T> result = new ArrayList<>();
        for (T element : target) {
            if (element != null && predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> Collection<T> filter(Collection<T> target, java.util.function.Predicate<T> predicate) {
        // The cast makes the method reference target the app's Predicate, so this calls the other
        // overload instead of resolving back to itself.
        return filter(target, (Predicate<T>) predicate::test);
    }

    /** Puts the list's elements in the order they have in order; a null slot keeps its index. */
    public static <T> void sortLike(List<T> list, List<T> order) {
        // Identity keys rank the exact objects in order, so equal but distinct elements don't
        // share a rank. If an object appears twice in order, its last index wins.
        Map<T, Integer> rank = new IdentityHashMap<>();
        for (int i = 0; i < order.size(); i++) {
            rank.put(order.get(i), i);
        }
        // Only the first null is lifted out and put back. For example, list [a, null, b] with
        // order [b, a] sorts to [b, a] and ends as [b, null, a].
        int slot = list.indexOf(null);
        list.remove(null);
        // Elements missing from order rank -1 and move ahead of all ranked ones. The sort is
        // stable, so they keep their relative order.
        Collections.sort(list, (a, b) -> Integer.compare(rank.containsKey(a) ? rank.get(a) : -1, rank.containsKey(b) ? rank.get(b) : -1));
        if (slot >= 0) {
            list.add(slot, null);
        }
    }

    /**
     * A byte count as text with one decimal in the largest fitting unit, e.g. "1.5 MB"; nothing is
     * "0", to which callers add their own unit.
     */
    public static String formateSize(double size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit is the whole part of the log base 1024, capped at TB. For example, 1572864
        // gives 2.06, so the unit is MB, and 1572864 / 1048576 = 1.5 shows as "1.5 MB". Sizes
        // under 1 byte get unit 0.
        int unit = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unit)) + " " + units[unit];
    }

    public static String bytesToHuman(long size) {
        return formateSize(size);
    }

    public static String getSize(long size) {
        return formateSize(size);
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from an hour up.
     */
    public static String setDuration(int millis) {
        // Truncates to whole seconds. For example, 3723000 ms gives 1:02:03 and 59999 ms gives
        // 0:59.
        return makeShortTimeString(null, millis / 1000);
    }

    public static String makeShortTimeString(Context context, long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static String formatDate(long millis, String pattern) {
        // Uses US symbols and the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String getDate(long millis) {
        return formatDate(millis, "dd/MM/yyyy");
    }

    public static String getDateWithTime(long millis) {
        return formatDate(millis, "dd/MM/yyyy hh:mm a");
    }

    public static long getTodayRange() {
        return System.currentTimeMillis();
    }

    private static long before(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // When going back whole months into a shorter month, Calendar.add clamps the day of the
        // month.
        calendar.add(field, -amount);
        return calendar.getTimeInMillis();
    }

    public static long getThreeDays() {
        return before(Calendar.DAY_OF_YEAR, 3);
    }

    public static long getSevenDays() {
        return before(Calendar.DAY_OF_YEAR, 7);
    }

    public static long getThisMonth() {
        // A window reaching one month back from this moment.
        return before(Calendar.MONTH, 1);
    }

    public static long getSixMonth() {
        return before(Calendar.MONTH, 6);
    }

    public static String getParentPath(String path) {
        return new File(path).getParent();
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static Drawable parsePackageIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Packages that aren't installed get the system's default activity icon.
            return packageManager.getDefaultActivityIcon();
        }
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // The lookup succeeds only for an installed package; a missing one throws and yields
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The root of the removable SD card, or null when none is mounted.
     */
    static File sdCardRoot(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the first removable, mounted volume is used.
            for (StorageVolume volume : context.getSystemService(StorageManager.class).getStorageVolumes()) {
                if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                    return volume.getDirectory();
                }
            }
            return null;
        }
        // Index 0 of the app's external files folders is primary storage, so the search starts at
        // 1. Entries may be null when a volume isn't available.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
                String path = dirs[i].getAbsolutePath();
                // Cuts off the app folder suffix to get the volume root, so
                // /storage/ABCD-1234/Android/data/x/files becomes /storage/ABCD-1234. Without the
                // marker, the whole path is used.
                int android = path.indexOf("/Android/");
                return new File(android > 0 ? path.substring(0, android) : path);
            }
        }
        return null;
    }

    public static boolean externalMemoryAvailable(Activity activity) {
        return sdCardRoot(activity) != null;
    }

    /**
     * The root path of "InternalStorage" or "ExternalStorage" (the SD card; null without one).
     */
    public String StoragePath(String storage) {
        // Any other name, null included, gives internal storage.
        if ("ExternalStorage".equals(storage)) {
            File root = sdCardRoot(context);
            return root == null ? null : root.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
