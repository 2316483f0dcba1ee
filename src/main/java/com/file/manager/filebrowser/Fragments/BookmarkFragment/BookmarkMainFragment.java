// Placeholder: completed by the issue "Bookmarks and the recycle bin".
package com.file.manager.filebrowser.Fragments.BookmarkFragment;

import androidx.fragment.app.Fragment;

public class BookmarkMainFragment extends Fragment {
    public void setBookmarkListener(BookmarkListener listener) {
    }

    public interface BookmarkListener {
        void onBookmarkClick(String bookmarkPath);
    }
}
