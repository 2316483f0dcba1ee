// Placeholder: completed by the issue "Documents, archives and apps".
package com.file.manager.filebrowser.Fragments.GalleryFragment;

import androidx.fragment.app.Fragment;

public class AllFileTypeFragment extends Fragment {
    public static AllFileTypeFragment newInstance(String type, String sub) {
        return new AllFileTypeFragment();
    }

    public void setOpenExtractFileListner(OpenExtractFileListner listener) {
    }

    public interface OpenExtractFileListner {
        void openExtractFile(String path);
    }
}
