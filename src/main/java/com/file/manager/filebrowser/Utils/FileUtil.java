package com.file.manager.filebrowser.Utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File kinds and the recycle bin folder. FileOperation switches the screens to their alternative
 * dialogs (property dialog, rename layout, storage analyzer under Help); nothing sets it.
 */
public class FileUtil {
    public static boolean FileOperation = false;

    public static final Set<String> DOCUMENT_EXTENSIONS = new HashSet<>(Arrays.asList("pdf", "doc", "docx", "xls",
            "xlsx", "xlc", "xld", "ppt", "pptx", "ppsx", "pptm", "txt", "tex", "text", "rtf", "odt", "csv"));

    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The MIME type of an image, video, audio, zip, rar or APK file ("image/jpeg",
     * "application/zip", …); for any other file its bare extension ("pdf"); null without one.
     */
    public static String getMimeType(String path) {
        String extension = getExtension(path);
        if (extension.isEmpty()) {
            return null;
        }
        switch (extension) {
            case "zip":
                return "application/zip";
            case "rar":
                return "application/rar";
            case "apk":
                return "application/vnd.android.package-archive";
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/") || mimeType.startsWith("audio/"))) {
            return mimeType;
        }
        return extension;
    }

    /** The file of that name in the folder, or, when it is taken, "name (1).ext", "name (2).ext" and on. */
    public static File freeName(File folder, String name) {
        File target = new File(folder, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name, extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; target.exists(); i++) {
            target = new File(folder, base + " (" + i + ")" + extension);
        }
        return target;
    }

    /** The size of the file, or of all files under the folder. */
    public static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    public static boolean createRecycleBinDirectory(Context context) {
        File bin = new File(Utils.RECYCLE_BIN_PATH);
        return bin.isDirectory() || bin.mkdirs();
    }
}
