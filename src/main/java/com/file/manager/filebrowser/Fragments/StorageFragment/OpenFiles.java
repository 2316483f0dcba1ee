// Placeholder: completed by the issue "Storage browser and search".
package com.file.manager.filebrowser.Fragments.StorageFragment;

import android.app.Activity;

public class OpenFiles {
    public OpenFiles(Activity activity) {
    }

    public void open(String path) {
    }
}
