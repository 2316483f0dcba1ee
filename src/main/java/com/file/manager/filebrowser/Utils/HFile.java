package com.file.manager.filebrowser.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;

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

    private static HFile of(int mode, String path) {
        HFile file = new HFile();
        file.setMode(mode);
        file.setPath(path);
        return file;
    }

    /** The name, without the slash that ends an SMB folder's name. */
    public String getName() {
        String name = mode == SMB_MODE ? path.replaceAll("/+$", "") : path;
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public boolean isDirectory() throws IOException {
        return mode == SMB_MODE ? new SmbFile(path).isDirectory() : new File(path).isDirectory();
    }

    public long length() throws IOException {
        return mode == SMB_MODE ? new SmbFile(path).length() : new File(path).length();
    }

    /** The folder's entries; on a server, its shares, less the hidden ones whose names end with $. */
    public ArrayList<HFile> listFiles() throws IOException {
        ArrayList<HFile> children = new ArrayList<>();
        if (mode == SMB_MODE) {
            for (SmbFile child : new SmbFile(path).listFiles()) {
                if (!child.getName().endsWith("$/")) {
                    children.add(of(SMB_MODE, child.getPath()));
                }
            }
        } else {
            File[] files = new File(path).listFiles();
            for (File child : files == null ? new File[0] : files) {
                children.add(of(LOCAL_MODE, child.getPath()));
            }
        }
        return children;
    }

    public InputStream getInputStream() throws IOException {
        return mode == SMB_MODE ? new SmbFile(path).getInputStream() : new FileInputStream(path);
    }

    /** The containing folder's path, an SMB folder's ending with a slash. */
    public String getParent() throws MalformedURLException {
        return mode == SMB_MODE ? new SmbFile(path).getParent() : new File(path).getParent();
    }

    public long getLastModified() throws MalformedURLException, SmbException {
        return mode == SMB_MODE ? new SmbFile(path).lastModified() : new File(path).lastModified();
    }

    /**
     * The size of the file, or of all files under the folder; 0 when the share cannot be read.
     */
    public long totalFolderSize() {
        try {
            return mode == SMB_MODE ? size(new SmbFile(path)) : FileUtil.size(new File(path));
        } catch (MalformedURLException | SmbException e) {
            return 0;
        }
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
