package com.file.manager.filebrowser.Model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * An album: the images or videos of one folder (bucket). Two albums are the same when their
 * bucket names are, so a list can be searched with a FolderData that carries only the name.
 */
public class FolderData {
    private String bucketName;
    private String buckedPath;
    private ArrayList<MediaFileListModel> imagesData;
    private long lastModified;
    private double length;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBuckedPath() {
        return buckedPath;
    }

    public void setBuckedPath(String buckedPath) {
        this.buckedPath = buckedPath;
    }

    public ArrayList<MediaFileListModel> getImagesData() {
        return imagesData;
    }

    public void setImagesData(ArrayList<MediaFileListModel> imagesData) {
        this.imagesData = imagesData;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FolderData && Objects.equals(bucketName, ((FolderData) o).bucketName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketName);
    }
}
