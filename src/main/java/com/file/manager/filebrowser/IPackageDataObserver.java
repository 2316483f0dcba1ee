// Placeholder: completed by the issue "Cleaner: hub, quick clean, clipboard, app cache".
package com.file.manager.filebrowser;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageDataObserver extends IInterface {
    void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements IPackageDataObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
