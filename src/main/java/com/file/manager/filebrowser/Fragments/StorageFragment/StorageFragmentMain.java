package com.file.manager.filebrowser.Fragments.StorageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.file.manager.filebrowser.Adapters.StorageTabAdapter;
import com.file.manager.filebrowser.Fragments.BaseFragment;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.Utils;
import com.google.android.material.tabs.TabLayout;

/**
 * The storage screen: a tab for the internal storage and, when an SD card is mounted, one for the
 * card. "select_tab" ("Internal Storage" or "Sdcard Storage") picks the tab shown first and "Path"
 * is handed to the internal storage tab.
 */
public class StorageFragmentMain extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage_main, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int tabCount = Utils.externalMemoryAvailable(getActivity()) ? 2 : 1;
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new StorageTabAdapter(getChildFragmentManager(), tabCount, args.getString("Path")));
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.internal_storage);
        if (tabCount > 1) {
            tabLayout.getTabAt(1).setText(R.string.externalstorage);
            if ("Sdcard Storage".equals(args.getString("select_tab"))) {
                viewPager.setCurrentItem(1);
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        return view;
    }
}
