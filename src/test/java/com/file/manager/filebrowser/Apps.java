package com.file.manager.filebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Apps of the phone in tests: installed packages, and APK files made with Debian's aapt.
 */
final class Apps {
    private Apps() {
    }

    /** Installs an app with a launcher activity; its APK is a file of the given size. */
    static PackageInfo install(String packageName, String label, String versionName, int size) throws IOException {
        File apk = Host.file("../apps/" + packageName + ".apk", size);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        return info;
    }

    /** The external cache folder of a package: this app's own with the package name swapped. */
    static File cache(String packageName) {
        return new File(Host.app().getExternalCacheDir().getPath().replace(Host.app().getPackageName(), packageName));
    }

    /** Writes an APK file of the package under external storage. */
    static File apk(String path, String packageName, String label, String versionName) throws IOException, InterruptedException {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + packageName + "\" android:versionCode=\"3\" android:versionName=\"" + versionName + "\">"
                + "<application android:label=\"" + label + "\" /></manifest>");
        File apk = Host.file(path, 0);
        apk.delete();
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IOException("aapt failed");
        }
        return apk;
    }
}
