/*
 * Browses a folder tree inside an Android screen: open() records the folder and rebuilds the
 * breadcrumb, load() fills the unfiltered files list, and show() filters that list by search text
 * and by size and date chips, sorts it and hands the result to the adapter, whose list is what
 * taps index into. Local folders and zip archives are listed on the calling thread, while SMB
 * listings, SMB file reads and copy or move jobs run on the shared WORKER thread and post their
 * results back through the list view. Selection state lives in the adapter and drives the bottom
 * bar. Copy and move go through CopyPasteDialog, which calls copyFileMultiSelect back with the
 * chosen folder, and deletes go to DeleteService, whose broadcast triggers a reload while the
 * fragment is resumed. The back key reaches this class once it is registered as the host's back
 * listener.
 */
package com.file.manager.filebrowser.Fragments.StorageFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Adapters.PathAdapter;
import com.file.manager.filebrowser.Adapters.StorageFilesAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Fragments.BaseFragment;
import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils;
import com.file.manager.filebrowser.Fragments.DialogDirectory.CopyPasteDialog;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DeleteService;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.RecyclerTouchListener;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.RemoveAdsActivity;
import com.file.manager.filebrowser.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The file browser. "Path" picks where it starts: null or "Files" the storage root, "Download" the
 * Download folder, "Search" and "Bookmark" the folder in "FullPath", "LanConnection" the SMB share
 * and "Compression" the zip archive in "FullPath". It lists a folder with a
 * breadcrumb, opens folders and files, creates files and folders, sorts, views and filters the
 * list, and copies, moves, deletes, renames, shares, bookmarks and shows the details of a
 * selection. Back leaves a selection, then goes up a folder, then returns to the host.
 */
public class InternalStorageTabFragment extends BaseFragment implements MainActivity.ButtonBackPressListener,
        SearchActivity.ButtonBackPressListenerSearch, CopyPasteDialog.Handler, SearchView.OnQueryTextListener {
    /**
     * One thread shared by every instance, so SMB listings, SMB file reads and copy or move jobs
     * run one at a time in the order they were submitted; a slow share delays a later copy.
     */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    /**
     * The "Path" argument as given; it is null when there are no arguments or no "Path" key, and
     * the start logic then treats it like the storage root.
     */
    protected String mode;
    /** Browsing an SMB share ("LanConnection"): listed off the main thread, read only. */
    boolean remote;
    /** Browsing the content of the zip archive in "FullPath" ("Compression"), read only. */
    boolean compression;
    /**
     * Upper bound of navigation: back stops going up here, and breadcrumb positions are rebuilt
     * from it. For a share or an archive it is "FullPath" itself.
     */
    protected String rootPath;
    /**
     * Folder now listed; inside an archive it is the archive path followed by the folder within
     * it, such as the archive path plus "/docs".
     */
    protected String currentPath;
    /**
     * Every entry of the current folder before search, filter and sort; show() derives the visible
     * list from it, so changing the query or the chips needs no relisting.
     */
    final List<InternalStorageFilesModel> files = new ArrayList<>();
    StorageFilesAdapter adapter;
    PathAdapter pathAdapter;
    RecyclerView fileList;
    View noMediaLayout, bottomLayout, moreOptionLayout;
    /**
     * Sort code 1 to 8, as understood by comparator() and numbered by the sort dialog.
     */
    int sortType = Constants.SORT_BY_NAME_ASC;
    int viewType = Constants.LARGE_LIST_VIEW;
    /**
     * Chips picked in the filter dialog; 0 keeps everything, see matchesSize and matchesDate.
     */
    int selectSize, selectDate;
    String query = "";
    /**
     * Whether the pending CopyPasteDialog was opened for a move; it is read when the dialog calls
     * copyFileMultiSelect back.
     */
    boolean deleteAfterCopy;
    /**
     * Toolbar title saved while the selection count replaces it, null when nothing is saved, so it
     * is captured only once per selection.
     */
    CharSequence title;
    /**
     * Reloads the folder when DeleteService broadcasts "DeleteCompleted" with "completed" true; it
     * listens only between onResume and onPause.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("completed", false)) {
                load();
            }
        }
    };

    /** The folder that the browser cannot go above. */
    protected String rootPath() {
        // Overridable; onCreateView uses it as the root for every mode except a share or an
        // archive.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Works out the mode and starting folder from the arguments, wires the list, breadcrumb and
     * selection bar, then lists the start folder. Missing arguments act as an empty bundle, so the
     * browser opens at the storage root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internal_storage, container, false);
        setHasOptionsMenu(true);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mode = args.getString("Path");
        remote = "LanConnection".equals(mode);
        compression = "Compression".equals(mode);
        rootPath = remote || compression ? args.getString("FullPath") : rootPath();
        currentPath = rootPath;
        if (remote || compression) {
            currentPath = rootPath;
        } else if ("Download".equals(mode)) {
            currentPath = new File(rootPath, Environment.DIRECTORY_DOWNLOADS).getPath();
        } else if (args.getString("FullPath") != null && !args.getString("FullPath").isEmpty()) {
            File start = new File(args.getString("FullPath"));
            currentPath = start.isDirectory() ? start.getPath() : start.getParent();
        }
        fileList = view.findViewById(R.id.fileList);
        noMediaLayout = view.findViewById(R.id.noMediaLayout);
        bottomLayout = view.findViewById(R.id.bottomlayout);
        moreOptionLayout = view.findViewById(R.id.moreOptionLayout);
        adapter = new StorageFilesAdapter(getContext());
        fileList.setAdapter(adapter);
        // The list needs a layout manager before it can show rows, so the current view type is
        // applied straight away.
        setViewType(viewType);
        fileList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), fileList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                // A negative position names no row and is ignored.
                if (position < 0) {
                    return;
                }
                // Positions index the filtered, sorted list held by the adapter, not files, so
                // they match what the user sees.
                InternalStorageFilesModel model = adapter.getSearchList().get(position);
                // While selecting, a tap toggles the row instead of opening it.
                if (adapter.isSelecting()) {
                    select(model);
                } else if (model.isDir()) {
                    open(model.getFilePath());
                } else {
                    openFile(model.getFilePath());
                }
            }

            @Override
            public void onLongClick(View v, int position) {
                // Selecting starts only in local folders; a share or an archive is read only, so a
                // long press does nothing there.
                if (position >= 0 && !remote && !compression) {
                    select(adapter.getSearchList().get(position));
                }
            }
        }));
        RecyclerView pathList = view.findViewById(R.id.pathList);
        pathAdapter = new PathAdapter(getContext());
        pathList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pathList.setAdapter(pathAdapter);
        pathList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), pathList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Crumb 0 is "Home" and leaves the browser, crumb 1 is the root label, and each
                // crumb from 2 on is a folder name below the root.
                if (position == 0) {
                    leave();
                } else if (position > 0) {
                    // The path is rebuilt from the root by appending crumbs 2 up to the tapped
                    // position. With root "/storage/emulated/0" and crumbs Home, root, "DCIM",
                    // "Camera", tapping position 3 gives "/storage/emulated/0/DCIM/Camera", while
                    // position 1 skips the loop and opens the root. Share paths get a slash after
                    // each segment.
                    String path = rootPath;
                    for (int i = 2; i <= position; i++) {
                        path = (path.endsWith("/") ? path : path + "/") + pathAdapter.getPathList().get(i) + (remote ? "/" : "");
                    }
                    open(path);
                }
            }

            @Override
            public void onLongClick(View v, int position) {
            }
        }));
        view.findViewById(R.id.hidden_copy).setOnClickListener(v -> copyOrMove(false));
        view.findViewById(R.id.hidden_move).setOnClickListener(v -> copyOrMove(true));
        view.findViewById(R.id.hidden_delete).setOnClickListener(v -> showDeleteDialog());
        view.findViewById(R.id.hidden_more).setOnClickListener(v -> {
            // Toggles the extra actions; rename is dimmed and disabled unless exactly one item is
            // selected.
            moreOptionLayout.setVisibility(moreOptionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            boolean one = adapter.getSelectedData().size() == 1;
            view.findViewById(R.id.renameLayout).setEnabled(one);
            view.findViewById(R.id.renameLayout).setAlpha(one ? 1f : 0.5f);
        });
        view.findViewById(R.id.renameLayout).setOnClickListener(v -> {
            // Checked again at click time, because the selection can change after the menu opened.
            if (adapter.getSelectedData().size() == 1) {
                showNameDialog("Rename", adapter.getSelectedData().get(0));
            }
        });
        view.findViewById(R.id.sendLayout).setOnClickListener(v -> share());
        view.findViewById(R.id.detailsLayout).setOnClickListener(v -> showDetails());
        view.findViewById(R.id.addToBookmarkLayout).setOnClickListener(v -> bookmark());
        // Only the visible tab claims the back key; a hidden tab registers later through
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            registerBackHandler();
        }
        open(currentPath);
        return view;
    }

    /**
     * Runs when a pager tab becomes visible; before onCreateView getView() is null, and
     * onCreateView then does the registration.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            registerBackHandler();
        }
    }

    private void registerBackHandler() {
        // The host keeps one back listener, so the fragment registered last receives back presses;
        // the Search screen keeps its own static slot.
        if (getActivity() instanceof SearchActivity) {
            SearchActivity.buttonBackPressListener = this;
        } else {
            AppController.getInstance().setButtonBackPressed(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getContext().registerReceiver(deleteReceiver, new IntentFilter("DeleteCompleted"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(deleteReceiver);
    }

    /** Shows the folder. */
    public void open(String path) {
        // Any selection is dropped first, since the selected items belong to the folder being
        // left.
        currentPath = path;
        adapter.removeLongPress();
        showSelectionBar(false);
        // Crumbs are "Home", a label for the root, then each non-empty segment of the path below
        // the root; the breadcrumb click handler relies on these positions.
        List<String> crumbs = new ArrayList<>();
        crumbs.add("Home");
        crumbs.add(remote ? rootPath.replaceFirst("//[^/@]*@", "//") : compression ? new File(rootPath).getName() : rootPath);
        // A path no longer than the root, such as the root itself, yields no segments; empty
        // pieces from doubled or trailing slashes are skipped.
        String relative = path.length() > rootPath.length() ? path.substring(rootPath.length()) : "";
        for (String segment : relative.split("/")) {
            if (!segment.isEmpty()) {
                crumbs.add(segment);
            }
        }
        pathAdapter.setPathList(crumbs);
        load();
    }

    /** Lists the current folder and shows it; a share is listed off the main thread. */
    void load() {
        // Local and archive listings run synchronously and replace files before show() runs.
        if (!remote) {
            files.clear();
            files.addAll(list(currentPath));
            show();
            return;
        }
        // The path is captured because currentPath can change while the worker runs.
        String path = currentPath;
        WORKER.execute(() -> {
            List<InternalStorageFilesModel> listed = new ArrayList<>();
            String error = null;
            try {
                // Folders get length 0, so the size filter and size sort treat them the same way
                // as local folders.
                for (HFile child : hFile(path).listFiles()) {
                    InternalStorageFilesModel model = new InternalStorageFilesModel();
                    model.setFileName(child.getName());
                    model.setFilePath(child.getPath());
                    model.setDir(child.isDirectory());
                    model.setLength(model.isDir() ? 0 : child.length());
                    model.setLastModified(child.getLastModified());
                    model.setMineType(FileUtil.getMimeType(child.getName()));
                    listed.add(model);
                }
            } catch (IOException e) {
                // A failed listing still posts what was gathered, usually nothing, so the list
                // shows as empty together with the message.
                error = e.getMessage();
            }
            String failure = error;
            // Views may only be touched on the main thread, so the result is posted through the
            // list view.
            fileList.post(() -> {
                if (failure != null) {
                    // The message names the path with user info removed, as the breadcrumb does.
                    Toast.makeText(getContext(), "Cannot read " + path.replaceFirst("//[^/@]*@", "//") + ": " + failure, Toast.LENGTH_SHORT).show();
                }
                // A result for a folder the user has already left is dropped, so a slow share
                // cannot overwrite a newer listing.
                if (path.equals(currentPath)) {
                    files.clear();
                    files.addAll(listed);
                    show();
                }
            });
        });
    }

    /**
     * Wraps a path in an HFile, in SMB mode while browsing a share and local mode otherwise; used
     * for listing, reading and finding the parent folder.
     */
    HFile hFile(String path) {
        HFile file = new HFile();
        file.setMode(remote ? HFile.SMB_MODE : HFile.LOCAL_MODE);
        file.setPath(path);
        return file;
    }

    /**
     * Names starting with a dot are left out; a folder that cannot be listed, where listFiles
     * returns null, gives an empty list.
     */
    protected List<InternalStorageFilesModel> list(String path) {
        List<InternalStorageFilesModel> listed = new ArrayList<>();
        if (compression) {
            return zipList(path);
        }
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (!child.getName().startsWith(".")) {
                    listed.add(model(child));
                }
            }
        }
        return listed;
    }

    /** The entries of the archive's folder that the path names below the archive. */
    List<InternalStorageFilesModel> zipList(String path) {
        // inner is the entry-name prefix of the folder: empty at the archive root, "docs/" for the
        // archive path plus "/docs". An entry "docs/a/b.txt" then leaves rest "a/b.txt", whose
        // first segment "a" becomes a folder row, and "docs/c.txt" gives the file row "c.txt".
        String inner = path.length() > rootPath.length() ? path.substring(rootPath.length() + 1) + "/" : "";
        Map<String, InternalStorageFilesModel> children = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(rootPath)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                // Entries outside the folder are skipped, and so is the folder's own entry such as
                // "docs/", whose name equals the prefix.
                if (!name.startsWith(inner) || name.length() == inner.length()) {
                    continue;
                }
                String rest = name.substring(inner.length());
                int slash = rest.indexOf('/');
                String child = slash < 0 ? rest : rest.substring(0, slash);
                // Many entries share a first segment, so only the first creates the row and its
                // time describes it; folder rows get size 0.
                if (!children.containsKey(child)) {
                    InternalStorageFilesModel model = new InternalStorageFilesModel();
                    model.setFileName(child);
                    model.setFilePath(path + "/" + child);
                    model.setDir(slash >= 0);
                    model.setLength(slash >= 0 ? 0 : entry.getSize());
                    model.setLastModified(entry.getTime());
                    model.setMineType(FileUtil.getMimeType(child));
                    children.put(child, model);
                }
            }
        } catch (IOException e) {
            // An unreadable archive shows a message and whatever rows were collected, none when
            // opening the file itself failed.
            Toast.makeText(getContext(), "This archive cannot be opened", Toast.LENGTH_SHORT).show();
        }
        // The map keeps archive order, though show() sorts the rows anyway.
        return new ArrayList<>(children.values());
    }

    /**
     * Builds a local row: folders get length 0 and the MIME type is guessed from the path.
     */
    static InternalStorageFilesModel model(File file) {
        InternalStorageFilesModel model = new InternalStorageFilesModel();
        model.setFileName(file.getName());
        model.setFilePath(file.getPath());
        model.setDir(file.isDirectory());
        model.setLength(file.isDirectory() ? 0 : file.length());
        model.setLastModified(file.lastModified());
        model.setMineType(FileUtil.getMimeType(file.getPath()));
        return model;
    }

    /** Shows the current folder as sorted, searched and filtered. */
    void show() {
        List<InternalStorageFilesModel> shown = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (InternalStorageFilesModel model : files) {
            // A row stays when its name contains the query, ignoring case, so an empty query
            // matches all, and both chips accept it; the age passed on is milliseconds since the
            // last change.
            if (model.getFileName().toLowerCase().contains(query.toLowerCase())
                    && matchesSize(model.getLength(), selectSize) && matchesDate(now - model.getLastModified(), selectDate)) {
                shown.add(model);
            }
        }
        Collections.sort(shown, comparator(sortType));
        adapter.setSearchList(shown);
        // The placeholder replaces the list whenever nothing passes, including when filters hide
        // every row.
        noMediaLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        fileList.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Size chips 1-4: under 1 MB, 1 to 10 MB, 10 to 100 MB, over 100 MB; 0 keeps all. */
    static boolean matchesSize(long length, int chip) {
        // 1048576 bytes make one MB: 5,242,880 bytes gives 5.0, which only chip 2 accepts. Folders
        // have length 0, so chip 1 keeps them and chips 2 to 4 hide them.
        double mb = length / 1048576.0;
        switch (chip) {
            case 1:
                return mb < 1;
            case 2:
                return mb >= 1 && mb < 10;
            case 3:
                return mb >= 10 && mb < 100;
            case 4:
                return mb >= 100;
            default:
                return true;
        }
    }

    /** Date chips 1-5: changed today, in 3 days, 7 days, a month, 6 months; 0 keeps all. */
    static boolean matchesDate(long age, int chip) {
        // The chip indexes the array: chip 1 allows 1 day, 86,400,000 ms, and chip 5 allows 182
        // days. 24L makes the product long, since 182 days are 15,724,800,000 ms, beyond the int
        // range. A file changed 2 days ago passes chips 2 to 5 and fails chip 1.
        long[] days = {0, 1, 3, 7, 30, 182};
        return chip == 0 || age <= days[chip] * 24L * 3600 * 1000;
    }

    /** Folders first, then by name, size, type or date, ascending for odd codes. */
    static Comparator<InternalStorageFilesModel> comparator(int sortType) {
        // (sortType + 1) / 2 picks the key: codes 1 and 2 sort by name, 3 and 4 by size, 5 and 6
        // by extension, 7 and 8 by date. Code 4 gives sign -1 and key 2, so the largest file comes
        // first. Any other key falls back to name.
        int sign = sortType % 2 == 0 ? -1 : 1;
        return (a, b) -> {
            // Folders lead in both directions, because this check comes before the sign is
            // applied.
            if (a.isDir() != b.isDir()) {
                return a.isDir() ? -1 : 1;
            }
            switch ((sortType + 1) / 2) {
                case 2:
                    return sign * Long.compare(a.getLength(), b.getLength());
                case 3:
                    return sign * FileUtil.getExtension(a.getFilePath()).compareTo(FileUtil.getExtension(b.getFilePath()));
                case 4:
                    return sign * Long.compare(a.getLastModified(), b.getLastModified());
                default:
                    return sign * String.CASE_INSENSITIVE_ORDER.compare(a.getFileName(), b.getFileName());
            }
        };
    }

    void setViewType(int type) {
        viewType = type;
        // Codes up to Constants.SMALL_VIEW give a grid with one column more than the code, so code
        // 2 there gives three columns; higher codes give a one-column list. Codes follow the view
        // dialog's layouts, counted from 1.
        fileList.setLayoutManager(type <= Constants.SMALL_VIEW ? new GridLayoutManager(getContext(), type + 1) : new LinearLayoutManager(getContext()));
    }

    /** Opens a file with its viewer; a file of a share is first copied into the cache. */
    void openFile(String path) {
        // An archive entry is extracted on the calling thread into the cache under its base name,
        // replacing any earlier copy of that name, and then opened from there.
        if (compression) {
            File copy = new File(getContext().getCacheDir(), new File(path).getName());
            // The entry name is the path below the archive: archive "/sdcard/a.zip" and path
            // "/sdcard/a.zip/docs/b.txt" give "docs/b.txt".
            try (ZipFile zip = new ZipFile(rootPath); InputStream in = zip.getInputStream(zip.getEntry(path.substring(rootPath.length() + 1)));
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // The loop ends once read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                new OpenFiles(getActivity()).open(copy.getPath());
            } catch (IOException e) {
                Toast.makeText(getContext(), "Cannot read " + copy.getName(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!remote) {
            new OpenFiles(getActivity()).open(path);
            return;
        }
        // The download runs on the worker; opening the copy or reporting the failure is posted
        // back to the main thread, since both touch the UI.
        File copy = new File(getContext().getCacheDir(), hFile(path).getName());
        WORKER.execute(() -> {
            boolean read;
            try (InputStream in = hFile(path).getInputStream(); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                read = true;
            } catch (IOException e) {
                read = false;
            }
            boolean done = read;
            fileList.post(() -> {
                if (done) {
                    new OpenFiles(getActivity()).open(copy.getPath());
                } else {
                    Toast.makeText(getContext(), "Cannot read " + copy.getName(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Toggles the row in the adapter, then updates the bar and count; an emptied selection ends
     * selecting.
     */
    void select(InternalStorageFilesModel model) {
        adapter.toggle(model);
        refreshSelection();
    }

    /** Leaves selecting when nothing is selected any more, else shows the count. */
    void refreshSelection() {
        if (adapter.getSelectedData().isEmpty()) {
            adapter.removeLongPress();
            showSelectionBar(false);
        } else {
            showSelectionBar(true);
        }
    }

    /** The bottom bar and, in the main screen, the select-all bar and the count as title. */
    void showSelectionBar(boolean shown) {
        // open() can run before the views are found, and there is then nothing to update.
        if (bottomLayout == null) {
            return;
        }
        bottomLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            moreOptionLayout.setVisibility(View.GONE);
        }
        // The select-all bar and count title exist only in the main screen.
        if (getActivity() instanceof MainActivity && MainActivity.selectAllLayout != null) {
            MainActivity.selectAllLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
            // When every visible row is selected, the action reads select none and a click clears
            // all; otherwise a click selects every visible row.
            boolean all = adapter.getSelectedData().size() == adapter.getSearchList().size();
            MainActivity.selectTextView.setText(all ? R.string.title_select_none : R.string.title_select_all);
            MainActivity.selectAll.setImageResource(all ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            MainActivity.selectAllLayout.setOnClickListener(v -> {
                adapter.selectAll(adapter.getSelectedData().size() != adapter.getSearchList().size());
                refreshSelection();
            });
            if (shown) {
                if (title == null) {
                    title = MainActivity.toolbar.getTitle();
                }
                // Count over visible rows, as "3 / 10".
                MainActivity.toolbar.setTitle(adapter.getSelectedData().size() + " / " + adapter.getSearchList().size());
            } else if (title != null) {
                MainActivity.toolbar.setTitle(title);
                title = null;
            }
        }
    }

    /**
     * Paths of the selected rows, in adapter order.
     */
    ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (InternalStorageFilesModel model : adapter.getSelectedData()) {
            paths.add(model.getFilePath());
        }
        return paths;
    }

    /**
     * The dialog calls copyFileMultiSelect back with the chosen folder while the move flag waits
     * in deleteAfterCopy; it cannot be cancelled by touching outside, so it ends through its own
     * buttons.
     */
    void copyOrMove(boolean move) {
        deleteAfterCopy = move;
        CopyPasteDialog dialog = new CopyPasteDialog();
        dialog.setHandler(this);
        dialog.setIsMainActivity(getActivity() instanceof MainActivity);
        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), "FragmentDialog");
    }

    @Override
    public boolean hasMultiSelectData() {
        return !adapter.getSelectedData().isEmpty();
    }

    /**
     * Ends selecting whatever the argument.
     */
    @Override
    public void killMultiSelect(boolean b) {
        adapter.removeLongPress();
        showSelectionBar(false);
    }

    /** Copies, or moves, the selection into the folder. */
    @Override
    public void copyFileMultiSelect(String path) {
        // Paths and the move flag are captured first, because killMultiSelect clears the selection
        // and a later copyOrMove can change the flag before the worker runs.
        ArrayList<String> paths = selectedPaths();
        boolean move = deleteAfterCopy;
        killMultiSelect(true);
        WORKER.execute(() -> {
            boolean done = true;
            for (String source : paths) {
                // &= carries on after a failure, so every source is tried, and a single failure
                // switches the final message to the partial one.
                done &= transfer(new File(source), new File(path), move);
            }
            boolean allDone = done;
            fileList.post(() -> {
                Toast.makeText(getContext(), allDone ? getString(move ? R.string.move_successfully : R.string.copy_successfully)
                        : (move ? "Some files could not be moved" : "Some files could not be copied"), Toast.LENGTH_SHORT).show();
                // Reloads the current folder, which shows pasted items when the target is the
                // folder on screen.
                load();
            });
        });
    }

    /** Copies or moves the file or folder into the folder, under a new name where the name is taken. */
    static boolean transfer(File source, File folder, boolean move) {
        // Moving an item into its own parent changes nothing and counts as done.
        if (move && folder.equals(source.getParentFile())) {
            return true;
        }
        // A folder cannot go into itself or its own subtree: source "/s/A" with target "/s/A/B"
        // fails, while "/s/AB" passes thanks to the separator.
        if (folder.getPath().startsWith(source.getPath() + File.separator) || folder.equals(source)) {
            return false;
        }
        File target = FileUtil.freeName(folder, source.getName());
        // A move tries a rename first and, when that fails, as it can across file systems, copies
        // and then deletes the source.
        if (move && source.renameTo(target)) {
            return true;
        }
        try {
            copy(source, target);
        } catch (IOException e) {
            return false;
        }
        // A copy succeeds once written; a move also needs the source deleted.
        return !move || DeleteService.delete(source);
    }

    /**
     * Recursive: a folder is recreated, then each child is copied into it. A failure throws and
     * leaves what was already copied in place.
     */
    static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            // mkdirs returns false when the folder cannot be made, including when it already
            // exists, and the copy stops there.
            if (!target.mkdirs()) {
                throw new IOException("Cannot create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * The recycle bin choice is hidden, and the deletion itself runs in DeleteService with the
     * selected paths; its completion broadcast makes deleteReceiver reload the list.
     */
    void showDeleteDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.findViewById(R.id.recycleBinLayout).setVisibility(View.GONE);
        dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.actionDelete).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DeleteService.class)
                    .putExtra("FILE_PATHS", selectedPaths()).putExtra("MODE", 0).putExtra("ServiceType", "show");
            // From Android O a service started this way must use startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().startForegroundService(intent);
            } else {
                getContext().startService(intent);
            }
            killMultiSelect(true);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks for a name: "Rename" renames the file, "New file" and "New folder" create one in the
     * current folder.
     */
    void showNameDialog(String action, InternalStorageFilesModel file) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(FileUtil.FileOperation ? R.layout.rename_filedirectory_dialog : R.layout.rename_filedirectory_dialog_new);
        ((TextView) dialog.findViewById(R.id.renameTitle)).setText(action);
        EditText name = dialog.findViewById(R.id.edt_rename);
        if (file != null) {
            name.setText(file.getFileName());
        }
        dialog.findViewById(R.id.dialaog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // Surrounding spaces are trimmed, and a blank name keeps the dialog open.
            if (text.isEmpty()) {
                Toast.makeText(getContext(), "Enter file name", Toast.LENGTH_SHORT).show();
                return;
            }
            // New items go in the current folder, and a rename stays in the item's own folder; a
            // name already taken is refused and the dialog stays open.
            File target = new File(file == null ? currentPath : new File(file.getFilePath()).getParent(), text);
            if (target.exists()) {
                Toast.makeText(getContext(), "A file with this name already exists", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean done;
            try {
                // renameTo, mkdir and createNewFile report failure by returning false;
                // createNewFile can also throw, which counts as failure.
                done = file != null ? new File(file.getFilePath()).renameTo(target)
                        : "New folder".equals(action) ? target.mkdir() : target.createNewFile();
            } catch (IOException e) {
                done = false;
            }
            Toast.makeText(getContext(), done ? action + ": " + text : action + " failed", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            // Selection ends and the folder reloads whatever the outcome.
            killMultiSelect(true);
            load();
        });
        dialog.show();
    }

    /**
     * Only files are shared, as FileProvider content URIs under the package name plus ".provider";
     * folders are skipped, a selection of only folders shows a hint, and receivers get read
     * permission on the URIs.
     */
    void share() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (InternalStorageFilesModel model : adapter.getSelectedData()) {
            if (!model.isDir()) {
                uris.add(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(model.getFilePath())));
            }
        }
        if (uris.isEmpty()) {
            Toast.makeText(getContext(), "Select files to share", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Paths are wrapped as local HFiles; one item gets the single-file dialog and several get the
     * combined properties dialog.
     */
    void showDetails() {
        ArrayList<HFile> hFiles = new ArrayList<>();
        for (String path : selectedPaths()) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(path);
            hFiles.add(hFile);
        }
        if (hFiles.size() == 1) {
            FileManager.showFileDetailsDialog(getActivity(), hFiles.get(0));
        } else {
            new Futils().FilePropertyDialog(getActivity(), hFiles);
        }
    }

    /**
     * Adds every selected path, then ends selecting.
     */
    void bookmark() {
        new BookmarkUtils(getContext()).addToBookmarkList(selectedPaths());
        Toast.makeText(getContext(), "Bookmarked successfuly", Toast.LENGTH_SHORT).show();
        killMultiSelect(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Cleared first so that only this menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);
        // The ads entry hides once "PREF_IN_APP" is true; new file and new folder hide for
        // read-only shares and archives.
        boolean isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        menu.findItem(R.id.menu_addblock).setVisible(!isAppPurchase);
        menu.findItem(R.id.menu_new_file).setVisible(!remote && !compression);
        menu.findItem(R.id.menu_new_folder).setVisible(!remote && !compression);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; others go to the superclass, whose result is returned.
        int id = item.getItemId();
        if (id == R.id.menu_new_file) {
            showNameDialog("New file", null);
        } else if (id == R.id.menu_new_folder) {
            showNameDialog("New folder", null);
        } else if (id == R.id.menu_sort_by) {
            showSortDialog(R.layout.dialog_sort_by);
        } else if (id == R.id.menu_view) {
            showSortDialog(R.layout.dialog_view_list);
        } else if (id == R.id.menu_filter) {
            showFilterDialog();
        } else if (id == R.id.menu_addblock) {
            startActivity(new Intent(getContext(), RemoveAdsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Submitting behaves like typing.
     */
    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Filtering runs on the loaded list at every keystroke; nothing is relisted.
        query = text;
        show();
        return true;
    }

    /** The sort dialog, or the view dialog, which also sorts. */
    void showSortDialog(int layout) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Icon i gets code i + 1 to match comparator(): ascending name is 1 and descending date is
        // 8. The current sort gets a border.
        int[] sorts = {R.id.ascName, R.id.desName, R.id.ascSize, R.id.desSize, R.id.ascType, R.id.desType, R.id.ascDate, R.id.desDate};
        for (int i = 0; i < sorts.length; i++) {
            int code = i + 1;
            View icon = dialog.findViewById(sorts[i]);
            icon.setBackgroundResource(code == sortType ? R.drawable.bg_transparant_with_border : 0);
            icon.setOnClickListener(v -> {
                sortType = code;
                show();
                dialog.dismiss();
            });
        }
        int[] views = {R.id.largeLayout, R.id.mediumLayout, R.id.smallLayout, R.id.largeListLayout, R.id.mediumListLayout, R.id.smallListLayout};
        // The loop condition fails at once for the sort dialog, so the view layouts are looked up
        // only in the view dialog.
        for (int i = 0; i < views.length && layout == R.layout.dialog_view_list; i++) {
            int type = i + 1;
            dialog.findViewById(views[i]).setOnClickListener(v -> {
                setViewType(type);
                dialog.dismiss();
            });
        }
        if (layout == R.layout.dialog_sort_by) {
            dialog.findViewById(R.id.actionClose).setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    void showFilterDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_filter);
        int[] sizes = {R.id.oneMSize, R.id.OneToTenSize, R.id.TenTo100Size, R.id.gt100Size};
        int[] dates = {R.id.Today, R.id.ThreeDays, R.id.SevenDays, R.id.OneMonth, R.id.SixMonth};
        // Pending picks live in this array so the lambdas can change them, and Cancel discards
        // them; OK copies them into the fields.
        int[] chosen = {selectSize, selectDate};
        // Repaints every chip, highlighting the pending size and date picks.
        Runnable mark = () -> {
            for (int i = 0; i < sizes.length; i++) {
                chip(dialog.findViewById(sizes[i]), chosen[0] == i + 1);
            }
            for (int i = 0; i < dates.length; i++) {
                chip(dialog.findViewById(dates[i]), chosen[1] == i + 1);
            }
        };
        for (int i = 0; i < sizes.length; i++) {
            int chip = i + 1;
            dialog.findViewById(sizes[i]).setOnClickListener(v -> {
                chosen[0] = chip;
                mark.run();
            });
        }
        for (int i = 0; i < dates.length; i++) {
            int chip = i + 1;
            dialog.findViewById(dates[i]).setOnClickListener(v -> {
                chosen[1] = chip;
                mark.run();
            });
        }
        mark.run();
        dialog.findViewById(R.id.okLayout).setOnClickListener(v -> {
            selectSize = chosen[0];
            selectDate = chosen[1];
            show();
            dialog.dismiss();
        });
        // Reset clears both filters and applies at once.
        dialog.findViewById(R.id.restLayout).setOnClickListener(v -> {
            selectSize = 0;
            selectDate = 0;
            show();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancelLayout).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void chip(TextView chip, boolean chosen) {
        chip.setBackgroundResource(chosen ? R.drawable.bg_rounded_corner_color_primary : R.drawable.bg_rounded_corner_white_with_border);
        chip.setTextColor(getResources().getColor(chosen ? R.color.white : R.color.md_grey_700));
    }

    /**
     * Each press undoes one step, in this order: end selecting, else clear search and filters,
     * else go to the parent folder while below the root, else leave the browser. Other keys are
     * ignored.
     */
    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        if (keycode != KeyEvent.KEYCODE_BACK) {
            return;
        }
        if (adapter.isSelecting()) {
            killMultiSelect(true);
        } else if (selectSize != 0 || selectDate != 0 || !query.isEmpty()) {
            selectSize = 0;
            selectDate = 0;
            query = "";
            show();
        } else if (!currentPath.equals(rootPath) && currentPath.startsWith(rootPath)) {
            try {
                // HFile finds the parent for both local and share paths; a path it cannot parse as
                // a URL leaves the browser instead.
                open(hFile(currentPath).getParent());
            } catch (MalformedURLException e) {
                leave();
            }
        } else {
            leave();
        }
    }

    /**
     * Back presses from the Search screen get the same handling.
     */
    @Override
    public void onButtonBackPressedSearch(int keyBack, KeyEvent event) {
        onButtonBackPressed(keyBack, event);
    }

    /** Hands the screen back to the host: Home in the main screen, the results in Search. */
    void leave() {
        // In Search the static back slot is cleared and this fragment is popped, so the results
        // show again; a host implementing FragmentChange switches to Home.
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchActivity) {
            SearchActivity.buttonBackPressListener = null;
            getFragmentManager().popBackStack();
        }
        if (activity instanceof FragmentChange) {
            ((FragmentChange) activity).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
