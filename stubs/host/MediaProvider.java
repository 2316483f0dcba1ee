/*
 * Stand-in for the host's MediaStore provider (authority "media"), which Robolectric lacks. It
 * indexes the files under external storage into SQLite each time it is asked, as the media scanner
 * would: images, videos and audio outside hidden folders as media, every other file and every
 * folder as plain files. It answers query, insert, update and delete on the images, video, audio
 * and files URIs with the caller's projection, selection, arguments and sort order. WAV files get
 * their duration from their header, videos from their movie header; the album of a song is its
 * folder.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        for (String e : new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"}) TYPES.put(e, FileColumns.MEDIA_TYPE_IMAGE);
        for (String e : new String[]{"mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "wmv", "flv"}) TYPES.put(e, FileColumns.MEDIA_TYPE_VIDEO);
        for (String e : new String[]{"mp3", "m4a", "aac", "wav", "ogg", "flac", "wma", "amr", "m4p"}) TYPES.put(e, FileColumns.MEDIA_TYPE_AUDIO);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The index is an in-memory SQLite database, rebuilt from the files after each start,
        // whereas Android's media store keeps its database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, title TEXT, "
                + "_display_name TEXT, date_modified INTEGER, datetaken INTEGER, bucket_display_name TEXT, bucket_id INTEGER, "
                + "orientation INTEGER DEFAULT 0, latitude REAL, longitude REAL, _size INTEGER, duration INTEGER DEFAULT 0, "
                + "album TEXT, album_id INTEGER, artist TEXT, media_type INTEGER DEFAULT 0, mime_type TEXT, format INTEGER)");
        return true;
    }

    /** The media type that a URI stands for, or -1 for the files URI. */
    private static int mediaType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.contains("/images/")) return FileColumns.MEDIA_TYPE_IMAGE;
        if (path.contains("/video/")) return FileColumns.MEDIA_TYPE_VIDEO;
        if (path.contains("/audio/")) return FileColumns.MEDIA_TYPE_AUDIO;
        return -1;
    }

    /**
     * An id or volume in the URI is ignored here, so an item URI matches every row of its media
     * type, unlike Android, which narrows the match to that item and volume.
     */
    private static String where(Uri uri, String selection) {
        int type = mediaType(uri);
        String scope = type < 0 ? "1" : "media_type=" + type;
        return selection == null || selection.trim().isEmpty() ? scope : scope + " AND (" + selection + ")";
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        return db.query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        ContentValues row = path == null ? new ContentValues() : describe(new File(path));
        row.putAll(values);
        long id = db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Unlike the media store, an update sends no change notification here.
        return db.update(TABLE, values, where(uri, selection), selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(TABLE, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, while the media store returns the MIME type of its collections
        // and items.
        return null;
    }

    /** Brings the table in line with the files under external storage. */
    private void scan() {
        Map<String, long[]> known = new HashMap<>();
        try (Cursor c = db.query(TABLE, new String[]{"_data", "date_modified", "_size"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                known.put(c.getString(0), new long[]{c.getLong(1), c.getLong(2)});
            }
        }
        db.beginTransaction();
        try {
            walk(Environment.getExternalStorageDirectory(), false, known);
            for (String gone : known.keySet()) {
                db.delete(TABLE, "_data=?", new String[]{gone});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Hidden names are skipped but no .nomedia file is looked for, unlike the media scanner, which
     * also leaves out folders that hold one.
     */
    private void walk(File folder, boolean hidden, Map<String, long[]> known) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            boolean inHidden = hidden || file.getName().startsWith(".");
            if (!file.isDirectory() && inHidden) {
                continue;
            }
            long[] row = known.remove(file.getPath());
            if (row == null || row[0] != file.lastModified() / 1000 || row[1] != file.length()) {
                db.insertWithOnConflict(TABLE, null, describe(file), SQLiteDatabase.CONFLICT_REPLACE);
            }
            if (file.isDirectory()) {
                walk(file, inHidden, known);
            }
        }
    }

    private static ContentValues describe(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        Integer type = file.isDirectory() ? null : TYPES.get(extension);
        File parent = file.getParentFile();
        String bucket = parent == null ? null : parent.getName();
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", file.isDirectory() || dot <= 0 ? name : name.substring(0, dot));
        values.put("_display_name", name);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_display_name", bucket);
        values.put("bucket_id", parent == null ? 0 : parent.getPath().hashCode());
        values.put("_size", file.isDirectory() ? 0 : file.length());
        values.put("media_type", type == null ? FileColumns.MEDIA_TYPE_NONE : type);
        values.put("format", file.isDirectory() ? 0x3001 : 0x3000);
        // No tags are read here, so audio other than WAV gets duration 0 and artist is always
        // <unknown>, and orientation, location and MIME type stay unset, where the media scanner
        // reads them from the file.
        if (type != null && type == FileColumns.MEDIA_TYPE_AUDIO) {
            values.put("album", bucket);
            values.put("album_id", bucket == null ? 0 : Math.abs((long) bucket.hashCode()));
            values.put("artist", "<unknown>");
            values.put("duration", "wav".equals(extension) ? wavDuration(file) : 0);
        }
        if (type != null && type == FileColumns.MEDIA_TYPE_VIDEO) {
            values.put("duration", movieDuration(file));
        }
        return values;
    }

    /** The length of a PCM WAV file in milliseconds, from its byte rate and data size. */
    private static long wavDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            long byteRate = le(header, 28);
            long dataSize = le(header, 40);
            return byteRate == 0 ? 0 : dataSize * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The length of an MP4-family file in milliseconds, from the time scale and duration in its
     * movie header box, looked for in the first and last megabyte.
     */
    private static long movieDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            int part = (int) Math.min(in.length(), 1 << 20);
            byte[] bytes = new byte[2 * part];
            in.readFully(bytes, 0, part);
            in.seek(in.length() - part);
            in.readFully(bytes, part, part);
            int at = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mvhd") + 4;
            if (at < 4) return 0;
            ByteBuffer box = ByteBuffer.wrap(bytes, at, bytes.length - at);
            boolean wide = box.get() == 1;
            box.position(box.position() + 3 + (wide ? 16 : 8));
            long scale = box.getInt() & 0xffffffffL;
            long duration = wide ? box.getLong() : box.getInt() & 0xffffffffL;
            return scale == 0 ? 0 : duration * 1000 / scale;
        } catch (Exception e) {
            return 0;
        }
    }

    private static long le(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}
