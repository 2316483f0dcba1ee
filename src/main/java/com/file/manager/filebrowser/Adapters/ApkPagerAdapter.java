/*
 * Shows two app-list tabs in a ViewPager: position 0 builds InstalledAppFragment and position 1
 * builds AllFilesAppFragment, each with its own fixed tab title.
 */
package com.file.manager.filebrowser.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.file.manager.filebrowser.Fragments.AllFilesAppFragment;
import com.file.manager.filebrowser.Fragments.InstalledAppFragment;

public class ApkPagerAdapter extends FragmentPagerAdapter {

    private static final int ITEM_INSTALLED_APP = 0;
    private static final int ITEM_ALL_FILES_APP = 1;
    int tabCount = 2;

    public ApkPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 map to a fragment and return a new instance. getCount keeps the
        // pager inside that range, so the null return is not reached.
        switch (position) {
            case ITEM_INSTALLED_APP:
                return new InstalledAppFragment();
            case ITEM_ALL_FILES_APP:
                return new AllFilesAppFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case ITEM_INSTALLED_APP:
                return "Installed Apps";
            case ITEM_ALL_FILES_APP:
                return "All Files App";
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as POSITION_NONE makes a data-set change tear down each page and
        // instantiate it again.
        return POSITION_NONE;
    }

}
