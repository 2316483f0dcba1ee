// Placeholder: completed by the issue "Documents, archives and apps".
package com.file.manager.filebrowser.Fragments.GalleryFragment;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter.ImagesListAdapter;
import com.file.manager.filebrowser.Model.MediaFileListModel;

import java.util.ArrayList;

public class LoadFiles {
    public static boolean isShowLoader;

    public LoadFiles(Context context) {
    }

    public void setImageParams(String path, RecyclerView recyclerView, LinearLayout noMediaLayout, ImagesListAdapter adapter) {
    }

    public void setObserver(ScanObserver observer) {
    }

    public void setApkListType(String type) {
    }

    public void getFileList(String kind) {
    }

    public void setLoadCompletedListener(LoadCompletedListener listener) {
    }

    public interface ScanObserver {
        void fileFound(MediaFileListModel model);

        void searchFinished();
    }

    public interface LoadCompletedListener {
        void onLoadCompleted(ArrayList<MediaFileListModel> files);
    }
}
