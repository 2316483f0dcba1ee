// Placeholder: completed by the issue "LAN (SMB) and FTP".
package com.file.manager.filebrowser.Fragments.NetworkFragment;

import androidx.fragment.app.Fragment;

public class FtpFileTransferFragment extends Fragment {
    public static FtpFileTransferFragment show(String rootPath) {
        return new FtpFileTransferFragment();
    }
}
