package com.file.manager.filebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run in Robolectric, as a phone gives it: storage permission, the MediaStore
 * stand-in over external storage, storage sizes, a few sample files, and the activities and
 * services that the app starts.
 */
public final class Host {
    public static final long BLOCK = 4096;
    public static final int TOTAL_BLOCKS = 16 * 1024 * 1024 / 4;
    public static final int FREE_BLOCKS = 10 * 1024 * 1024 / 4;
    /** Services that the app started and the host runs, one each, in start order. */
    public static final List<Service> services = new ArrayList<>();

    private Host() {
    }

    /** The phone's external storage of this run. */
    public static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets up the phone: permission (when granted is true), MediaStore and storage sizes. */
    public static void install(boolean granted) {
        freshProcess();
        if (granted) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Robolectric.setupContentProvider(host.MediaProvider.class, "media");
        // Public folders such as Download lie in external storage, as on a phone.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage().toPath());
        ShadowStatFs.registerStats(storage(), TOTAL_BLOCKS, FREE_BLOCKS, FREE_BLOCKS);
    }

    /**
     * Gives the app the state of a new process: a run in Robolectric keeps the app's static
     * fields from the run before, where a phone would have started a new process.
     */
    static void freshProcess() {
        services.clear();
        try {
            java.lang.reflect.Field ads = com.file.manager.filebrowser.ads.LoadAds.class.getDeclaredField("instance");
            ads.setAccessible(true);
            ads.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Constants.isLoadStorageDetails = false;
        Constants.isAdLoad = false;
        Constants.isMusicAdLoad = false;
        Constants.isChangeTheme = false;
        Constants.isQuickCleanLoaded = false;
        Constants.isMediaOverviewLoaded = false;
        Constants.isAppOverviewLoaded = false;
        MainActivity.buttonBackPressListener = null;
        com.file.manager.filebrowser.Utils.Utils.RECYCLE_BIN_PATH1 = new File(storage(), ".RecycleBin").getPath();
        com.file.manager.filebrowser.Utils.Utils.RECYCLE_BIN_PATH = com.file.manager.filebrowser.Utils.Utils.RECYCLE_BIN_PATH1 + File.separator;
    }

    /** Puts a mounted SD card into the phone and returns its root. */
    public static File sdCard() {
        File root = new File(storage().getParentFile(), "sdcard1");
        root.mkdirs();
        StorageManager storageManager = app().getSystemService(StorageManager.class);
        shadowOf(storageManager).addStorageVolume(new StorageVolumeBuilder("sdcard1", root, "SD card",
                android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        ShadowStatFs.registerStats(root, TOTAL_BLOCKS / 4, FREE_BLOCKS / 4, FREE_BLOCKS / 4);
        return root;
    }

    /** Writes a small PNG image of one colour. */
    public static File image(String path, int color) throws IOException {
        File file = file(path);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Writes a silent PCM WAV file of the given length. */
    public static File wav(String path, int seconds) throws IOException {
        File file = file(path);
        int rate = 8000, dataSize = rate * seconds;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 8));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            out.write(new byte[dataSize]);
        }
        return file;
    }

    /** Writes a file of the given size. */
    public static File file(String path, int size) throws IOException {
        File file = file(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static File file(String path) {
        File file = new File(storage(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /** The sample files of the start command. */
    public static void sampleFiles() throws IOException {
        image("DCIM/Camera/IMG_0001.png", Color.RED);
        image("DCIM/Camera/IMG_0002.png", Color.BLUE);
        image("Pictures/Holiday/beach.png", Color.YELLOW);
        wav("Music/Road Trip/song one.wav", 3);
        wav("Music/Road Trip/song two.wav", 5);
        file("Download/notes.txt", 2048);
        file("Documents/report.pdf", 40000);
    }

    /** Runs the main thread for the given time of the clock, letting background work finish. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the services that the app started since the last call; as on a phone, a service that
     * runs already gets the new start command.
     */
    public static void runStartedServices() {
        Intent intent;
        next:
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                for (Service running : services) {
                    if (running.getClass() == type) {
                        running.onStartCommand(intent, 0, services.size() + 1);
                        continue next;
                    }
                }
                Service service = Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1).get();
                services.add(service);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Follows the app as a phone does: lets time pass, runs the services it starts and opens each
     * activity it starts, until it starts none; returns the activity on screen.
     */
    public static Activity follow(Activity current, long settleMillis) {
        while (true) {
            idle(settleMillis);
            runStartedServices();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                idle(300);
                return current;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts that are shown on the activity's screen, top to bottom in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
