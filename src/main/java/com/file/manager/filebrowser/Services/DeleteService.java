/*
 * On each start it posts a foreground notification on API 26 and above and broadcasts the start.
 * It then deletes every path on a new thread and broadcasts completion from that thread. Each
 * start gets its own thread, and stopSelf(startId) stops the service only once the most recent
 * start has been handled.
 */
package com.file.manager.filebrowser.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes the files and folders in "FILE_PATHS" for good, off the main thread, and broadcasts
 * "DeleteCompleted" with "started" when it begins and "completed" when it is done.
 */
public class DeleteService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new NotificationCompat.Builder(this, AppController.CHANNEL_ID)
                    .setContentTitle(getString(R.string.delete)).setSmallIcon(R.drawable.ic_delete).build();
            startForeground(2, notification);
        }
        // A null intent or a missing extra gives no paths. The thread still broadcasts completion
        // and stops the service.
        ArrayList<String> paths = intent == null ? null : intent.getStringArrayListExtra("FILE_PATHS");
        sendBroadcast(new Intent("DeleteCompleted").putExtra("started", true));
        new Thread(() -> {
            if (paths != null) {
                for (String path : paths) {
                    delete(new File(path));
                }
            }
            sendBroadcast(new Intent("DeleteCompleted").putExtra("completed", true));
            stopSelf(startId);
        }).start();
        // If the process is killed, the service is not recreated, so an unfinished delete is not
        // resumed.
        return START_NOT_STICKY;
    }

    /**
     * Deletes depth-first, because File.delete fails on a folder that still has entries. listFiles
     * returns null for a plain file, which ends the recursion. Failed child deletes are not
     * reported; they only leave the parent non-empty, so its delete returns false.
     */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
