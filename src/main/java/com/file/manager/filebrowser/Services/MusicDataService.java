/*
 * Loads audio from MediaStore into static collections that other screens read directly: every
 * existing song, the songs grouped by album, and one MusicAlbum per album with its total size. A
 * start briefly enters the foreground on API 26 and later and clears isSongLoadComplate and
 * musicList. It runs LoadSongsTask only when Permission.checkPermission approves
 * READ_EXTERNAL_STORAGE; otherwise no load runs and the flag stays false. The task rebuilds
 * everything on a worker thread and sets the flag on the main thread. deleteMusic and
 * deleteFromMap later remove a song from the same collections.
 */
package com.file.manager.filebrowser.Services;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.file.manager.filebrowser.Model.Music;
import com.file.manager.filebrowser.Model.MusicAlbum;
import com.file.manager.filebrowser.Utils.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MusicDataService extends Service {

    /**
     * One entry per album, in the order albums were first met in the newest-modified-first query.
     */
    public static List<MusicAlbum> musicAlbumList = new ArrayList<>();
    public static List<Music> musicList = new ArrayList<>();
    /**
     * Total number of songs across all albums, reset and recomputed by each load.
     */
    public static int songCount;
    /**
     * Album name to its songs; a null album name is kept as a key like any other.
     */
    public static LinkedHashMap<String, ArrayList<Music>> musicDataHashMap = new LinkedHashMap<>();
    public static boolean isSongLoadComplate;

    public MusicDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new NotificationCompat.Builder(this,
                    "com.file.manager.filebrowser.ANDROID")
                    .setContentTitle("")
                    .setContentText("").build();
            // The notification is removed right after being shown (flag 1 is
            // STOP_FOREGROUND_REMOVE); an exception from these calls is not caught here.
            startForeground(1, notification);
            stopForeground(1);
        }
        isSongLoadComplate = false;
        // Cleared before the permission check, so without permission musicList stays empty.
        musicList = new ArrayList<>();
        if (Permission.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Loads run one after another; a cancelled one does not mark the lists complete.
            if (task != null) {
                task.cancel(false);
            }
            task = new MusicDataService.LoadSongsTask();
            task.execute();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /** The load of the latest start; an earlier one still running is cancelled. */
    private LoadSongsTask task;

    private class LoadSongsTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Replaced, not cleared, once the load before has ended, so readers never see a
            // half-cleared set.
            musicAlbumList = new ArrayList<>();
            musicList = new ArrayList<>();
            musicDataHashMap = new LinkedHashMap<>();
            songCount = 0;
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Columns 4 to 7 are read below by position: SIZE, ALBUM, ALBUM_ID and TITLE.
            String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.TITLE};

            Cursor cursor = getContentResolver()
                    .query(uri, projection, null, null,
                            MediaStore.Audio.Media.DATE_MODIFIED + " DESC");

            if (cursor != null) {
                try {
                    // Each row is read once, and a row whose file no longer exists is skipped. An
                    // exception stops reading and is printed, and the albums are still built from
                    // the rows already read.
                    while (cursor.moveToNext()) {
                        String absSongPath = cursor.getString(cursor.getColumnIndex(projection[0]));
                        String songName = cursor.getString(cursor.getColumnIndex(projection[1]));
                        long lastModified = cursor.getLong(cursor.getColumnIndex(projection[2]));
                        int duration = cursor.getInt(cursor.getColumnIndex(projection[3]));
                        long size = cursor.getLong(4);
                        String albumName = cursor.getString(5);
                        long albumId = cursor.getLong(6);
                        String title = cursor.getString(7);

                        File file = null;

                        // A null path throws here and ends the loop through the catch below.
                        file = new File(absSongPath);

                        Music fileDetails = new Music();
                        fileDetails.setSongPath(absSongPath);
                        if (file != null && file.exists()) {

                            Music music = new Music();
                            music.setSongPath(absSongPath);

                            // Prefer the display name, fall back to the title
                            if (songName != null && !TextUtils.isEmpty(songName)) {
                                music.setSongTitle(songName);
                            } else {
                                music.setSongTitle(title);
                            }

                            music.setSongDuration(duration);
                            music.setLastModifiy(lastModified);
                            music.setSongSize(size);
                            music.setAlbumId(albumId);
                            music.setAlbumName(albumName);
                            // Extension after the last dot, e.g. mp3 for song.mp3.
                            String fileType = absSongPath.substring(absSongPath.lastIndexOf(".") + 1);
                            music.setFileType(fileType);
                            musicList.add(music);

                            // This local musicList is the album's list and shadows the static
                            // field, which already received the song above.
                            if (musicDataHashMap.containsKey(albumName)) {
                                ArrayList<Music> musicList = musicDataHashMap.get(albumName);
                                musicList.add(music);
                                musicDataHashMap.put(albumName, musicList);
                            } else {
                                ArrayList<Music> musicList = new ArrayList<>();
                                musicList.add(music);
                                musicDataHashMap.put(albumName, musicList);
                            }

                        }

                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also closed in finally, so the cursor is released even when reading fails.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            Set<String> keyData = musicDataHashMap.keySet();
            List<String> listItem = new ArrayList();
            listItem.addAll(keyData);
            // Every list in the map holds at least one song, so get(0) supplies the album id;
            // songCount grows by each album's size.
            for (int i = 0; i < listItem.size(); i++) {
                ArrayList<Music> musicsList = musicDataHashMap.get(listItem.get(i));
                if (musicsList != null) {
                    songCount = songCount + musicsList.size();
                    MusicAlbum musicAlbum = new MusicAlbum();
                    musicAlbum.setAlbumName(listItem.get(i));
                    musicAlbum.setAlbumId(musicsList.get(0).getAlbumId());
                    musicAlbum.setSongList(musicsList);

                    // A long sum of sizes, e.g. songs of 3,000,000 and 4,500,000 bytes give
                    // 7,500,000.
                    long totleSize = 0;
                    for (Music mList : musicsList) {
                        totleSize = totleSize + mList.getSongSize();
                    }

                    musicAlbum.setLength(totleSize);
                    musicAlbumList.add(musicAlbum);
                }
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, and only if the task was not cancelled.
            isSongLoadComplate = true;
        }
    }

    /**
     * Removes one song, by equals, from musicDataHashMap under its album name, from the first
     * MusicAlbum whose non-null name equals it, and from musicList. If the song's album name is
     * null, no MusicAlbum matches, count stays -1 and no album is removed. When the song was its
     * album's last, the album entry goes too.
     */
    public static void deleteMusic(long singalMusicId, Music modifiedfile) {

        if (musicDataHashMap.containsKey(modifiedfile.getAlbumName())) {
            deleteFromMap(modifiedfile, modifiedfile.getAlbumName());
        } else if (musicDataHashMap.containsKey(modifiedfile.getAlbumName())) {
            deleteFromMap(modifiedfile, modifiedfile.getAlbumName());
        }

        MusicAlbum musicAlbum = new MusicAlbum();
        List<Music> songList = new ArrayList<>();
        int count = -1;

        for (int i = 0; i < musicAlbumList.size(); i++) {
            if (musicAlbumList.get(i).getAlbumName() != null && musicAlbumList.get(i).getAlbumName().equals(modifiedfile.getAlbumName())) {
                musicAlbum = musicAlbumList.get(i);
                songList = musicAlbumList.get(i).getSongList();
                count = i;
                break;
            }
        }

        if (songList != null && songList.contains(modifiedfile)) {
            songList.remove(modifiedfile);
        }

        // Drop the album only when it was found and is now empty
        if (count != -1 && songList != null && songList.size() == 0) {
            musicAlbumList.remove(count);
        } else if (count != -1 && songList == null) {
            musicAlbumList.remove(count);
        }

        musicList.remove(modifiedfile);

    }

    /**
     * Expects key to be present, as deleteMusic checks first; drops the key once its list is empty
     * so the album no longer appears in the map.
     */
    static void deleteFromMap(Music modifiedfile, String key) {
        ArrayList<Music> musicList = musicDataHashMap.get(key);
        if (musicList.contains(modifiedfile)) {
            musicList.remove(modifiedfile);
        }
        if (musicList != null && musicList.size() != 0) {
            musicDataHashMap.put(key, musicList);
        } else {
            musicDataHashMap.remove(key);
        }


    }

    @Override
    public void onCreate() {
    }
}
