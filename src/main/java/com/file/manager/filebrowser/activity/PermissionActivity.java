/*
 * Entry screen that asks for read and write access to external storage before opening
 * MainActivity. The Allow button checks and requests both permissions on Android 6.0 and later,
 * and goes straight on below that. Not now, or a refused request, closes the screen. Going on
 * starts four data-loading services and then opens MainActivity.
 */
package com.file.manager.filebrowser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DuplicatePhotosService;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.Permission;
import com.file.manager.filebrowser.Utils.PermissionCallback;
import com.file.manager.filebrowser.databinding.ActivityPermissionBinding;
import com.google.android.material.snackbar.Snackbar;

public class PermissionActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; a result with this code and RESULT_OK opens
     * MainActivity.
     */
    public static final int REQUEST_REMOVE_AD = 1;
    ActivityPermissionBinding binding;

    /**
     * Passed to each askForPermission call below: a grant goes on to showMainActivity, and a
     * refusal closes the screen.
     */
    private final PermissionCallback permissionReadstorageCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            showMainActivity();
        }

        @Override
        public void permissionRefused() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Below API 26 the requested orientation is reset to unspecified; from API 26 on it is
        // left untouched here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        binding.actionAllow.setOnClickListener(view -> {
            // Runtime permission requests exist only from API 23; on older versions the
            // install-time grant is enough, so the app goes straight on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionAndThenLoad();
            } else {
                showMainActivity();
            }
        });
        binding.actionNotNow.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Starts the four loading services before leaving, and each call sends them a fresh start
     * request.
     */
    public void showMainActivity() {
        startService(new Intent(this, DuplicatePhotosService.class));
        startService(new Intent(this, LoadDataService.class));
        startService(new Intent(this, VideoDataService.class));
        startService(new Intent(this, MusicDataService.class));

        // finish() only schedules the close, so the startActivity call below still runs.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Unlike showMainActivity, this path opens MainActivity without starting the loading
        // services.
        if (requestCode == REQUEST_REMOVE_AD && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void checkPermissionAndThenLoad() {
        // If both permissions are already granted, the app goes on at once. Only the read
        // permission decides whether the rationale Snackbar appears, but both permissions are
        // requested either way.
        if (Permission.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE) &&
                Permission.checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showMainActivity();
        } else if (Permission.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Snackbar.make(binding.getRoot(),
                    "File manager will need to read external storage to display videos on your device.",
                    Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Permission.askForPermission(PermissionActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionReadstorageCallback);
                }
            }).show();
        } else {
            Permission.askForPermission(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionReadstorageCallback);
        }
    }
}
