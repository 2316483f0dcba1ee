/*
 * Shows the songs of one album from the static musicList and lets the user play, search, sort,
 * filter, select and act on them. A long press, reported back through setSelectedData and
 * selctLongPress, switches the toolbar to a selected/total count and reveals an action bar. The
 * delete, copy, move and more actions in that bar all read musicListAdapter.getSelectedData().
 * Copy and move open CopyPasteDialog with this activity as its handler, and copyFileMultiSelect
 * receives the destination. AsyncTasks then do the file work off the main thread, update
 * MediaStore and restart MusicDataService. Sorting reorders musicList in place, while filtering
 * builds separate result lists that the adapter shows until reset or back.
 */
package com.file.manager.filebrowser.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.appthemeengine.util.TintHelper;
import com.file.manager.filebrowser.Adapters.MusicListAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils;
import com.file.manager.filebrowser.Fragments.DialogDirectory.CopyPasteDialog;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.BookmarkModel;
import com.file.manager.filebrowser.Model.Music;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.customViews.FastScrollRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives row clicks from MusicListAdapter through OnItemClickListner and search text through
 * SearchView.OnQueryTextListener. Both are resolved against the list the adapter is currently
 * showing.
 */
public class MusicListActivity extends BaseActivity implements OnItemClickListner, SearchView.OnQueryTextListener, CopyPasteDialog.Handler {
    /**
     * Static, and replaced by a new Handler each time a move finishes. Its callback returns false
     * for every message and handles nothing itself.
     */
    public static Handler handlermove;
    /**
     * Static, so every instance shares it and it outlives this activity. Fill it through setData
     * or by direct assignment before the activity starts, because initView reads it once to choose
     * between the list and the empty layout.
     */
    public static List<Music> musicList = new ArrayList<>();
    String albumName;
    TextView OneMonth;
    TextView OneToTenSize;
    TextView SevenDays;
    TextView SixMonth;
    TextView TenTo100Size;
    TextView ThreeDays;
    TextView Today;
    FrameLayout ad_view_container;
    TextView albumLable;
    long albumId;
    ImageView arrow1;
    ImageView arrow2;
    TextView pathLabel;
    /**
     * Mirrors whether every row is selected. The select-all row toggles on it, setSelectedData
     * recomputes it, and the copy, move, reset and back paths clear it.
     */
    private boolean isSelectAll = false;
    ImageView selectAll;
    LinearLayout selectAllLayout;
    TextView selectTextView;
    LinearLayout noMediaLayout;
    TextView storageSize;
    /**
     * Holds the renameTo result for one moved file at a time. PasteAsynchTask overwrites it for
     * each item, so after the loop it reflects only the last one.
     */
    boolean ISMoveOperation_Complete = false;
    MusicListAdapter musicListAdapter;
    Toolbar toolbar;
    LinearLayout hiddenDelete, hiddenCopy, hiddenMove, hiddenLayout, hiddenMore;
    RelativeLayout bottomlayout;
    TextView detailsLayout, renameLayout, sendLayout;
    TextView addToBookmarkLayout;
    FastScrollRecyclerView imageListView;
    LoadAds loadAds;
    ImageView ascName, desName, ascType, desType, ascSize, desSize, ascDate, desDate;
    FlowLayout sizeLayout, dateLayout;
    TextView oneMSize, gt100Size, homeLable;
    /**
     * Source and target of the item PasteAsynchTask is currently moving. They are fields rather
     * than locals and are reassigned for every selected song.
     */
    File from, to;
    /**
     * Source and target of the item CopyAsynchTask is currently copying, reassigned for every
     * selected song.
     */
    File from1, to1;
    /**
     * True when the destination request came from the move button and false for copy.
     * copyFileMultiSelect reads it to pick the confirmation text and the task to run.
     */
    boolean delete_after_copy;
    boolean isDarkTheme;
    /**
     * sortType picks one of eight orders in sortBySongs: odd values ascend and even values
     * descend, with 1-2 by title, 3-4 by size, 5-6 by file type and 7-8 by last modified. It
     * starts at 8, newest first. selectSize (1-4) and selectDate (1-5) record the highlighted
     * filter chips, and 0 means no chip has been picked yet.
     */
    int sortType = Constants.SORT_BY_DATE_DES, selectSize, selectDate;
    LinearLayout moreOptionLayout;
    /**
     * Each filter dimension keeps its own result so that a chip in the other dimension can narrow
     * it further. filterResult is whichever list was computed last. It is what setFilter shows and
     * what onItemClick indexes while isFilter is true.
     */
    List<Music> filterDateResult = new ArrayList<>();
    List<Music> filterSizeResult = new ArrayList<>();
    List<Music> filterResult = new ArrayList<>();
    /**
     * True once OK in the filter sheet has applied filterResult. Back and reset set it false again
     * and give musicList back to the adapter.
     */
    boolean isFilter = false;
    private FragmentChange fragmentChangeListener;
    boolean isAppPurchase = false;
    /**
     * Chooses between moving to the recycle bin (true) and permanent deletion (false) in the
     * delete sheet. It is reset to true every time the sheet opens.
     */
    boolean isSelectMoveToRecycleBin = true;
    /**
     * Destination folder for the copy and move tasks, which join it to each file name with a
     * slash, for example folder /x and song a.mp3 give /x/a.mp3.
     */
    String moveAndCopyPath;
    /**
     * Cached bookmarks used to grey out the bookmark action for a song that is already bookmarked.
     * The cache is reloaded only after an add.
     */
    private List<BookmarkModel> bookmarkList = new ArrayList<>();
    private BookmarkUtils bookmarkUtils;

    /**
     * Replaces the shared static list for every instance. initView reads the list only once, so
     * call this before the activity is created.
     */
    public void setData(List<Music> musicList) {
        MusicListActivity.musicList = musicList;
    }
    /**
     * Builds the adapter and registers this activity as its click listener before initView binds
     * the adapter to the RecyclerView. isAppPurchase comes from PREF_IN_APP and defaults to false.
     * isDarkTheme is true only when the ATE key equals dark_theme exactly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        bookmarkUtils = new BookmarkUtils(MusicListActivity.this);

        musicListAdapter = new MusicListAdapter(this);
        musicListAdapter.setOnItemClickListner(this);
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class, "PREF_IN_APP", false);
        // Assigns the listener only when the runtime type of this activity implements
        // FragmentChange; otherwise fragmentChangeListener stays null.
        if (this instanceof FragmentChange) {
            fragmentChangeListener = (FragmentChange) this;
        }
        loadAds = LoadAds.getInstance(this);

        isDarkTheme = ATEUtil.getATEKey(this).equals("dark_theme");

        initView();
    }

    /**
     * Binds every view, tints the breadcrumb arrows, reads the album extras, fills the adapter and
     * wires the click handlers that never change. The handlers for the rows of the more sheet are
     * wired later, each time showMoreDetailsDialog runs.
     */
    public void initView() {
        // Loaded once here. showMoreDetailsDialog compares the selected path against this cached
        // copy, and the add-bookmark handler refreshes it.
        bookmarkList = bookmarkUtils.getBookmarkedList();

        imageListView = findViewById(R.id.imageListView);
        toolbar = findViewById(R.id.toolbar);
        selectAllLayout = findViewById(R.id.selectAllLayout);
        selectAll = findViewById(R.id.selectAll);
        selectTextView = findViewById(R.id.selectTextView);
        bottomlayout = findViewById(R.id.bottomlayout);
        moreOptionLayout = findViewById(R.id.moreOptionLayout);
        renameLayout = findViewById(R.id.renameLayout);
        sendLayout = findViewById(R.id.sendLayout);
        detailsLayout = findViewById(R.id.detailsLayout);
        hiddenLayout = findViewById(R.id.hidden_layout);
        hiddenCopy = findViewById(R.id.hidden_copy);
        hiddenMove = findViewById(R.id.hidden_move);
        hiddenDelete = findViewById(R.id.hidden_delete);
        hiddenMore = findViewById(R.id.hidden_more);
        noMediaLayout = findViewById(R.id.noMediaLayout);
        storageSize = findViewById(R.id.storageSize);
        pathLabel = findViewById(R.id.pathLable);
        homeLable = findViewById(R.id.homeLable);
        albumLable = findViewById(R.id.albumLable);
        addToBookmarkLayout=findViewById(R.id.addToBookmarkLayout);

        arrow1 = findViewById(R.id.arrow1);
        arrow2 = findViewById(R.id.arrow2);
        // The arrows are tinted white for the dark_theme key and black for every other key.
        if (isDarkTheme) {
            TintHelper.setTint(arrow1, getResources().getColor(R.color.white));
            TintHelper.setTint(arrow2, getResources().getColor(R.color.white));

        } else {
            TintHelper.setTint(arrow1, getResources().getColor(R.color.black));
            TintHelper.setTint(arrow2, getResources().getColor(R.color.black));
        }
        if (getIntent() != null) {
            // The album name becomes both the toolbar title and the last breadcrumb. albumId falls
            // back to 0 when the extra is missing.
            albumName = getIntent().getStringExtra("extra_album_name");
            albumId = getIntent().getLongExtra("extra_album_id", 0);
            toolbar.setTitle(albumName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The breadcrumb reads Home, Music, then the album. The Home and Music labels get
            // their own navigation handlers below, and the album label does nothing when tapped.
            homeLable.setText("Home");
            pathLabel.setText("Music");
            albumLable.setText(albumName);
        }
        imageListView.setLayoutManager(new LinearLayoutManager(MusicListActivity.this));
        imageListView.setAdapter(musicListAdapter);
        // A null or empty list shows the empty layout and leaves the adapter without data.
        // Otherwise the view cache is sized to the number of songs, so RecyclerView may keep that
        // many off-screen row views, and the footer total is computed.
        if (musicList == null || musicList.size() == 0) {
            noMediaLayout.setVisibility(View.VISIBLE);

        } else {
            noMediaLayout.setVisibility(View.GONE);
            imageListView.setItemViewCacheSize(musicList.size());
            musicListAdapter.setMediaFileListModelsList(musicList);
            setMusicTotalSize();
        }
        // The toolbar's up arrow goes through onBackPressed, so it unwinds selection mode and the
        // filter the same way the back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Toggles on isSelectAll. A tap while everything is selected clears the selection and sets
        // the title to 0 over the total. Both branches hide the up arrow because the toolbar now
        // shows a selection count rather than the album name.
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                if (isSelectAll) {
                    selectAll.setImageResource(R.drawable.ic_uncheck);
                    selectTextView.setText(getString(R.string.title_select_none));
                    toolbar.setTitle("0 / " + musicList.size());
                    musicListAdapter.deSelectAllImages();
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                    selectAll.setImageResource(R.drawable.ic_checked);
                    selectTextView.setText(getString(R.string.title_select_all));
                    toolbar.setTitle(musicListAdapter.getSelectedData().size() + " / " + musicList.size());
                    musicListAdapter.selectAllImages();
                }
            }
        });


        // Each action in the selection bar works on the adapter's selection at the moment it runs.
        // Copy and move share one handler, which tells them apart by the id of the clicked view.
        hiddenDelete.setOnClickListener(v -> showDeleteDialog());
        hiddenCopy.setOnClickListener((View v) -> copyAndMoveFile(hiddenCopy));
        hiddenMove.setOnClickListener(v -> copyAndMoveFile(hiddenMove));
        // The more sheet is bottomlayout with moreOptionLayout inside it. showMoreDetailsDialog
        // enables or greys its rows for the current selection and re-registers their listeners.
        // Tapping bottomlayout itself just hides it.
        hiddenMore.setOnClickListener(v -> {
            moreOptionLayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);
            showMoreDetailsDialog();
        });
        bottomlayout.setOnClickListener(v -> bottomlayout.setVisibility(View.GONE));
        albumLable.setOnClickListener(v -> {
        });
        // The Music crumb only closes this screen and sets no result here.
        pathLabel.setOnClickListener(v -> {
            finish();
        });
        // The Home crumb finishes with RESULT_OK and an empty intent. A caller that started this
        // screen for a result can use that to tell Home apart from back or the Music crumb.
        homeLable.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    /**
     * Shows the select-all row and the action bar. setSelectedData, back, delete, copy, move and
     * share hide them again.
     */
    public void selctLongPress() {
        selectAllLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An empty adapter selection ends selection mode and restores the album title, but only when
     * the action bar is showing. Otherwise the title shows selected over total, and the select-all
     * icon is checked only when i equals musicList.size(). For example, 3 of 10 gives an unchecked
     * 3 / 10, and 10 of 10 gives a checked 10 / 10.
     */
    public void setSelectedData(int i) {
        if (musicListAdapter.getSelectedData().size() == 0) {
            // This check keeps a zero-count update from resetting the toolbar and layouts when
            // selection mode was never entered.
            if (hiddenLayout.getVisibility() == View.VISIBLE) {
                musicListAdapter.removeLongPress();
                toolbar.setTitle(albumName);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                isSelectAll = false;
                hiddenLayout.setVisibility(View.GONE);
                bottomlayout.setVisibility(View.GONE);
                selectAllLayout.setVisibility(View.GONE);
                selectTextView.setVisibility(View.GONE);
            }
        } else {
            // With at least one row selected, the up arrow stays hidden so the toolbar area
            // belongs to the count.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            // If all items are selected = true, otherwise false
            if (i != musicList.size()) {
                selectAll.setImageResource(R.drawable.ic_uncheck);
                toolbar.setTitle(musicListAdapter.getSelectedData().size() + " / " + musicList.size());
                isSelectAll = false;
            } else {
                selectAll.setImageResource(R.drawable.ic_checked);
                toolbar.setTitle(musicListAdapter.getSelectedData().size() + " / " + musicList.size());
                isSelectAll = true;
            }
        }
    }

    /**
     * Does nothing unless FileUtil.createRecycleBinDirectory reports success, in which case the
     * selection stays as it is. On success, the selected Music objects are passed directly to
     * MoveToRecycleBinTask, which does the moving.
     */
    public void setRecycleBinData() {
        if (FileUtil.createRecycleBinDirectory(MusicListActivity.this)) {
            ArrayList<Music> mediaFileListModelArrayList = musicListAdapter.getSelectedData();
            moveAndCopyPath = Utils.RECYCLE_BIN_PATH1;
            new MoveToRecycleBinTask(mediaFileListModelArrayList).execute();
        }
    }

    /**
     * Captures the selection once, when the sheet opens. The sheet always opens in recycle-bin
     * mode because isSelectMoveToRecycleBin is set to true first. The round check icon switches
     * between moving to the recycle bin and deleting permanently, and the title and action text
     * follow it.
     */
    public void showDeleteDialog() {
        isSelectMoveToRecycleBin = true;
        ArrayList<Music> musicArrayList = musicListAdapter.getSelectedData();
        // TransparentDialog gives the bottom sheet this app's transparent style. The delete layout
        // must contain the four ids looked up below.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MusicListActivity.this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_delete);

        TextView actionCancel = bottomSheetDialog.findViewById(R.id.actionCancel);
        TextView actionDelete = bottomSheetDialog.findViewById(R.id.actionDelete);
        TextView titleDelete = bottomSheetDialog.findViewById(R.id.titleDelete);
        ImageView selectDelete = bottomSheetDialog.findViewById(R.id.selectRecycleBin);
        if (isSelectMoveToRecycleBin) {
            titleDelete.setText(getString(R.string.title_move_to_recycle_bin));
            actionDelete.setText(getString(R.string.title_move));
            selectDelete.setImageResource(R.drawable.ic_checked_round);
        } else {
            titleDelete.setText(getString(R.string.delete_file));
            actionDelete.setText(getString(R.string.delete));
            selectDelete.setImageResource(R.drawable.ic_uncheck_round);
        }
        // Each tap flips the mode and updates the title, the button text and the icon together, so
        // what the sheet shows always matches the flag actionDelete reads.
        selectDelete.setOnClickListener(v -> {
            if (isSelectMoveToRecycleBin) {
                titleDelete.setText(getString(R.string.delete_file));
                actionDelete.setText(getString(R.string.delete));
                selectDelete.setImageResource(R.drawable.ic_uncheck_round);
                isSelectMoveToRecycleBin = false;
            } else {
                titleDelete.setText(getString(R.string.title_move_to_recycle_bin));
                actionDelete.setText(getString(R.string.title_move));
                selectDelete.setImageResource(R.drawable.ic_checked_round);
                isSelectMoveToRecycleBin = true;
            }
        });
        // Permanent deletion removes from musicList only the songs whose File.delete returned
        // true. Songs whose delete failed stay in the list and on disk.
        actionDelete.setOnClickListener(v -> {
            if (!isSelectMoveToRecycleBin) {
                for (int i = 0; i < musicArrayList.size(); i++) {
                    File file = new File(musicArrayList.get(i).getSongPath());

                    if (file.delete()) {
                        // Constants.delete is a shared flag set whenever at least one file is
                        // deleted here. This class never clears it.
                        Constants.delete = true;
                        musicList.remove(musicArrayList.get(i));
                        musicListAdapter.notifyDataSetChanged();
                        bottomSheetDialog.dismiss();
                        // Each deleted path is broadcast so the media scanner re-examines it.
                        // KitKat and later use ACTION_MEDIA_SCANNER_SCAN_FILE; older versions use
                        // ACTION_MEDIA_MOUNTED.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            this.sendBroadcast(mediaScanIntent);
                        } else {
                            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
                        }


                    }
                }
                Toast.makeText(MusicListActivity.this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();
            } else {
                setRecycleBinData();
                bottomSheetDialog.dismiss();
            }
            // Runs after either branch: leaves selection mode, recomputes the footer size from
            // musicList, and closes the screen once no songs remain. In the recycle-bin branch
            // this runs right after MoveToRecycleBinTask starts, before any file has moved.
            musicListAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            toolbar.setTitle(albumName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setMusicTotalSize();
            if (musicList.size() == 0) {
                finish();
            }
        });
        // Cancel closes the sheet and keeps the selection and selection mode as they were.
        actionCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Rename and bookmark need exactly one selected song. With more than one, both are made
     * unclickable and drawn at half alpha, and share and details are not changed here. The
     * listeners are set again on every opening and capture the selection list from this opening.
     */
    public void showMoreDetailsDialog() {
        ArrayList<Music> selectArraylist = musicListAdapter.getSelectedData();
        if (selectArraylist != null && selectArraylist.size() == 1) {
            detailsLayout.setClickable(true);
            detailsLayout.setAlpha(1.0f);
            renameLayout.setClickable(true);
            renameLayout.setAlpha(1.0f);
            addToBookmarkLayout.setClickable(true);
            addToBookmarkLayout.setAlpha(1.0f);

            // A song counts as bookmarked when a stored path equals its path, ignoring case. A
            // match greys out the bookmark row even though exactly one song is selected.
            if (bookmarkList != null) {
                boolean isAlreadyBookmarked = false;
                for (BookmarkModel bookmark : bookmarkList) {
                    if (bookmark.getFilePath().equalsIgnoreCase(musicListAdapter.getSelectedData().get(0).getSongPath())) {
                        isAlreadyBookmarked = true;
                        break;
                    }
                }
                if (isAlreadyBookmarked) {
                    addToBookmarkLayout.setClickable(false);
                    addToBookmarkLayout.setAlpha(0.5f);
                }
            }


        } else {
            renameLayout.setClickable(false);
            renameLayout.setAlpha(0.5f);
            addToBookmarkLayout.setClickable(false);
            addToBookmarkLayout.setAlpha(0.5f);
        }
        // Each row hides the sheet after its action runs. Rename and share work on the adapter's
        // live selection.
        renameLayout.setOnClickListener(v -> {
            renameFile();
            bottomlayout.setVisibility(View.GONE);
        });
        sendLayout.setOnClickListener(v -> {
            shareFile();
            bottomlayout.setVisibility(View.GONE);
        });
        // Branches on the list captured when the sheet opened: one song opens the per-file
        // details, and several open a combined size summary.
        detailsLayout.setOnClickListener(v -> {
            if (selectArraylist != null && selectArraylist.size() == 1) {
                showMusicDetails();
            } else {
                showMultipleFileSize(selectArraylist);
            }
            bottomlayout.setVisibility(View.GONE);
        });
        // Adds the first selected song's path, reloads the cached list so the next opening greys
        // this row, then leaves selection mode and restores the album title.
        addToBookmarkLayout.setOnClickListener(v -> {

            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(musicListAdapter.getSelectedData().get(0).getSongPath());
            bookmarkUtils.addToBookmarkList(pathList);

            bookmarkList = bookmarkUtils.getBookmarkedList();

            bottomlayout.setVisibility(View.GONE);
            musicListAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            toolbar.setTitle(albumName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Toast.makeText(MusicListActivity.this, "Bookmarked successfuly", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Opens the rename dialog only when something is selected. Any exception while building the
     * dialog is swallowed, so a failure shows nothing to the user.
     */
    public void renameFile() {
        try {
            if (musicListAdapter.getSelectedData().size() > 0) {
                RenameDialog();
            }
        } catch (Exception ex) {
        }
    }

    public void shareFile() {
        try {
            ArrayList<Music> selectedSongs = musicListAdapter.getSelectedData();
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.setType("*/*");
            ArrayList<Uri> files = new ArrayList<>();
            for (int i = 0; i < selectedSongs.size(); i++) {
                File file = new File(selectedSongs.get(i).getSongPath());
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uri = FileProvider.getUriForFile(MusicListActivity.this, getPackageName() + ".provider", file);
                    } catch (Exception ex) {
                        uri = Uri.fromFile(file);
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                files.add(uri);
            }
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            startActivity(share);
            // Selection mode is left as soon as startActivity returns, without waiting for the
            // share target.
            musicListAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames the first selected song inside its own folder and keeps its original extension. The
     * dialog cannot be cancelled by back or an outside tap, so it closes only through Cancel or a
     * successful rename.
     */
    public void RenameDialog() {
        ArrayList<Music> selectedSongs = musicListAdapter.getSelectedData();

        final Dialog rename_dialog = new Dialog(MusicListActivity.this);
        rename_dialog.setCancelable(false);
        rename_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout depends on FileUtil.FileOperation. Both layouts must provide edt_rename,
        // dialaog_cancel and dialog_ok, because the lookups below dereference them without checks.
        if (!FileUtil.FileOperation) {
            rename_dialog.setContentView(R.layout.rename_filedirectory_dialog_new);
        } else {
            rename_dialog.setContentView(R.layout.rename_filedirectory_dialog);
        }

        // The transparent window background lets the layout's own shape show, and
        // confirmDeleteAnimation animates the window as it opens and closes.
        rename_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rename_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        rename_dialog.show();

        final EditText edt_rename = rename_dialog.findViewById(R.id.edt_rename);

        Button cancel = rename_dialog.findViewById(R.id.dialaog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rename_dialog.dismiss();
            }
        });

        // get extension of selected file
        String filename = new File(selectedSongs.get(0).getSongPath()).getName();
        // The extension is everything after the last dot, so song.mp3 gives mp3. A name with no
        // dot yields the whole name, because lastIndexOf returns -1 and substring then starts at
        // 0.
        String extension = filename.substring(filename.lastIndexOf(".") + 1);

        //remove extension from filename
        String name = filename.split("\\.")[0];
        // The field is prefilled with the text before the first dot, so song.mp3 gives song and
        // live.set.mp3 gives live. The cursor is placed at the end of that text.
        edt_rename.setText(name);
        edt_rename.setSelection(edt_rename.length());
        Button ok = rename_dialog.findViewById(R.id.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input only shows a toast, and the dialog stays open for
                // another try.
                if (edt_rename.getText().toString().isEmpty() || edt_rename.getText().toString().trim().length() <= 0) {
                    Toast.makeText(MusicListActivity.this, "Enter file name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new file keeps the old folder and extension: renaming song.mp3 in /a to
                // track gives /a/track.mp3. Another file of that name is never replaced. If the
                // source no longer exists or renameTo fails, nothing is shown and the dialog stays
                // open.
                String path = new File(selectedSongs.get(0).getSongPath()).getParent();
                final File from = new File(path, filename);
                File to = new File(path, edt_rename.getText().toString() + "." + extension);
                if (to.exists()) {
                    Toast.makeText(MusicListActivity.this, "A file with this name already exists", Toast.LENGTH_SHORT).show();
                } else if (from.exists()) {
                    if (from.renameTo(to)) {
                        ContentValues values = new ContentValues();
                        // The old row is deleted by path and a new row is inserted with the new
                        // path and the new file's modification time: in the video table for the
                        // listed video extensions, in the audio table for the rest.
                        if (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("avi")) {
                            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", new String[]{from.getAbsolutePath()});
                            values.put(MediaStore.Video.VideoColumns.DATA, to.getPath());
                            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, to.lastModified());
                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns.DATA + "=?", new String[]{from.getAbsolutePath()});
                            values.put(MediaStore.Audio.AudioColumns.DATA, to.getPath());
                            values.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, to.lastModified() / 1000);
                            getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        // The in-memory Music object is updated in place. Its title becomes the
                        // new file name, extension included, and its path the new absolute path.
                        // remove and add put the same object back at index 0 of the selection
                        // list.
                        Music mediaFile = selectedSongs.get(0);
                        mediaFile.setSongTitle(to.getName());
                        mediaFile.setSongPath(to.getAbsolutePath());
                        selectedSongs.remove(0);
                        selectedSongs.add(0, mediaFile);
                        Toast.makeText(getApplicationContext(), "Rename Successfully", Toast.LENGTH_SHORT).show();
                        rename_dialog.dismiss();
                        // After a successful rename, selection mode ends and the toolbar shows the
                        // album again with the up arrow.
                        musicListAdapter.removeLongPress();
                        hiddenLayout.setVisibility(View.GONE);
                        selectAllLayout.setVisibility(View.GONE);
                        toolbar.setTitle(albumName);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Wraps selected paths in local HFile objects. When FileUtil.FileOperation is false,
     * only the first song is shown, through FileManager. Otherwise Futils receives every selected
     * path. Exceptions are printed and swallowed.
     */
    public void showMusicDetails() {
        ArrayList<Music> selectedSongs = musicListAdapter.getSelectedData();

        try {
            if (!FileUtil.FileOperation) {
                HFile hFile = new HFile();
                hFile.setMode(HFile.LOCAL_MODE);
                hFile.setPath(selectedSongs.get(0).getSongPath());
                FileManager.showFileDetailsDialog(MusicListActivity.this, hFile);
            } else {
                Futils futils = new Futils();
                ArrayList<HFile> hFiles = new ArrayList<>();
                for (Music selectedFile : selectedSongs) {
                    HFile hFile = new HFile();
                    hFile.setMode(HFile.LOCAL_MODE);
                    hFile.setPath(selectedFile.getSongPath());
                    hFiles.add(hFile);
                }
                futils.FilePropertyDialog(this, hFiles);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds up HFile.totalFolderSize over the given songs and shows the readable total with a file
     * count. For example, three songs of 2,097,152 bytes each show readableFileSize of 6,291,456
     * and "3 Files". The dialog is not cancelable, so OK is the only way to close it.
     */
    public void showMultipleFileSize(ArrayList<Music> selectedSongs) {
        final Dialog dialog = new Dialog(MusicListActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mutli_image_details);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        TextView fileSize = dialog.findViewById(R.id.fileSize);
        TextView fileLength = dialog.findViewById(R.id.fileLength);
        TextView okTextView = dialog.findViewById(R.id.actionOk);
        long totalSize = 0;
        Futils futils = new Futils();
        for (Music selectedFile : selectedSongs) {
            HFile hFile = new HFile();
            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(selectedFile.getSongPath());
            // totalSize is a long, so large selections add up without int overflow.
            totalSize += hFile.totalFolderSize();
        }
        fileSize.setText(futils.readableFileSize(totalSize));
        fileLength.setText(selectedSongs.size() + " Files");
        okTextView.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * With a non-empty selection, records copy or move from the clicked view's id and hides the
     * selection bar. It does not call removeLongPress, so the adapter keeps its selection for the
     * tasks to read later. It then opens CopyPasteDialog with this activity as handler. With
     * nothing selected it only leaves selection mode.
     */
    public void copyAndMoveFile(View view) {
        ArrayList<Music> mediaFiles = musicListAdapter.getSelectedData();
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            if (view.getId() == R.id.hidden_move) {
                delete_after_copy = true;
            } else {
                delete_after_copy = false;
            }
            isSelectAll = false;
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            if (hiddenLayout != null) {
                hiddenLayout.setVisibility(View.GONE);
            }
            selectAllLayout.setVisibility(View.GONE);
            try {
                // A new, non-cancelable fragment is built on every call and shown under the tag
                // FragmentDialog. Any exception while showing it is printed and the screen stays
                // without the selection bar.
                CopyPasteDialog dialogFragment = new CopyPasteDialog();
                dialogFragment.setHandler(this);
                dialogFragment.setIsMainActivity(false);
                dialogFragment.setCancelable(false);
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                } else {
                    dialogFragment.show(getSupportFragmentManager(), "FragmentDialog");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isSelectAll = false;
            musicListAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when at least one song is selected; a null selection counts as none.
     */
    public boolean hasMultiSelectData() {
        if (musicListAdapter.getSelectedData() != null && musicListAdapter.getSelectedData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Hides the selection bar and the select-all row and clears isSelectAll. It leaves the
     * adapter's selection and the toolbar title untouched.
     */
    public void killMultiSelect(boolean b) {
        isSelectAll = false;
        hiddenLayout.setVisibility(View.GONE);
        selectAllLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the destination in moveAndCopyPath, then asks for confirmation. Yes starts
     * PasteAsynchTask for a move or CopyAsynchTask for a copy. No only closes the prompt, leaving
     * moveAndCopyPath and the adapter's selection in place.
     */
    public void copyFileMultiSelect(String path) {
        moveAndCopyPath = path;
        if (delete_after_copy) {
            AlertDialog alertDialog = (new AlertDialog.Builder(this, R.style.Theme_MyDialog))
                    .setMessage(getResources().getString(R.string.move_confirmation))
                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new MusicListActivity.PasteAsynchTask().execute();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
            // AlertDialog creates its buttons only when it is shown, so getButton is called after
            // show; before that it would return null.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            AlertDialog alertDialog = (new AlertDialog.Builder(this, R.style.Theme_MyDialog))
                    .setMessage(getResources().getString(R.string.copy_confirmation))
                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new MusicListActivity.CopyAsynchTask().execute();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
    }

    /*copy file data*/
    public class CopyAsynchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created and shown in onPreExecute on the main thread. onPostExecute dismisses it only if
         * the activity is not finishing and the dialog is still showing.
         */
        ProgressDialog progressDialog;
        boolean copyFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MusicListActivity.this, R.style.Theme_MyDialog);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        /**
         * Copies each selected song into moveAndCopyPath under its own name, or a free one where
         * that is taken, inserts an audio MediaStore row for the copy, notifies observers and asks
         * the media scanner to index it.
         * The whole loop sits in one try, so an exception on one file stops the files after it.
         */
        @Override
        protected Void doInBackground(Void... args) {
            try {
                ArrayList<Music> mediaFileListModelArrayList = musicListAdapter.getSelectedData();
                System.out.println("=>>>====" + mediaFileListModelArrayList.size());
                for (int i = 0; i < mediaFileListModelArrayList.size(); i++) {
                    from1 = new File(mediaFileListModelArrayList.get(i).getSongPath());
                    // A name taken at the destination, the song's own included, gives the copy a
                    // free name such as "a (1).mp3".
                    to1 = FileUtil.freeName(new File(moveAndCopyPath), from1.getName());
                    copyFile(from1, to1);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Audio.AudioColumns.DATA, to1.getPath());
                    values.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, to1.lastModified());
                    getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                    // The notify URI comes from FileProvider with a fixed authority on API 24 and
                    // later, and is a file URI before that. Here a throw from getUriForFile lands
                    // in the outer catch and ends the loop.
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.file.manager.filebrowser.provider", to1);
                    } else {
                        uri = Uri.fromFile(to1);
                    }
                    getContentResolver().notifyChange(uri, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(to1);
                        mediaScanIntent.setData(contentUri);
                        MusicListActivity.this.sendBroadcast(mediaScanIntent);
                    } else {
                        MusicListActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(to1)));
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                copyFailed = true;
            }
            return null;
        }

        /**
         * Restarts MusicDataService, then one second later starts WaitForSongLoadTask, which waits
         * for the service's load flag. Selection mode is left and the toast, telling whether every
         * song was copied, is shown immediately, without waiting for that load.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && !MusicListActivity.this.isFinishing() && progressDialog.isShowing())
                progressDialog.dismiss();
            startService(new Intent(MusicListActivity.this, MusicDataService.class));
            Handler handler = new Handler();
            // The one-second delay gives the restarted service time to begin before
            // WaitForSongLoadTask starts waiting on isSongLoadComplate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    new MusicListActivity.WaitForSongLoadTask().execute();

                }
            }, 1000);
            musicListAdapter.removeLongPress();
            isSelectAll = false;
            selectAllLayout.setVisibility(View.GONE);
            hiddenLayout.setVisibility(View.GONE);
            if (copyFailed) {
                Toast.makeText(MusicListActivity.this, "Some files could not be copied", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MusicListActivity.this, R.string.copy_successfully, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /*Move data*/
    public class PasteAsynchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created and shown in onPreExecute, then dismissed in onPostExecute under the same
         * conditions as the copy task's dialog.
         */
        ProgressDialog progressDialog;
        boolean moveFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MusicListActivity.this, R.style.Theme_MyDialog);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        /**
         * Moves each selected song with renameTo. Only an item whose rename succeeds gets an audio
         * MediaStore row and a change notification; an item whose rename fails stays where it was.
         * Unlike the copy task, no media-scan broadcast is sent.
         */
        @Override
        protected Void doInBackground(Void... args) {
            try {
                ArrayList<Music> mediaFileListModelArrayList = musicListAdapter.getSelectedData();
                System.out.println("=>>>====" + mediaFileListModelArrayList.size());
                // The selection is read in the background thread while the adapter still holds it.
                // Selection is cleared only in onPostExecute, after this loop ends.
                for (int i = 0; i < mediaFileListModelArrayList.size(); i++) {
                    from = new File(mediaFileListModelArrayList.get(i).getSongPath());
                    to = from.getParentFile().equals(new File(moveAndCopyPath)) ? from : FileUtil.freeName(new File(moveAndCopyPath), from.getName());
                    long modified = from.lastModified();
                    ISMoveOperation_Complete = from.renameTo(to);
                    moveFailed |= !ISMoveOperation_Complete;
                    if (ISMoveOperation_Complete && to != from) {
                        // The moved song leaves this album's list, on the UI thread with the view.
                        Music moved = mediaFileListModelArrayList.get(i);
                        runOnUiThread(() -> {
                            MusicDataService.deleteMusic(modified, moved);
                            // After a copy or move the restarted service holds new lists; drop the row here too.
                            musicList.remove(moved);
                            musicListAdapter.notifyDataSetChanged();
                        });
                    }
                    if (ISMoveOperation_Complete) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Audio.AudioColumns.DATA, to.getPath());
                        values.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, to.lastModified());
                        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.file.manager.filebrowser.provider", to);
                        } else {
                            uri = Uri.fromFile(to);
                        }
                        getContentResolver().notifyChange(uri, null);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs the same refresh sequence as CopyAsynchTask and also replaces the static
         * handlermove. The toast tells whether every song moved.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && !MusicListActivity.this.isFinishing() && progressDialog.isShowing())
                progressDialog.dismiss();
            handlermove = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            });
            startService(new Intent(MusicListActivity.this, MusicDataService.class));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    new MusicListActivity.WaitForSongLoadTask().execute();

                }
            }, 1000);
            musicListAdapter.removeLongPress();
            isSelectAll = false;
            selectAllLayout.setVisibility(View.GONE);
            hiddenLayout.setVisibility(View.GONE);
            if (moveFailed) {
                Toast.makeText(MusicListActivity.this, "Some files could not be moved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MusicListActivity.this, R.string.move_successfully, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Inflates menu_sorting and tints the search icon black on every theme. This activity becomes
     * the search listener, so every keystroke filters the adapter. Looking up search_src_text is
     * wrapped in try so that a failed lookup or cast only prints a trace and leaves the default
     * text colour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sorting, menu);
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.action_search).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.black));

        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(true);
        // The action view must be the androidx SearchView, because the cast here is to that class.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);

        try {
            EditText searchEdittext = searchView.findViewById(R.id.search_src_text);
            if (isDarkTheme) {
                searchEdittext.setTextColor(getResources().getColor(R.color.white));
            } else {
                searchEdittext.setTextColor(getResources().getColor(R.color.black));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return true;
    }

    /**
     * action_sort_by and action_filter open their dialogs and consume the event. Any other item,
     * including home, goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_by: {
                showSortingDialog();
                return true;
            }
            case R.id.action_filter:
                showFilterDialog();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * While a filter is applied, position indexes filterResult; otherwise it indexes musicList.
     * The file is opened through a chooser with read permission granted. On API 24 and later its
     * URI comes from FileProvider, falling back to a file URI if that throws.
     */
    @Override
    public void onItemClick(int position) {
        if (isFilter) {
            // An out-of-range position makes get throw rather than return null. The null check
            // only guards against a null element stored in the list.
            if (filterResult.get(position) == null) {
                return;
            }
            Music mediaFile = filterResult.get(position);
            File file = new File(mediaFile.getSongPath());
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    uri = FileProvider.getUriForFile(MusicListActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                } catch (Exception ex) {
                    uri = Uri.fromFile(file);
                }
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen player read a FileProvider content
            // URI it could not otherwise access.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.startActivity(Intent.createChooser(intent, null));
        } else {
            if (musicList.get(position) == null) {
                return;
            }
            Music mediaFile = musicList.get(position);
            File file = new File(mediaFile.getSongPath());
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    uri = FileProvider.getUriForFile(MusicListActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                } catch (Exception ex) {
                    uri = Uri.fromFile(file);
                }
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Each arrow sets sortType, moves the highlight, re-sorts and closes the dialog. Opening the
     * dialog already highlights the current choice and re-applies its sort, so just opening it
     * reorders musicList by the current sortType.
     */
    public void showSortingDialog() {
        final Dialog dialog = new Dialog(MusicListActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort_by);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        // These are fields, reassigned on each opening. changeSortType dereferences them, so
        // calling it before the first opening would hit null views.
        ascName = dialog.findViewById(R.id.ascName);
        desName = dialog.findViewById(R.id.desName);
        ascType = dialog.findViewById(R.id.ascType);
        desType = dialog.findViewById(R.id.desType);
        ascSize = dialog.findViewById(R.id.ascSize);
        desSize = dialog.findViewById(R.id.desSize);
        ascDate = dialog.findViewById(R.id.ascDate);
        desDate = dialog.findViewById(R.id.desDate);
        ImageView close = dialog.findViewById(R.id.actionClose);
        close.setOnClickListener(view -> dialog.dismiss());
        changeSortType();
        sortBySongs();
        ascName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_ASC;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        desName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_DES;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        ascType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_ASC;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        desType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_DES;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        ascSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_ASC;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        desSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_DES;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        ascDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_ASC;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        desDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_DES;
            changeSortType();
            sortBySongs();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Gives the bordered background only to the arrow matching sortType and clears the other
     * seven. A value outside 1-8 changes no background.
     */
    public void changeSortType() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC: {
                ascName.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
            }
            break;
            case Constants.SORT_BY_NAME_DES:
                ascName.setBackground(null);
                desName.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_SIZE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_SIZE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_TYPE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_TYPE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_DATE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                desDate.setBackground(null);
                break;
            case Constants.SORT_BY_DATE_DES:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                break;
        }
    }

    /**
     * Sorts the shared musicList in place with Collections.sort, which is stable, so songs with
     * equal keys keep their previous relative order; the adapter is then redrawn. Titles and types
     * compare as case-sensitive Strings, so Zed sorts before apple because uppercase codes are
     * lower. An applied filter is not re-sorted, because filterResult is a separate list.
     */
    public void sortBySongs() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return mediaFile.getSongTitle().compareTo(mediaFile1.getSongTitle());
                    }
                });
                break;
            case Constants.SORT_BY_NAME_DES:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return mediaFile1.getSongTitle().compareTo(mediaFile.getSongTitle());
                    }
                });
                break;
            case Constants.SORT_BY_SIZE_ASC:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        // Boxing to Long and using compareTo gives -1, 0 or 1 without the overflow
                        // that subtracting two large longs could produce.
                        return Long.valueOf(mediaFile.getSongSize()).compareTo(Long.valueOf(mediaFile1.getSongSize()));
                    }
                });
                break;
            case Constants.SORT_BY_SIZE_DES:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return Long.valueOf(mediaFile1.getSongSize()).compareTo(Long.valueOf(mediaFile.getSongSize()));
                    }
                });
                break;
            case Constants.SORT_BY_TYPE_ASC:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return mediaFile.getFileType().compareTo(mediaFile1.getFileType());
                    }
                });
                break;
            case Constants.SORT_BY_TYPE_DES:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return mediaFile1.getFileType().compareTo(mediaFile.getFileType());
                    }
                });
                break;
            case Constants.SORT_BY_DATE_ASC:
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return Long.valueOf(mediaFile.getLastModifiy()).compareTo(Long.valueOf(mediaFile1.getLastModifiy()));
                    }
                });
                break;
            case Constants.SORT_BY_DATE_DES:
                // Case 8 is the starting order: the larger getLastModifiy value, meaning the more
                // recent song, comes first.
                Collections.sort(musicList, new Comparator<Music>() {
                    @Override
                    public int compare(Music mediaFile, Music mediaFile1) {
                        return Long.valueOf(mediaFile1.getLastModifiy()).compareTo(Long.valueOf(mediaFile.getLastModifiy()));
                    }
                });
                break;
        }
        // A filtered list on screen takes the same order.
        if (isFilter) {
            Utils.sortLike(filterResult, musicList);
        }
        // One full redraw after sorting, because the positions of every row may have changed.
        musicListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a bottom sheet of size chips and date chips. A chip tap computes its result at once,
     * but the list on screen changes only when OK calls setFilter. A size chip narrows the last
     * date result if there is one, otherwise all of musicList, and a date chip does the same with
     * the last size result. A second chip in the same group recomputes from the other group's
     * list, not from the previous chip's result.
     */
    public void showFilterDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MusicListActivity.this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_filter);

        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // The sheet opens fully expanded, and a peek height of zero leaves no partly visible
        // collapsed state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);
        sizeLayout = bottomSheetDialog.findViewById(R.id.sizeLayout);
        dateLayout = bottomSheetDialog.findViewById(R.id.dateLayout);
        oneMSize = bottomSheetDialog.findViewById(R.id.oneMSize);
        OneToTenSize = bottomSheetDialog.findViewById(R.id.OneToTenSize);
        TenTo100Size = bottomSheetDialog.findViewById(R.id.TenTo100Size);
        gt100Size = bottomSheetDialog.findViewById(R.id.gt100Size);
        Today = bottomSheetDialog.findViewById(R.id.Today);
        ThreeDays = bottomSheetDialog.findViewById(R.id.ThreeDays);
        SevenDays = bottomSheetDialog.findViewById(R.id.SevenDays);
        OneMonth = bottomSheetDialog.findViewById(R.id.OneMonth);
        SixMonth = bottomSheetDialog.findViewById(R.id.SixMonth);
        // Highlights are restored only while a filter is applied.
        if (isFilter) {
            changeSizeLayout();
            changeDateLayout();
        }
        // Under 1 MB means fewer than 1,048,576 bytes. Each range includes its lower bound and
        // excludes its upper one, so a file of exactly 1,048,576 bytes is in 1-10 MB.
        oneMSize.setOnClickListener(view -> {
            selectSize = 1;
            changeSizeLayout();
            Collection<Music> filteredList;
            Predicate<Music> predicate = music -> music.getSongSize() < (1024 * 1024);
            if (filterDateResult != null && filterDateResult.size() != 0) {
                filteredList = Utils.filter(filterDateResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            // The songs of this size are stored as filterSizeResult, so a later date chip can narrow
            // them, and the result as filterResult, the list setFilter will show.
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
        });
        OneToTenSize.setOnClickListener(view -> {
            selectSize = 2;
            // From 1,048,576 up to under 10,485,760 bytes; the highlight here is updated after
            // the result is stored, which makes no difference because changeSizeLayout only
            // restyles views.
            Predicate<Music> predicate = audioFile -> (audioFile.getSongSize() >= (1024 * 1024) && audioFile.getSongSize() < (10 * 1024 * 1024));
            Collection<Music> filteredList;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                filteredList = Utils.filter(filterDateResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
            changeSizeLayout();
        });
        TenTo100Size.setOnClickListener(view -> {
            selectSize = 3;
            changeSizeLayout();
            Collection<Music> filteredList;
            // From 10,485,760 up to under 104,857,600 bytes.
            Predicate<Music> predicate = music -> music.getSongSize() >= (10 * 1024 * 1024) && music.getSongSize() < (100 * 1024 * 1024);
            if (filterDateResult != null && filterDateResult.size() != 0) {
                filteredList = Utils.filter(filterDateResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
        });
        gt100Size.setOnClickListener(view -> {
            selectSize = 4;
            changeSizeLayout();
            Collection<Music> filteredList;
            // 104,857,600 bytes and more.
            Predicate<Music> predicate = music -> music.getSongSize() >= (100 * 1024 * 1024);
            if (filterDateResult != null && filterDateResult.size() != 0) {
                filteredList = Utils.filter(filterDateResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
        });

        // getLastModifiy is multiplied by 1000 before formatting, so it is treated as seconds. A
        // song passes when its yyyyMMdd string equals today's. A song modified at 00:01 today
        // passes, and one modified at 23:59 yesterday does not.
        Today.setOnClickListener(view -> {
            selectDate = 1;
            changeDateLayout();
            Collection<Music> filteredList;
            Predicate<Music> predicate = new Predicate<Music>() {
                @Override
                public boolean apply(Music music) {
                    String lastModified = Utils.formatDate(music.getLastModifiy() * 1000, "yyyyMMdd");
                    String today = Utils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
                    if (lastModified.equalsIgnoreCase(today)) {
                        return true;
                    }
                    return false;
                }
            };
            // Date chips narrow the last size result when one exists, otherwise all of musicList.
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                filteredList = Utils.filter(filterSizeResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            // The songs of this date are stored as filterDateResult so a later size chip can narrow
            // them, and the result as filterResult for setFilter.
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
        });
        ThreeDays.setOnClickListener(view -> {
            selectDate = 2;
            changeDateLayout();
            Collection<Music> filteredList;
            Predicate<Music> predicate = new Predicate<Music>() {
                @Override
                public boolean apply(Music music) {
                    // Whole days since the song changed.
                    int diff = (int) ((System.currentTimeMillis() - music.getLastModifiy() * 1000) / 86400000L);
                    if (diff < 3) {
                        return true;
                    }
                    return false;
                }
            };
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                filteredList = Utils.filter(filterSizeResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }
            // The songs of this date are kept for later size chips, the result as the list OK will
            // apply.
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
        });
        SevenDays.setOnClickListener(view -> {
            selectDate = 3;
            Collection<Music> filteredList;
            Predicate<Music> predicate = new Predicate<Music>() {
                @Override
                public boolean apply(Music music) {
                    // Whole days since the song changed.
                    int diff = (int) ((System.currentTimeMillis() - music.getLastModifiy() * 1000) / 86400000L);
                    if (diff < 8) {
                        return true;
                    }
                    return false;
                }
            };
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                filteredList = Utils.filter(filterSizeResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }

            // Same storage as the other date chips: filterDateResult for chaining, filterResult
            // for display.
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
            changeDateLayout();
        });
        OneMonth.setOnClickListener(view -> {
            selectDate = 4;
            Collection<Music> filteredList;
            Predicate<Music> predicate = new Predicate<Music>() {
                @Override
                public boolean apply(Music music) {
                    // Whole days since the song changed.
                    int diff = (int) ((System.currentTimeMillis() - music.getLastModifiy() * 1000) / 86400000L);
                    if (diff < 31) {
                        return true;
                    }
                    return false;
                }
            };
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                filteredList = Utils.filter(filterSizeResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }

            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
            changeDateLayout();
        });
        SixMonth.setOnClickListener(view -> {
            selectDate = 5;
            Collection<Music> filteredList;
            Predicate<Music> predicate = new Predicate<Music>() {
                @Override
                public boolean apply(Music music) {
                    // Whole days since the song changed.
                    int diff = (int) ((System.currentTimeMillis() - music.getLastModifiy() * 1000) / 86400000L);
                    if (diff < 180) {
                        return true;
                    }
                    return false;
                }
            };
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                filteredList = Utils.filter(filterSizeResult, predicate);
            } else {
                filteredList = Utils.filter(musicList, predicate);
            }

            // Same storage as the other date chips, then the highlight is moved to this chip.
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(filteredList);
            changeDateLayout();
        });

        TextView cancelLayout = bottomSheetDialog.findViewById(R.id.cancelLayout);
        TextView okLayout = bottomSheetDialog.findViewById(R.id.okLayout);
        TextView restLayout = bottomSheetDialog.findViewById(R.id.restLayout);
        // Reset gives musicList back to the adapter, shows the list, clears isFilter and forgets
        // the chips.
        restLayout.setOnClickListener(view -> {
            musicListAdapter.setMediaFileListModelsList(musicList);
            isFilter = false;
            imageListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            // The chips start again from the whole album.
            filterSizeResult = new ArrayList<>();
            filterDateResult = new ArrayList<>();
            selectSize = 0;
            selectDate = 0;
            bottomSheetDialog.dismiss();
        });
        // Cancel only closes the sheet. Results already computed by chip taps stay stored and seed
        // later filtering.
        cancelLayout.setOnClickListener(view -> bottomSheetDialog.dismiss());
        okLayout.setOnClickListener(view -> {
            setFilter();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();

    }

    /**
     * Marks the filter as applied even when its result is empty. In that case the list is hidden,
     * the empty layout is shown and the adapter keeps its previous data. Reset shows all of
     * musicList again.
     */
    public void setFilter() {
        isFilter = true;
        if (filterResult == null || filterResult.size() == 0) {
            imageListView.setVisibility(View.GONE);
            noMediaLayout.setVisibility(View.VISIBLE);
        } else {
            imageListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            musicListAdapter.setMediaFileListModelsList(filterResult);
        }
    }

    /**
     * Fills the chip for selectSize with the primary colour and white text, and gives the other
     * three the bordered grey style. A value of 0, or anything outside 1-4, changes nothing.
     */
    public void changeSizeLayout() {
        switch (selectSize) {
            case 1:
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                oneMSize.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 2:
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                OneToTenSize.setTextColor(Color.WHITE);
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;

            case 3:
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                TenTo100Size.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 4:
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                gt100Size.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
        }

    }

    /**
     * Fills the date chip for selectDate with the primary colour and white text, and gives the
     * other four the bordered grey style. A value of 0, or anything outside 1-5, changes nothing.
     */
    public void changeDateLayout() {
        switch (selectDate) {
            case 1:
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                Today.setTextColor(Color.WHITE);
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 2:
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                ThreeDays.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 3:
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                SevenDays.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 4:
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                OneMonth.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
            case 5:
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                SixMonth.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;
        }

    }

    /**
     * Back unwinds one layer at a time: first selection mode, then an applied filter by giving
     * musicList back to the adapter, and only then closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (hiddenLayout.getVisibility() == View.VISIBLE) {
            musicListAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            selectTextView.setVisibility(View.GONE);
            toolbar.setTitle(albumName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else if (isFilter) {
            musicListAdapter.setMediaFileListModelsList(musicList);
            isFilter = false;
        } else {
            finish();
        }
    }

    /**
     * Returns without error, and without creating dst, when the source is missing.
     * try-with-resources closes both streams even when a read or write throws, and the IOException
     * still reaches the caller.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Each pass writes exactly the len bytes just read, so the last partial chunk is not
            // padded. For example, a 2,500-byte file is copied as 1,024 + 1,024 + 452 bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Submit and every text change both pass the query to the adapter's Filter. Returning true
     * tells SearchView the listener handled the query.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        musicListAdapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        musicListAdapter.getFilter().filter(query);
        return true;
    }

    /**
     * Adds getSongSize over all of musicList, not the filtered view, and shows the result through
     * Utils.formateSize. For example, songs of 3,000,000 and 5,000,000 bytes give 8,000,000. An
     * empty list gives 0.
     */
    public void setMusicTotalSize() {
        long musicSize = 0;
        for (Music music : musicList) {
            musicSize = musicSize + music.getSongSize();
        }
        storageSize.setText(Utils.formateSize(musicSize));
    }

    /*move selected songs to the recycle bin*/

    public class MoveToRecycleBinTask extends AsyncTask<Void, String, Void> {
        /**
         * Created when the task is constructed, which setRecycleBinData does on the UI thread; the
         * dialog is shown in onPreExecute.
         */
        ProgressDialog progress = new ProgressDialog(MusicListActivity.this, R.style.Theme_MyDialog);
        ArrayList<Music> patharraylist = new ArrayList<Music>();
        Gson gson;

        /**
         * Keeps the given list reference, not a copy. The Gson instance reads and writes the bin
         * map in doInBackground.
         */
        public MoveToRecycleBinTask(ArrayList<Music> patharraylist) {

            this.patharraylist = patharraylist;
            gson = new Gson();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.show();
        }

        /**
         * Moves each song into Utils.RECYCLE_BIN_PATH under its own name, or under the current
         * millisecond count followed by its name when that name is already taken there. renameTo
         * is tried first. If it fails, the file is copied, its audio MediaStore row is deleted by
         * path and the original is deleted. The map records recycle-bin name to original absolute
         * path and is saved as JSON under recycle_bin_data.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // The TypeToken captures HashMap<String, String> so Gson reads and writes the map with
            // its generic type; entries of earlier batches are kept.
            Type gsonType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Map<String, String> recycleBinMap = gson.fromJson((String) PreferencesUtils.getValueFromPreference(MusicListActivity.this, String.class, "recycle_bin_data", ""), gsonType);
            if (recycleBinMap == null) {
                recycleBinMap = new HashMap<>();
            }
            for (int x = 0; x < patharraylist.size(); x++) {
                String from = patharraylist.get(x).getSongPath();
                File file = new File(from);
                // The file's modification time, read before the move, is passed to
                // MusicDataService.deleteMusic.
                long delete_date = file.lastModified();
                File to = new File(Utils.RECYCLE_BIN_PATH + file.getName());
                Log.e("new path", to.getAbsolutePath() + file.getName());
                if (to.exists()) {
                    to = new File(Utils.RECYCLE_BIN_PATH + System.currentTimeMillis() + file.getName());
                }
                boolean rename = file.renameTo(to);
                // deleteMusic runs for every song, whether or not the rename succeeded. The shown
                // list changes on the UI thread, together with the list view.
                Music binned = patharraylist.get(x);
                runOnUiThread(() -> {
                    MusicDataService.deleteMusic(delete_date, binned);
                    musicList.remove(binned);
                    musicListAdapter.notifyDataSetChanged();
                });
                if (rename) {
                    try {
                        getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns.DATA + "=?", new String[]{file.getPath()});
                        recycleBinMap.put(to.getName(), file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // In the fallback, an IOException from copyFile jumps to the catch before the
                    // MediaStore delete, the map entry and the original's deletion. The original
                    // therefore stays and is not recorded.
                    try {
                        copyFile(file, to);
                        getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns.DATA + "=?", new String[]{file.getPath()});
                        recycleBinMap.put(to.getName(), file.getAbsolutePath());
                        file.delete();
                        Log.e("rename", "" + rename);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            PreferencesUtils.saveToPreference(MusicListActivity.this, "recycle_bin_data", gson.toJson(recycleBinMap, gsonType));
            return null;
        }


        /**
         * Dismisses the spinner only if the activity is still alive, then redraws, clears the
         * adapter's selection and hides the select-all row and the more sheet. musicList itself is
         * not changed here. Any exception is printed and swallowed.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progress != null && !MusicListActivity.this.isFinishing() && progress.isShowing()) {
                    progress.dismiss();
                }
                musicListAdapter.notifyDataSetChanged();
                musicListAdapter.removeLongPress();
                selectAllLayout.setVisibility(View.GONE);
                bottomlayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs MusicDataService.isSongLoadComplate, then spins in the background, without sleeping,
     * until the restarted service sets it to true. onPostExecute only logs the flag.
     */
    private class WaitForSongLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The restarted service clears the flag when it starts and sets it when its load ends.
            Log.d("TAG", "onPreExecute: " + MusicDataService.isSongLoadComplate);
        }

        @Override
        protected String doInBackground(String... params) {
            while (!MusicDataService.isSongLoadComplate) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("TAG", "onPostExecute: " + MusicDataService.isSongLoadComplate);

        }
    }




}
