/*
 * Pages through a shared list of media files in a ViewPager, starting at the intent's position,
 * with this activity as the adapter's tap listener. The title is the current file's name,
 * refreshed on each page change and after each deletion. A deletion removes the file from disk,
 * then from the list and from the data service.
 */
package com.file.manager.filebrowser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.file.manager.filebrowser.Adapters.FullImageViewPagerAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.databinding.ActivityFullViewBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen images: swipes through the list handed over by setData from "extra_position",
 * zooms, rotates the shown image and deletes it. A tap shows or hides the bars. Deleting takes
 * the image out of the shared list, so the album shows one less when it returns.
 */
public class FullImageViewActivity extends BaseActivity implements OnItemClickListner {
    /**
     * Holds the caller's own list object, so each removal in delete also shortens that list.
     */
    private static ArrayList<MediaFileListModel> imagesData = new ArrayList<>();
    private ActivityFullViewBinding binding;
    private FullImageViewPagerAdapter adapter;

    /** Hands over the list to show; static, as callers set it on a throwaway instance. */
    public void setData(ArrayList<MediaFileListModel> list) {
        imagesData = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);
        Constants.fullview = true;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new FullImageViewPagerAdapter(this, imagesData, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // Jumps without animation; for a start position of 0 no page change is reported, so the
        // title is set directly on the next line.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("extra_position", 0), false);
        showTitle();
        // Each button passes its own rotation code together with the index of the page showing at
        // the time of the click.
        binding.rotateLeft.setOnClickListener(v -> adapter.rotate(2, binding.viewPager.getCurrentItem()));
        binding.rotateRight.setOnClickListener(v -> adapter.rotate(1, binding.viewPager.getCurrentItem()));
        binding.rotate180.setOnClickListener(v -> adapter.rotate(3, binding.viewPager.getCurrentItem()));
        binding.deleteImage.setOnClickListener(v -> delete(binding.viewPager.getCurrentItem()));
    }

    private void showTitle() {
        if (!imagesData.isEmpty()) {
            setTitle(new File(imagesData.get(binding.viewPager.getCurrentItem()).getFilePath()).getName());
        }
    }

    private void delete(int position) {
        MediaFileListModel image = imagesData.get(position);
        File file = new File(image.getFilePath());
        // Read before deleting, since java.io.File.lastModified returns 0 once the file is gone;
        // the data service gets this saved value.
        long lastModified = file.lastModified();
        // On failure nothing else changes: the list, the service and the pager all keep the image.
        if (!file.delete()) {
            Toast.makeText(this, "The image could not be deleted", Toast.LENGTH_SHORT).show();
            return;
        }
        imagesData.remove(image);
        LoadDataService.deleteImage(lastModified, image);
        Constants.delete = true;
        Toast.makeText(this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
        // With no image left there is no page to show or title to set, so the screen closes.
        if (imagesData.isEmpty()) {
            finish();
            return;
        }
        // The pager redraws from the shortened list, and the title is read again for whatever page
        // is now current.
        adapter.notifyDataSetChanged();
        showTitle();
    }

    @Override
    public void onItemClick(int position) {
        // The toolbar's state decides the new value, and both bars get it so they stay in step.
        int visibility = binding.toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.toolbar.setVisibility(visibility);
        binding.bottomLayout.setVisibility(visibility);
    }
}
