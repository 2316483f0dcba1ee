/*
 * Measures a storage volume in the background. getStorageSpaceList picks the root, signals the
 * start, walks the volume on a shared single-thread executor and posts the resulting map to the
 * main thread. The map holds totalSpace and freeSpace from StatFs, plus six byte counts, one for
 * each kind of file, summed by each file's MIME type.
 */
package com.file.manager.filebrowser.Utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sizes of a storage volume: its total and free bytes, and the bytes of its images, audio, videos,
 * documents, APKs and other files, found by walking the volume off the main thread.
 */
public class StorageDetails {
    /**
     * Static and single-threaded, so scans from every instance run one after another in the order
     * they were started.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;

    public StorageDetails(Context context) {
        this.context = context;
    }

    public boolean isSDCardMounted() {
        return Utils.sdCardRoot(context) != null;
    }

    /**
     * Computes the sizes of "InternalStorage" or "ExternalStorage" (the SD card) and hands them to
     * the listener on the main thread.
     */
    public void getStorageSpaceList(String storage, LoadCompletedListener listener) {
        File root = "ExternalStorage".equals(storage) ? Utils.sdCardRoot(context) : Environment.getExternalStorageDirectory();
        // Called on the caller's thread before the scan is queued.
        listener.onLoadstart();
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            HashMap<String, Long> sizes = getSpace(root);
            handler.post(() -> listener.onLoadCompleted(sizes));
        });
    }

    static HashMap<String, Long> getSpace(File root) {
        HashMap<String, Long> sizes = new HashMap<>();
        // Every category is seeded with 0 so addSizes can add to sizes.get(key) without a null
        // check, since category returns only these keys.
        for (String key : new String[]{"imageSpace", "audioSpace", "videoSpace", "documentSpace", "applicationSpace", "otherSpace"}) {
            sizes.put(key, 0L);
        }
        long total = 0, free = 0;
        // Without a root, as when there is no SD card, the result reports all zeros.
        if (root != null) {
            StatFs statFs = new StatFs(root.getPath());
            total = statFs.getTotalBytes();
            free = statFs.getAvailableBytes();
            addSizes(root, sizes);
        }
        sizes.put("totalSpace", total);
        sizes.put("freeSpace", free);
        return sizes;
    }

    private static void addSizes(File folder, HashMap<String, Long> sizes) {
        File[] files = folder.listFiles();
        // Folders that can't be listed are skipped, and the scan carries on.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addSizes(file, sizes);
            } else {
                String key = category(file.getPath());
                sizes.put(key, sizes.get(key) + file.length());
            }
        }
    }

    /**
     * Order matters: the APK type is matched before the document list is checked. Anything
     * unmatched or without a type counts as other; for example, "video/mp4" gives videoSpace.
     */
    private static String category(String path) {
        String type = FileUtil.getMimeType(path);
        if (type == null) {
            return "otherSpace";
        } else if (type.startsWith("image/")) {
            return "imageSpace";
        } else if (type.startsWith("audio/")) {
            return "audioSpace";
        } else if (type.startsWith("video/")) {
            return "videoSpace";
        } else if (type.equals("application/vnd.android.package-archive")) {
            return "applicationSpace";
        } else if (FileUtil.DOCUMENT_EXTENSIONS.contains(type)) {
            return "documentSpace";
        }
        return "otherSpace";
    }

    public interface LoadCompletedListener {
        void onLoadCompleted(HashMap<String, Long> hashMap);

        void onLoadstart();
    }
}
