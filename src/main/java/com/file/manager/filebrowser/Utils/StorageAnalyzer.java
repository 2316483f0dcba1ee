// Placeholder: completed by the issue "Settings, help, process viewer, about, ads and billing".
package com.file.manager.filebrowser.Utils;

import androidx.fragment.app.Fragment;

public class StorageAnalyzer extends Fragment {
}
