// Placeholder: completed by the issue "LAN (SMB) and FTP".
package com.file.manager.filebrowser.Fragments.NetworkFragment;

import androidx.fragment.app.Fragment;

public class LanComputers extends Fragment {
    public interface SmbConnectionListener {
        void addConnection(boolean edit, String oldTitle, String path, String accessIntent, String password);

        void deleteConnection(String title, String path);
    }
}
