// Placeholder: completed by the issue "Storage browser and search".
package com.file.manager.filebrowser.Fragments.StorageFragment;

import androidx.fragment.app.Fragment;

public class InternalStorageTabFragment extends Fragment {
}
