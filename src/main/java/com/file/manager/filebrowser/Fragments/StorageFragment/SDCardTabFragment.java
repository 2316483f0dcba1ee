package com.file.manager.filebrowser.Fragments.StorageFragment;

import com.file.manager.filebrowser.Utils.Utils;

/**
 * The file browser on the removable SD card.
 */
public class SDCardTabFragment extends InternalStorageTabFragment {
    @Override
    protected String rootPath() {
        return new Utils(getContext()).StoragePath("ExternalStorage");
    }
}
