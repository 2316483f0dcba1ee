/*
 * Supplies a pager with at most two storage pages: an internal-storage fragment given a "Path"
 * argument at position 0, and an SD-card fragment at position 1. The page count comes from the
 * constructor. As a FragmentStatePagerAdapter, it has getItem called only when a page needs a new
 * fragment.
 */
package com.file.manager.filebrowser.Adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.SDCardTabFragment;

public class StorageTabAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    /**
     * Stays null when the two-argument constructor is used; the internal-storage page then gets a
     * null "Path".
     */
    String selectedFragment;

    public StorageTabAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    public StorageTabAdapter(@NonNull FragmentManager fm, int tabCount, String selectedFragment) {
        super(fm);
        this.tabCount = tabCount;
        this.selectedFragment = selectedFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Only positions 0 and 1 produce a fragment.
        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("Path", selectedFragment);
                InternalStorageTabFragment fileFragment = new InternalStorageTabFragment();
                fileFragment.setArguments(bundle);
                return fileFragment;

            case 1:
                return new SDCardTabFragment();
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
