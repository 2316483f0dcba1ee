/*
 * Shows the about screen through data binding. Its toolbar's up arrow closes the activity, and the
 * app's version name is formatted into the version string.
 */
package com.file.manager.filebrowser.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.databinding.ActivityAboutBinding;

/**
 * The app's name, icon and version.
 */
public class AboutUsActivity extends BaseActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.toolbar.setTitle(getString(R.string.title_about));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // The version comes from the app's own PackageInfo; if that lookup fails, the version
            // text is not set.
            binding.versionName.setText(getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button, enabled above.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
