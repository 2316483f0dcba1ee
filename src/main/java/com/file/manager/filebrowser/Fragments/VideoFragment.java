// Placeholder: completed by the issue "Videos".
package com.file.manager.filebrowser.Fragments;

import androidx.fragment.app.Fragment;

public class VideoFragment extends Fragment {
}
