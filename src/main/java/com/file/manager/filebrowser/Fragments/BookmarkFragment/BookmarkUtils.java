// Placeholder: completed by the issue "Bookmarks and the recycle bin".
package com.file.manager.filebrowser.Fragments.BookmarkFragment;

import android.content.Context;

import com.file.manager.filebrowser.Model.BookmarkModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkUtils {
    public BookmarkUtils(Context context) {
    }

    public List<BookmarkModel> getBookmarkedList() {
        return new ArrayList<>();
    }

    public void addToBookmarkList(ArrayList<String> paths) {
    }
}
