package com.file.manager.filebrowser.Utils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.activity.RemoveAdsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.solovyev.android.checkout.Billing;

/**
 * The application: holds the analytics and billing objects, creates the channel that the data
 * services post their notification on, and routes key events to the screen that asked for them.
 */
public class AppController extends Application {
    public static final String CHANNEL_ID = "com.file.manager.filebrowser.ANDROID";
    private static AppController instance;
    private static FirebaseAnalytics firebaseAnalytics;
    private final Billing billing = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        public String getPublicKey() {
            return RemoveAdsActivity.LICENSE_KEY;
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(com.file.manager.filebrowser.R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static AppController getInstance() {
        return instance;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public Billing getBilling() {
        return billing;
    }

    /**
     * Makes the listener the one that MainActivity hands key events to; null hands them to none.
     */
    public void setButtonBackPressed(MainActivity.ButtonBackPressListener listener) {
        MainActivity.buttonBackPressListener = listener;
    }
}
