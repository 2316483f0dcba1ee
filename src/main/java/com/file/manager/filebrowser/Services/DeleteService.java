// Placeholder: completed by the issue "Storage browser and search".
package com.file.manager.filebrowser.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DeleteService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
