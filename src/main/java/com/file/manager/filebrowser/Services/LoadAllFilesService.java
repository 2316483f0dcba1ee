/*
 * Builds a flat list of the files under external storage and publishes it through static fields
 * that other screens read directly. Each start briefly enters the foreground on API 26 and later.
 * It then records the storage root in rootPath and runs GetAllFilesTask. That task's background
 * step swaps in a new fileList and fills it by walking the tree depth-first with getAllFiles.
 * isFileLoadComplate turns true on the main thread only when a scan finishes, so readers should
 * check it before trusting fileList.
 */
package com.file.manager.filebrowser.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadAllFilesService extends Service {

    /**
     * Written from the background scan and replaced at the start of each scan; a reader holding
     * the old reference keeps the previous result.
     */
    public static List<File> fileList = new ArrayList<>();
    /**
     * False from each start until that start's scan reaches onPostExecute.
     */
    public static boolean isFileLoadComplate;
    File rootPath;

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = new NotificationCompat.Builder(this,
                        "com.file.manager.filebrowser.ANDROID")
                        .setContentTitle("")
                        .setContentText("").build();
                // startForeground followed at once by stopForeground with flag value 1
                // (STOP_FOREGROUND_REMOVE) puts the service in the foreground and takes the
                // notification down again; a RuntimeException from either call is printed and the
                // scan still starts.
                startForeground(1, notification);
                stopForeground(1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // A fresh list per scan, so a repeated start rebuilds rather than appends. Scans run one
        // after another; a cancelled one does not mark the list complete.
        isFileLoadComplate = false;
        // Must be set before execute, because doInBackground walks the tree from this field.
        rootPath = new File(Environment.getExternalStorageDirectory().toString());
        if (task != null) {
            task.cancel(false);
        }
        task = new GetAllFilesTask();
        task.execute();
        return super.onStartCommand(intent, flags, startId);
    }

    /** The scan of the latest start; an earlier one still running is cancelled. */
    private GetAllFilesTask task;

    /**
     * Recurses into each subdirectory and appends every non-directory entry to fileList; a
     * directory that listFiles cannot read (null) or that is empty adds nothing. For a root
     * holding DCIM/a.jpg and an empty folder x, fileList gains only a.jpg. Runs on the task's
     * worker thread, and recursion depth follows folder nesting depth.
     */
    public void getAllFiles(File file) {

        file.list();
        File[] folderList = file.listFiles();

        if (folderList != null && folderList.length != 0) {
            for (File f : folderList) {

                File controlFile = new File(Environment.getExternalStorageDirectory(), "");

                // Skip the storage root itself
                if (!f.getPath().equalsIgnoreCase(controlFile.getPath())) {

                    if (f.isDirectory()) {
                        getAllFiles(f);
                    } else {
                        fileList.add(f);
                    }
                }
            }
        }
    }

    class GetAllFilesTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            Log.d("load files ----->", " start");
            // Replaced on the worker thread rather than cleared, so the previous scan's list is
            // left intact for anyone already holding it.
            fileList = new ArrayList<>();
            getAllFiles(rootPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, and only for a scan that was not cancelled.
            super.onPostExecute(aVoid);
            Log.d("load files ----->", " end");
            isFileLoadComplate = true;
        }
    }

}
