/*
 * Finds duplicate images under one root folder in a background task and reports progress and
 * results to a callback. doInBackground collects every non-hidden, non-empty image by recursion
 * and sorts the list oldest first. It then counts how many images share each byte length, hashes
 * only the images whose length is shared, and groups them by length plus digest. The callback
 * hears a start call, then a path and a progress fraction for each image, then each group of two
 * or more, and finally the totals.
 */
package com.file.manager.filebrowser.cleanCacheModule.duplicateImage;

import android.content.Context;
import android.os.AsyncTask;

import com.file.manager.filebrowser.Utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks a folder tree, hidden folders aside, for images and reports each group of identical ones:
 * files of the same size and the same content digest. The oldest image of a group, the one to
 * keep, comes first. The callback is called on the task's background thread.
 */
public class DuplicateImageFindTask extends AsyncTask<String, Void, Void> {
    private final DuplicateFindCallback callback;

    public DuplicateImageFindTask(DuplicateFindCallback callback, Context context) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... roots) {
        List<File> images = new ArrayList<>();
        // Only roots[0] is walked, so an empty argument list fails on that index.
        collect(new File(roots[0]), images);
        // Ties in modification time fall back to the path, so the order is fixed and the first
        // member of each group is always its oldest file.
        Collections.sort(images, (a, b) -> a.lastModified() != b.lastModified() ? Long.compare(a.lastModified(), b.lastModified()) : a.getPath().compareTo(b.getPath()));
        callback.onDuplicateFindStart(roots[0], images.size());
        // Counts images per byte length so that only lengths held by two or more images get
        // hashed. For example, lengths 10, 20 and 20 give {10=1, 20=2}, and only the two 20-byte
        // files are read in full.
        Map<Long, Integer> sizes = new HashMap<>();
        for (File image : images) {
            Integer count = sizes.get(image.length());
            sizes.put(image.length(), count == null ? 1 : count + 1);
        }
        // Insertion order keeps the groups in the order of their oldest member. The key is the
        // length and the hex digest joined as one string.
        Map<String, SectionItem> sections = new LinkedHashMap<>();
        for (int i = 0; i < images.size(); i++) {
            File image = images.get(i);
            callback.onDuplicateFindExecute(image.getPath(), image.length());
            // A null digest, from a unique length or a failed read, leaves the image out of every
            // group, but it still counts toward progress.
            String digest = sizes.get(image.length()) > 1 ? digest(image) : null;
            if (digest != null) {
                SectionItem section = sections.get(image.length() + digest);
                if (section == null) {
                    section = new SectionItem();
                    sections.put(image.length() + digest, section);
                }
                section.images.add(new ImageHolder(image.getPath()));
            }
            // Fraction done after this image: the third of four reports 0.75. On an empty list the
            // loop never runs, so nothing divides by zero.
            callback.onDuplicateFindProgressUpdate((i + 1) / (double) images.size());
        }
        int copies = 0;
        long copiesSize = 0;
        for (SectionItem section : sections.values()) {
            // Drops groups of one, which are images whose length matched another image but whose
            // content did not.
            if (section.images.size() > 1) {
                callback.onDuplicateSectionFind(section);
                // Every member after the first, kept image counts as a copy. For example, three
                // 2000-byte images add 2 copies and 4000 bytes. The size is read again from the
                // first image's file on disk.
                copies += section.images.size() - 1;
                copiesSize += (section.images.size() - 1) * new File(section.images.get(0).getImagePath()).length();
            }
        }
        callback.onDuplicateFindFinished(copies, copiesSize);
        return null;
    }

    /**
     * Depth-first walk that appends image files to the list. listFiles gives null for a plain file
     * or an unreadable folder, which ends that branch.
     */
    private static void collect(File folder, List<File> images) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Skips hidden files, and hidden folders together with everything under them.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, images);
            } else if (String.valueOf(FileUtil.getMimeType(file.getPath())).startsWith("image/") && file.length() > 0) {
                images.add(file);
            }
        }
    }

    /** The SHA-1 digest of a file's content in hex, or null when it cannot be read. */
    public static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop. The digest accumulates across
            // chunks of up to 8192 bytes.
            for (int read; (read = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 makes the digest bytes read as a positive number, which is then printed in
            // base 16.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * doInBackground calls these in a fixed order: start, then execute and progress per image,
     * then one call per group, then finished. All of them run on the worker thread.
     */
    public interface DuplicateFindCallback {
        void onDuplicateFindStart(String path, int totalCount);

        void onDuplicateFindExecute(String path, long fileSize);

        void onDuplicateFindProgressUpdate(double value);

        void onDuplicateFindFinished(int duplicateImageCount, long totalSize);

        void onDuplicateSectionFind(SectionItem section);
    }

    /** One group of identical images. */
    public static class SectionItem {
        private final List<ImageHolder> images = new ArrayList<>();

        public List<ImageHolder> getImages() {
            return images;
        }
    }

    public static class ImageHolder {
        private final String imagePath;

        ImageHolder(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
