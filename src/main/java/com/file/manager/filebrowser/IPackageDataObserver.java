package com.file.manager.filebrowser;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback that the cache cleaners hand to PackageManager.freeStorageAndNotify, told when the
 * cache of a package has been removed.
 */
public interface IPackageDataObserver extends IInterface {
    void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements IPackageDataObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
