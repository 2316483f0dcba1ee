/*
 * Supplies the network pages to a view pager: position 0 is the LAN computers list and position 1
 * is the FTP transfer page, rooted at the external storage directory. The page count comes from
 * the constructor, and getItem builds a page only for positions 0 and 1.
 */
package com.file.manager.filebrowser.Adapters;

import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.file.manager.filebrowser.Fragments.NetworkFragment.FtpFileTransferFragment;
import com.file.manager.filebrowser.Fragments.NetworkFragment.LanComputers;

public class NetworkTabAdapter extends FragmentStatePagerAdapter {


    int tabCount;
    public NetworkTabAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount=tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new LanComputers();
            case 1:
                // A new fragment is built with the current storage path each time the pager asks
                // for this page.
                return FtpFileTransferFragment.show(Environment.getExternalStorageDirectory().toString());

            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }


}
