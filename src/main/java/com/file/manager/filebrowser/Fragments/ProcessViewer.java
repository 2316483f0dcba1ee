// Placeholder: completed by the issue "Settings, help, process viewer, about, ads and billing".
package com.file.manager.filebrowser.Fragments;

import androidx.fragment.app.Fragment;

public class ProcessViewer extends Fragment {
}
