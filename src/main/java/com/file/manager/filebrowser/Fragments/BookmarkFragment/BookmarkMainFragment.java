/*
 * Lists the bookmarks that BookmarkUtils holds in the rows of a SearchAdapter and reports a tap to
 * the BookmarkListener set on it. Each bookmark path becomes an InternalStorageFilesModel whose
 * folder flag and MIME type are read when the view is made. While it is shown, it takes back
 * presses through AppController and answers Back by asking the activity to switch to the home
 * screen.
 */
package com.file.manager.filebrowser.Fragments.BookmarkFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Adapters.SearchAdapter;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Model.BookmarkModel;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.RecyclerTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks; a tap hands the bookmark's path to the listener, which opens it in the browser.
 */
public class BookmarkMainFragment extends Fragment implements MainActivity.ButtonBackPressListener {
    /**
     * Null until setBookmarkListener is called; taps made before then do nothing.
     */
    private BookmarkListener bookmarkListener;

    public interface BookmarkListener {
        void onBookmarkClick(String bookmarkPath);
    }

    public void setBookmarkListener(BookmarkListener bookmarkListener) {
        this.bookmarkListener = bookmarkListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        // Registers as the back-press receiver each time the view is made, so Back reaches
        // onButtonBackPressed.
        AppController.getInstance().setButtonBackPressed(this);
        List<InternalStorageFilesModel> bookmarks = new ArrayList<>();
        for (BookmarkModel bookmark : new BookmarkUtils(getContext()).getBookmarkedList()) {
            InternalStorageFilesModel model = new InternalStorageFilesModel();
            model.setFileName(bookmark.getFileName());
            model.setFilePath(bookmark.getFilePath());
            // Checked on disk now: a bookmark whose path no longer exists, or that points to a
            // file, counts as not a folder.
            model.setDir(new File(bookmark.getFilePath()).isDirectory());
            model.setMineType(FileUtil.getMimeType(bookmark.getFilePath()));
            bookmarks.add(model);
        }
        RecyclerView list = view.findViewById(R.id.bookmarkList);
        SearchAdapter adapter = new SearchAdapter(getContext());
        adapter.setSearchList(bookmarks);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerTouchListener(getContext(), list, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes the bookmarks list built above; a negative position is
                // skipped.
                if (position >= 0 && bookmarkListener != null) {
                    bookmarkListener.onBookmarkClick(bookmarks.get(position).getFilePath());
                }
            }

            @Override
            public void onLongClick(View v, int position) {
            }
        }));
        // The empty-state layout shows only when there are no bookmarks, e.g. before anything has
        // been bookmarked.
        view.findViewById(R.id.noMediaLayout).setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        // Acts only on the Back key, and only when the activity implements FragmentChange; other
        // keys and other hosts are ignored.
        if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
            ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
