// Placeholder: completed by the issue "Cleaner: media overview, apps overview, duplicate photos".
package com.file.manager.filebrowser.cleanCacheModule.duplicateImage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DuplicateImageFindTask {
    public DuplicateImageFindTask(DuplicateFindCallback callback, Context context) {
    }

    public void execute(String path) {
    }

    public interface DuplicateFindCallback {
        void onDuplicateFindStart(String path, int totalCount);

        void onDuplicateFindExecute(String path, long fileSize);

        void onDuplicateFindProgressUpdate(double value);

        void onDuplicateFindFinished(int duplicateImageCount, long totalSize);

        void onDuplicateSectionFind(SectionItem section);
    }

    public static class SectionItem {
        public List<ImageHolder> getImages() {
            return new ArrayList<>();
        }
    }

    public static class ImageHolder {
        public String getImagePath() {
            return null;
        }
    }
}
