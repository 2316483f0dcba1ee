package com.file.manager.filebrowser.Utils;

import java.io.Closeable;

/**
 * Closes a stream or cursor, ignoring null and failures.
 */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
