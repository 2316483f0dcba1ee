// Placeholder: completed by the issue "Storage browser and search".
package com.file.manager.filebrowser.Fragments.DialogDirectory;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

public class CopyPasteDialog extends DialogFragment {
    public void setHandler(Activity handler) {
    }

    public void setIsMainActivity(boolean isMainActivity) {
    }
}
