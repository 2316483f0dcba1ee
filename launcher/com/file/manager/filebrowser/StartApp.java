package com.file.manager.filebrowser;

import android.app.Activity;
import android.content.Intent;

import com.file.manager.filebrowser.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: launches the app from its launcher activity on a phone-sized screen, follows
 * what it starts, prints the texts of the screen it ends on and writes that screen to
 * target/start-screen.png. -Dpermission=false starts without storage permission.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.install(!"false".equals(System.getProperty("permission")));
        Host.sampleFiles();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Activity screen = Host.follow(splash, 10000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        Host.screenshot(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
