/*
 * Keeps the bookmarked paths as one Gson JSON array of strings in a preference. Each call reads
 * the whole list afresh, and adding writes it back whole.
 */
package com.file.manager.filebrowser.Fragments.BookmarkFragment;

import android.content.Context;

import com.file.manager.filebrowser.Model.BookmarkModel;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked files and folders, kept in order of bookmarking under the preference
 * "bookmark_list".
 */
public class BookmarkUtils {
    private static final String KEY = "bookmark_list";
    private final Context context;
    private final Gson gson = new Gson();

    public BookmarkUtils(Context context) {
        this.context = context;
    }

    private ArrayList<String> paths() {
        String json = (String) PreferencesUtils.getValueFromPreference(context, String.class, KEY, "");
        ArrayList<String> paths = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson gives null for the empty default, so having no saved bookmarks yields an empty
        // list.
        return paths == null ? new ArrayList<>() : paths;
    }

    public List<BookmarkModel> getBookmarkedList() {
        List<BookmarkModel> bookmarks = new ArrayList<>();
        for (String path : paths()) {
            // The shown name is the path's last segment, e.g. "Music" for /sdcard/Music.
            bookmarks.add(new BookmarkModel(new File(path).getName(), path));
        }
        return bookmarks;
    }

    /** Adds the paths that are not bookmarked yet. */
    public void addToBookmarkList(ArrayList<String> newPaths) {
        ArrayList<String> paths = paths();
        for (String path : newPaths) {
            // Skips paths already stored and repeats within newPaths: stored [a, b] plus [b, c, c]
            // saves [a, b, c].
            if (!paths.contains(path)) {
                paths.add(path);
            }
        }
        PreferencesUtils.saveToPreference(context, KEY, gson.toJson(paths));
    }
}
