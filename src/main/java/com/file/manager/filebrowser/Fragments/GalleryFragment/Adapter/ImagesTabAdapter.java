/*
 * Supplies the gallery's tab pages, building a new AllFileTypeFragment for the "Gallery" section
 * and the category that belongs to each tab position.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.file.manager.filebrowser.Fragments.GalleryFragment.AllFileTypeFragment;

public class ImagesTabAdapter extends FragmentStatePagerAdapter {
    int tabCount;

    public ImagesTabAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        // tabCount is fixed for the adapter's lifetime.
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to the All, Camera and Others categories, and any other
        // position returns null, so tabCount must not exceed 3.
        switch (position) {
            case 0:
                return AllFileTypeFragment.newInstance("Gallery", "All");
            case 1:
                return AllFileTypeFragment.newInstance("Gallery", "Camera");
            case 2:
                return AllFileTypeFragment.newInstance("Gallery", "Others");

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
