/*
 * Scans for one kind of file on a background pool thread and reports back on the main thread.
 * getFileList picks the source by kind: a recursive walk of external storage filtered by extension
 * or audio MIME type, the installed packages (optionally only those with a non-empty cache
 * folder), or the images held by LoadDataService. Each match is added to a local list and posted
 * to the observer as it is found. When the scan ends, one more post dismisses the loader, signals
 * the observer, shows the list or the empty view, and hands the full list to the completion
 * listener. The posts read the listener fields when they run, not when the scan starts.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter.ImagesListAdapter;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds files of a kind off the main thread: documents ("Doc", "Documents"), audio ("Audio"),
 * archives ("Zip"), images ("Gallery", by sub-folder), and apps ("Apk", or the app cache title):
 * the installed apps ("InstalledApps"), the APK files on storage ("AllApps") or the apps with
 * cache ("CacheApps"). Each find and the end reach the observer, then the whole list reaches the
 * completion listener, all on the main thread.
 */
public class LoadFiles {
    /** Shows a loading dialog during a scan; screens with their own progress turn it off. */
    public static boolean isShowLoader = true;
    /**
     * Extensions matched for the "Zip" kind, compared with the value FileUtil.getExtension returns
     * for each path.
     */
    static final Set<String> ARCHIVE_EXTENSIONS = new HashSet<>(Arrays.asList("zip", "rar", "7z", "tar", "gz", "tgz"));
    /**
     * A cached pool gives each getFileList call its own thread, so several scans can run at once;
     * the pool is static and shared by every instance.
     */
    private static final ExecutorService SCANNER = Executors.newCachedThreadPool();
    private final Context context;
    /**
     * All observer, listener and view work is posted here, so callers get results on the main
     * thread even though the scan runs elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanObserver observer;
    private LoadCompletedListener loadCompletedListener;
    /**
     * Only "AllApps" and "CacheApps" are tested; any other value, this default included, lists
     * installed apps without the cache filter.
     */
    private String apkListType = "InstalledApps";
    /**
     * "All" keeps every image; gallery shows how other values split camera images from the rest.
     */
    private String sub = "All";
    private RecyclerView recyclerView;
    private LinearLayout noMediaLayout;

    public LoadFiles(Context context) {
        this.context = context;
    }

    /** The list and empty view to show or hide by the result; the other arguments are unused. */
    public void setImageParams(String path, RecyclerView recyclerView, LinearLayout noMediaLayout, ImagesListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.noMediaLayout = noMediaLayout;
    }

    public void setObserver(ScanObserver observer) {
        this.observer = observer;
    }

    public void setApkListType(String apkListType) {
        this.apkListType = apkListType;
    }

    void setGallerySub(String sub) {
        this.sub = sub;
    }

    public void setLoadCompletedListener(LoadCompletedListener loadCompletedListener) {
        this.loadCompletedListener = loadCompletedListener;
    }

    public void getFileList(String kind) {
        // The dialog is created on the calling thread before the scan starts, so getFileList must
        // then be called from the main thread. It cannot be cancelled and is dismissed only by the
        // final post.
        ProgressDialog loader = isShowLoader ? ProgressDialog.show(context, null, "Loading...", true, false) : null;
        SCANNER.execute(() -> {
            ArrayList<MediaFileListModel> found = new ArrayList<>();
            // The app-cache title is handled as an app kind; apkListType alone then picks the
            // source.
            if ("Apk".equals(kind) || context.getString(R.string.title_app_cache).equals(kind)) {
                if ("AllApps".equals(apkListType)) {
                    walk(Environment.getExternalStorageDirectory(), Collections.singleton("apk"), found);
                } else {
                    installedApps("CacheApps".equals(apkListType), found);
                }
            } else if ("Gallery".equals(kind)) {
                gallery(found);
            } else {
                // Zip uses the archive set. Audio passes null, so walk tests the MIME type
                // instead. Every other kind, whether Doc, Documents or anything unrecognized,
                // falls back to the document extensions.
                Set<String> extensions = "Zip".equals(kind) ? ARCHIVE_EXTENSIONS : "Audio".equals(kind) ? null : FileUtil.DOCUMENT_EXTENSIONS;
                walk(Environment.getExternalStorageDirectory(), extensions, found);
            }
            // This is posted after every per-file post from this thread, and the main looper runs
            // posts in order, so the observer gets all fileFound calls before searchFinished.
            handler.post(() -> {
                if (loader != null) {
                    loader.dismiss();
                }
                if (observer != null) {
                    observer.searchFinished();
                }
                // noMediaLayout is set together with recyclerView by setImageParams, so it is
                // touched only when the views were given.
                if (recyclerView != null) {
                    recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
                    noMediaLayout.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (loadCompletedListener != null) {
                    loadCompletedListener.onLoadCompleted(found);
                }
            });
        });
    }

    /**
     * The model is added to the caller's list on the scanning thread; only the observer call moves
     * to the main thread.
     */
    private void found(MediaFileListModel model, List<MediaFileListModel> found) {
        found.add(model);
        handler.post(() -> {
            if (observer != null) {
                observer.fileFound(model);
            }
        });
    }

    /** Files with one of the extensions (audio files when extensions is null), hidden folders left out. */
    private void walk(File folder, Set<String> extensions, List<MediaFileListModel> found) {
        // listFiles returns null for unreadable folders and for non-folders, which ends that
        // branch of the walk without error.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Hidden names are skipped before the directory check, so hidden folders are never
            // entered.
            if (file.getName().startsWith(".")) {
                continue;
            }
            String extension = FileUtil.getExtension(file.getPath());
            if (file.isDirectory()) {
                walk(file, extensions, found);
            } else if (extensions == null ? String.valueOf(FileUtil.getMimeType(file.getPath())).startsWith("audio/") : extensions.contains(extension)) {
                MediaFileListModel model = fileModel(file);
                // An .apk the package manager cannot parse is skipped; a parsed one gets its app
                // label, icon and version before it is reported.
                if ("apk".equals(extension) && !apk(model, context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0))) {
                    continue;
                }
                found(model, found);
            }
        }
    }

    static MediaFileListModel fileModel(File file) {
        MediaFileListModel model = new MediaFileListModel();
        model.setFileName(file.getName());
        model.setFilePath(file.getPath());
        model.setFileType(FileUtil.getExtension(file.getPath()));
        model.setLength(file.length());
        model.setFileSize(Utils.formateSize(file.length()));
        // Both time fields take the last-modified time, once as a millisecond string and once as a
        // Date.
        model.setFileCreatedTime(String.valueOf(file.lastModified()));
        model.setFileCreatedTimeDatel(new Date(file.lastModified()));
        model.setDirectory(file.isDirectory());
        return model;
    }

    /** Fills the app details of an APK; false when the file is not an app. */
    private boolean apk(MediaFileListModel model, PackageInfo info) {
        if (info == null || info.applicationInfo == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo application = info.applicationInfo;
        // For an archive that is not installed, sourceDir and publicSourceDir must point at the
        // file before loadLabel and loadIcon can read its resources. Installed apps keep their own
        // sourceDir.
        application.sourceDir = application.sourceDir == null ? model.getFilePath() : application.sourceDir;
        application.publicSourceDir = application.sourceDir;
        // The file name is replaced by the app label, so lists show app names rather than .apk
        // file names.
        model.setFileName(String.valueOf(application.loadLabel(packageManager)));
        model.setAppPackageName(info.packageName);
        model.setAppVersionName(info.versionName);
        model.setAppVersionCode(String.valueOf(info.versionCode));
        model.setApkType(apkListType);
        model.setMediaBitmap(bitmap(application.loadIcon(packageManager)));
        return true;
    }

    /** The installed apps, or those of them whose cache folder holds files. */
    private void installedApps(boolean withCache, List<MediaFileListModel> found) {
        PackageManager packageManager = context.getPackageManager();
        // Where the cache cleaner looks: this app's own external cache folder with the package
        // name swapped, as in ".../Android/data/<package>/cache".
        File ownCache = context.getExternalCacheDir();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            // Skips this app itself and any package without application info.
            if (info.applicationInfo == null || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            File apkFile = new File(String.valueOf(info.applicationInfo.sourceDir));
            MediaFileListModel model = fileModel(apkFile);
            if (withCache) {
                File cache = ownCache == null ? null : new File(ownCache.getPath().replace(context.getPackageName(), info.packageName));
                // With no external cache dir the size is 0 and the app is skipped; otherwise
                // FileUtil.size of the derived folder decides.
                long size = cache == null ? 0 : FileUtil.size(cache);
                if (size == 0) {
                    continue;
                }
                // In cache mode the model describes the cache folder with its summed size, and apk
                // then adds the app's label, icon and version on top.
                model = fileModel(cache);
                model.setLength(size);
                model.setFileSize(Utils.formateSize(size));
            }
            // The boolean result can be ignored: applicationInfo was checked non-null above, so
            // apk always fills the model here.
            apk(model, info);
            found(model, found);
        }
    }

    /** Images of the media scan: all, those of the camera folder, or the others. */
    private void gallery(List<MediaFileListModel> found) {
        // Iterates a copy of the image list held by LoadDataService, not that list itself.
        for (MediaFileListModel image : new ArrayList<>(LoadDataService.images)) {
            boolean camera = image.getFilePath().contains("/DCIM/Camera/");
            // For sub "All" every image passes, and for "Camera" only paths containing
            // /DCIM/Camera/. For any other value, null included, only images outside that folder
            // pass, because camera must then equal false.
            if ("All".equals(sub) || camera == "Camera".equals(sub)) {
                found(image, found);
            }
        }
    }

    /**
     * Reuses the bitmap of a BitmapDrawable; any other drawable is drawn into a new ARGB bitmap.
     */
    static Bitmap bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Both calls arrive on the main thread: fileFound once per match, searchFinished once at the
     * end.
     */
    public interface ScanObserver {
        void fileFound(MediaFileListModel model);

        void searchFinished();
    }

    /**
     * Receives the list built on the scanning thread once the scan has ended and no longer touches
     * it.
     */
    public interface LoadCompletedListener {
        void onLoadCompleted(ArrayList<MediaFileListModel> files);
    }
}
