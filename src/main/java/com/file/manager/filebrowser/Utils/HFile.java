package com.file.manager.filebrowser.Utils;

import java.io.File;
import java.net.MalformedURLException;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

/**
 * A file that is either local (mode LOCAL_MODE) or on an SMB share (mode SMB_MODE, the path being
 * an smb:// URL).
 */
public class HFile {
    public static final int LOCAL_MODE = 0;
    public static final int SMB_MODE = 1;
    private int mode;
    private String path;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public long getLastModified() throws MalformedURLException, SmbException {
        return mode == SMB_MODE ? new SmbFile(path).lastModified() : new File(path).lastModified();
    }

    /**
     * The size of the file, or of all files under the folder; 0 when the share cannot be read.
     */
    public long totalFolderSize() {
        try {
            return mode == SMB_MODE ? size(new SmbFile(path)) : size(new File(path));
        } catch (MalformedURLException | SmbException e) {
            return 0;
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static long size(SmbFile file) throws SmbException {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        for (SmbFile child : file.listFiles()) {
            total += size(child);
        }
        return total;
    }
}
