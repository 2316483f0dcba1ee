/*
 * A bag of fields read and written through pass-through accessors, with no validation and nothing
 * derived. A field its producer never sets stays null, 0 or false, so readers must handle those
 * defaults. Several facts are held twice in different forms, and the object never keeps the two
 * copies in step.
 */
package com.file.manager.filebrowser.Model;

import android.graphics.Bitmap;

import java.util.Date;

/**
 * One media file, document, archive or app as the lists show it. fileCreatedTime is text (a
 * MediaStore date in seconds, or a date string); length is in bytes; type is 1 for an image and 2
 * for a video.
 */
public class MediaFileListModel {
    private String filePath;
    private String fileName;
    private String fileType;
    /**
     * Text form of the size, separate from the numeric length. Setting one does not change the
     * other.
     */
    private String fileSize;
    private String fileCreatedTime;
    /**
     * A parsed Date kept beside the text fileCreatedTime. Neither setter updates the other, so the
     * two can disagree.
     */
    private Date fileCreatedTimeDatel;
    private String folderName;
    /**
     * A double, so byte counts stay exact only up to 2^53.
     */
    private double length;
    /**
     * Values other than 1 and 2 are not rejected, and a model whose type was never set reports 0.
     */
    private int type;
    private long id;
    private String duration;
    private boolean directory;
    /**
     * Public as well as reached through isSelected() and setSelected(), so writes by either path
     * change the same flag.
     */
    public boolean isSelected;
    private String appPackageName;
    private String appVersionName;
    /**
     * Stored as text, not as a number, so comparing two codes compares strings: "9" sorts after
     * "10".
     */
    private String appVersionCode;
    private String apkType;
    /**
     * Holds the bitmap by reference, so it stays in memory for as long as this model is reachable.
     */
    private Bitmap mediaBitmap;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileCreatedTime() {
        return fileCreatedTime;
    }

    public void setFileCreatedTime(String fileCreatedTime) {
        this.fileCreatedTime = fileCreatedTime;
    }

    public Date getFileCreatedTimeDatel() {
        return fileCreatedTimeDatel;
    }

    public void setFileCreatedTimeDatel(Date fileCreatedTimeDatel) {
        this.fileCreatedTimeDatel = fileCreatedTimeDatel;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getApkType() {
        return apkType;
    }

    public void setApkType(String apkType) {
        this.apkType = apkType;
    }

    public Bitmap getMediaBitmap() {
        return mediaBitmap;
    }

    public void setMediaBitmap(Bitmap mediaBitmap) {
        this.mediaBitmap = mediaBitmap;
    }
}
