/*
 * Shows one album's images in a four-column grid and runs actions on the selected ones: recycle or
 * delete, copy, move, rename, share, details and bookmark, plus sorting, size and date filters and
 * text search. The album lives in the static imagesData list, which a caller fills through setData
 * before the screen starts. Sorting reorders that list in place, and the adapter shows it, a
 * filtered list or its own search result. Selection mode opens through selctLongPress, and
 * setSelectedData, onBackPressed and each finished action close it. Copy and move go through
 * CopyPasteDialog, which calls copyFileMultiSelect, and then run as AsyncTasks that update
 * MediaStore and the shared lists of LoadDataService and restart that service. Deleting, moving
 * and recycling all end in removed(), so the album list, the loader's lists and the grid drop a
 * file together.
 */
package com.file.manager.filebrowser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.appthemeengine.util.TintHelper;
import com.file.manager.filebrowser.Adapters.ImageAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Fragments.BookmarkFragment.BookmarkUtils;
import com.file.manager.filebrowser.Fragments.DialogDirectory.CopyPasteDialog;
import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.Model.BookmarkModel;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.LoadDataService;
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
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnItemClickListner for taps in the grid, SearchView.OnQueryTextListener for the
 * toolbar search, and CopyPasteDialog.Handler so the folder picker can query and act on the
 * current selection.
 */
public class AlbumImageViewActivity extends BaseActivity implements OnItemClickListner, SearchView.OnQueryTextListener, CopyPasteDialog.Handler {
    ImageAdapter imageAdapter;
    FastScrollRecyclerView imageListView;
    Toolbar toolbar;
    LinearLayout selectAllLayout;
    LinearLayout hiddenLayout;
    LoadAds loadAds;
    boolean isDarkTheme;
    LinearLayout hiddenMove;
    LinearLayout hiddenMore;
    LinearLayout hiddenCopy;
    LinearLayout hiddenDelete;
    TextView selectTextView;
    TextView OneToTenSize;
    TextView TenTo100Size;
    TextView gt100Size;
    TextView pathLabel;
    TextView ThreeDays;
    TextView SevenDays;
    TextView OneMonth;
    TextView SixMonth;
    TextView detailsLayout;
    TextView renameLayout;
    TextView sendLayout;
    LinearLayout moreOptionLayout;
    RelativeLayout bottomlayout;
    TextView Today;
    FlowLayout sizeLayout;
    FlowLayout dateLayout;
    TextView homeLable;
    TextView addToBookmarkLayout;
    TextView albumLable;
    LinearLayout noMediaLayout;
    TextView storageSize;
    String folderName;
    ImageView arrow1;
    ImageView arrow2;
    /**
     * Static, so setData on any instance writes the one list that every screen of this class
     * reads. The grid, sorting, the filters, the size total and removed() all work on this list,
     * and onResume closes the screen once it is empty.
     */
    public static ArrayList<MediaFileListModel> imagesData;
    /**
     * Tracks whether every image is selected. The select-all tap reads it to choose between
     * selecting everything and clearing the selection, and setSelectedData keeps it in step with
     * the adapter.
     */
    private boolean isSelectAll = false;
    boolean ISMoveOperation_Complete = false;

    /**
     * Holds one of the Constants.SORT_BY_* values and starts as newest first. Both sortByImage and
     * changeSortType switch on it, so the sort order and the highlighted arrow always come from
     * this one field.
     */
    int sortType = Constants.SORT_BY_DATE_DES;
    /**
     * Replaced after every move. Its callback returns false, so any message goes on to the
     * Handler's own handleMessage.
     */
    public static Handler handlermove;
    ImageView ascName;
    ImageView desName;
    ImageView ascType;
    ImageView desType;
    ImageView ascSize;
    ImageView desSize;
    ImageView ascDate;
    ImageView desDate;
    TextView oneMSize;
    /**
     * The chosen size chip, 1 to 4 in the sheet's order, or 0 for none. changeSizeLayout paints
     * the chips from it, and Reset sets it back to 0.
     */
    int selectSize;
    /**
     * The chosen date chip, 1 to 5 in the sheet's order, or 0 for none. changeDateLayout paints
     * the chips from it.
     */
    int selectDate;
    /**
     * Album items that pass the last date chip, always tested against the whole album. A size chip
     * narrows this list instead of the album when the list is not empty.
     */
    List<MediaFileListModel> filterDateResult = new ArrayList<>();
    /**
     * Album items that pass the last size chip, always tested against the whole album. A date chip
     * narrows this list instead of the album when the list is not empty.
     */
    List<MediaFileListModel> filterSizeResult = new ArrayList<>();
    /**
     * The combined size and date result of the last chip tapped. setFilter shows this list, and
     * onItemClick opens it while isFilter is set.
     */
    ArrayList<MediaFileListModel> filterResult = new ArrayList<>();
    /**
     * True from OK in the filter sheet until Reset or a back press. sortByImage, onItemClick,
     * onBackPressed and the filter sheet all branch on it.
     */
    boolean isFilter = false;
    /**
     * The destination folder read by CopyAsynchTask and PasteAsynchTask. copyFileMultiSelect sets
     * it before either task starts.
     */
    String moveAndCopyPath;
    /**
     * Source and target of the move in progress, rewritten for each image by PasteAsynchTask.
     */
    File from;
    File to;
    /**
     * Source and target of the copy in progress, rewritten for each image by CopyAsynchTask.
     */
    File from1;
    File to1;
    /**
     * Set by copyAndMoveFile from the id of the tapped button: true for move, false for copy.
     * copyFileMultiSelect reads it to choose between the move and copy confirmation.
     */
    boolean delete_after_copy;
    boolean isAppPurchase = false;
    /**
     * The choice in the delete sheet: true sends the selection to the recycle bin and false
     * deletes it for good. showDeleteDialog sets it back to true each time the sheet opens.
     */
    boolean isSelectMoveToRecycleBin = true;
    /**
     * A snapshot of the saved bookmarks. It is read in initView and again after each add, and used
     * to grey out the bookmark option for a file that is already bookmarked.
     */
    private List<BookmarkModel> bookmarkList = new ArrayList<>();


    private BookmarkUtils bookmarkUtils;


    /**
     * Assigns the static field, so a call on any instance, even one that is never started, sets
     * the album the next started screen shows. The list is kept by reference, not copied.
     */
    public void setData(ArrayList<MediaFileListModel> imagesdata) {
        this.imagesData = imagesdata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter, bookmark helper and theme flag are set up before initView, because initView
        // gives imageAdapter to the grid and reads isDarkTheme to tint the breadcrumb arrows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_view);
        imageAdapter = new ImageAdapter(AlbumImageViewActivity.this);
        imageAdapter.setOnItemClickListner(this);
        bookmarkUtils = new BookmarkUtils(this);
        loadAds = LoadAds.getInstance(AlbumImageViewActivity.this);
        // Reads the PREF_IN_APP preference, which is false when unset.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(AlbumImageViewActivity.this, Boolean.class, "PREF_IN_APP", false);
        // Dark theme is on only when the ATE key is exactly dark_theme. The arrow tint in initView
        // and the search text colour in onCreateOptionsMenu depend on it.
        isDarkTheme = ATEUtil.getATEKey(AlbumImageViewActivity.this).equals("dark_theme");

        initView();
    }

    /**
     * Must run after setContentView, because every view field here comes from findViewById. Wires
     * the breadcrumb, the grid, the selection bar and the action buttons.
     */
    public void initView() {
        imageListView = findViewById(R.id.imageListView);
        toolbar = findViewById(R.id.toolbar);
        selectAllLayout = findViewById(R.id.selectAllLayout);
        selectAll = findViewById(R.id.selectAll);
        selectTextView = findViewById(R.id.selectTextView);
        pathLabel = findViewById(R.id.pathLable);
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
        homeLable = findViewById(R.id.homeLable);
        albumLable = findViewById(R.id.albumLable);
        addToBookmarkLayout = findViewById(R.id.addToBookmarkLayout);

        arrow1 = findViewById(R.id.arrow1);
        arrow2 = findViewById(R.id.arrow2);

        // Arrows are white on the dark theme and black otherwise, so they contrast with the
        // background.
        if (isDarkTheme) {
            TintHelper.setTint(arrow1, getResources().getColor(R.color.white));
            TintHelper.setTint(arrow2, getResources().getColor(R.color.white));
        } else {

            TintHelper.setTint(arrow1, getResources().getColor(R.color.black));
            TintHelper.setTint(arrow2, getResources().getColor(R.color.black));
        }
        // folderName from the extra_folder_name extra titles the toolbar and the last breadcrumb.
        // setSupportActionBar comes first so that the following getSupportActionBar calls act on
        // this toolbar.
        if (getIntent() != null) {
            folderName = getIntent().getStringExtra("extra_folder_name");
            toolbar.setTitle(folderName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            homeLable.setText("Home");
            pathLabel.setText("Images");
            albumLable.setText(folderName);
        }

        // Loaded once here, so showMoreDetailsDialog can check the selected path without reading
        // storage again.
        bookmarkList = bookmarkUtils.getBookmarkedList();


        // Four images to a row. Nested scrolling is off so the list scrolls on its own.
        imageListView.setLayoutManager(new GridLayoutManager(AlbumImageViewActivity.this, 4));
        imageListView.setNestedScrollingEnabled(false);

        // The toolbar arrow goes through onBackPressed, so it leaves selection mode or an active
        // filter before it closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The album is sorted by the current sortType before the adapter gets it, so the first
        // draw is already newest first. An empty or missing list leaves the grid without an
        // adapter and the size label unset.
        if (imagesData != null && imagesData.size() != 0) {
            sortByImage();
            imageAdapter.setMediaFileListModelsList(imagesData);
            imageListView.setAdapter(imageAdapter);
            setImageTotalSize();
        }



        // Switches between all and none. The up arrow is hidden for as long as selection mode
        // lasts.
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                if (isSelectAll) {
                    selectAll.setImageResource(R.drawable.ic_uncheck);
                    selectTextView.setText(getString(R.string.title_select_none));
                    // The title shows selected over total, so clearing a 12-image album reads "0 /
                    // 12".
                    toolbar.setTitle("0 / " + imagesData.size());
                    imageAdapter.deSelectAllImages();
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                    selectAll.setImageResource(R.drawable.ic_checked);
                    selectTextView.setText(getString(R.string.title_select_all));
                    toolbar.setTitle(imageAdapter.getSelectedData().size() + " / " + imagesData.size());
                    imageAdapter.selectAllImages();
                }

            }
        });

        // Delete opens the sheet, where the user chooses between the recycle bin and a permanent
        // delete.
        hiddenDelete.setOnClickListener(v -> {
            showDeleteDialog();
        });
        // Copy and move both go to copyAndMoveFile, which tells them apart by the view's id.
        hiddenCopy.setOnClickListener(v -> {
            copyAndMoveFile(hiddenCopy);
        });

        hiddenMove.setOnClickListener(v -> {
            copyAndMoveFile(hiddenMove);
        });

        // Shows the option panel over the grid, then enables or greys its entries to match the
        // current selection.
        hiddenMore.setOnClickListener(v -> {
            moreOptionLayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);
            showMoreDetailsDialog();
        });

        // A tap on the panel's backdrop hides the panel and leaves the selection as it was.
        bottomlayout.setOnClickListener(v -> {
            bottomlayout.setVisibility(View.GONE);
        });

        albumLable.setOnClickListener(v -> {
        });

        // The Images breadcrumb closes the screen with no result set, while Home also sets
        // RESULT_OK with an empty intent.
        pathLabel.setOnClickListener(v -> {
            finish();
        });

        homeLable.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });

    }

    /**
     * The check icon in the select-all bar, switched between checked and unchecked as the
     * selection fills or empties.
     */
    ImageView selectAll;

    /**
     * Enters selection mode by showing the select-all bar and the action bar. setSelectedData,
     * onBackPressed and the finished actions hide both again.
     */
    public void selctLongPress() {
        selectAllLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * count is compared with the album size to decide whether everything is selected. In a
     * 12-image album, a count of 12 shows the checked icon and 11 the unchecked one. When the
     * adapter's selection is empty while selection mode is on, the mode ends and the folder title
     * and up arrow return.
     */
    public void setSelectedData(int count) {
        if (imageAdapter.getSelectedData().size() == 0) {
            if (hiddenLayout.getVisibility() == View.VISIBLE) {
                imageAdapter.removeLongPress();
                toolbar.setTitle(folderName);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                isSelectAll = false;
                hiddenLayout.setVisibility(View.GONE);
                bottomlayout.setVisibility(View.GONE);
                selectAllLayout.setVisibility(View.GONE);
                selectTextView.setVisibility(View.GONE);
            }
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (count != imagesData.size()) {
                toolbar.setTitle(imageAdapter.getSelectedData().size() + " / " + imagesData.size());
                selectAll.setImageResource(R.drawable.ic_uncheck);
                isSelectAll = false;
            } else {
                toolbar.setTitle(imageAdapter.getSelectedData().size() + " / " + imagesData.size());
                selectAll.setImageResource(R.drawable.ic_checked);
                isSelectAll = true;

            }
        }

    }

    /**
     * Rename, details and bookmark are live only when exactly one file is selected; with several,
     * rename and bookmark are greyed and not clickable. The listeners are set again on each call,
     * and the details listener uses the selection read at this call.
     */
    public void showMoreDetailsDialog() {
        ArrayList<MediaFileListModel> selectedData = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();

        if (selectedData != null && selectedData.size() == 1) {
            detailsLayout.setClickable(true);
            detailsLayout.setAlpha(1.0f);
            renameLayout.setClickable(true);
            renameLayout.setAlpha(1.0f);
            addToBookmarkLayout.setClickable(true);
            addToBookmarkLayout.setAlpha(1.0f);

            // The bookmark entry is also greyed when the selected path matches a saved bookmark,
            // compared without regard to case.
            if (bookmarkList != null) {
                for (BookmarkModel bookmarkModel : bookmarkList) {
                    if (bookmarkModel.getFilePath().equalsIgnoreCase(imageAdapter.getSelectedData().get(0).getFilePath())) {
                        addToBookmarkLayout.setClickable(false);
                        addToBookmarkLayout.setAlpha(0.5f);
                        break;
                    }
                }
            }
        } else {
            renameLayout.setClickable(false);
            renameLayout.setAlpha(0.5f);
            addToBookmarkLayout.setClickable(false);
            addToBookmarkLayout.setAlpha(0.5f);
        }
        // Each panel action hides the panel once it has started.
        renameLayout.setOnClickListener(v -> {
            renameFile();
            bottomlayout.setVisibility(View.GONE);

        });
        sendLayout.setOnClickListener(v -> {
            shareFile();
            bottomlayout.setVisibility(View.GONE);
        });

        // One file gets the full details dialog; several files get their count and summed size.
        detailsLayout.setOnClickListener(v -> {
            if (selectedData != null && selectedData.size() == 1) {
                showImageDetails();
            } else {
                showMultipleFileSize(selectedData);
            }
            bottomlayout.setVisibility(View.GONE);
        });

        // Bookmarks the single selected path and reloads the list, so a reopened panel greys the
        // option for that file. Then leaves selection mode.
        addToBookmarkLayout.setOnClickListener(v -> {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(imageAdapter.getSelectedData().get(0).getFilePath());
            bookmarkUtils.addToBookmarkList(pathList);
            bookmarkList = bookmarkUtils.getBookmarkedList();
            bottomlayout.setVisibility(View.GONE);
            imageAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            toolbar.setTitle(folderName);
            Toast.makeText(AlbumImageViewActivity.this, "Bookmarked successfuly", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Starts the move only when the recycle bin folder exists or could be made. Otherwise nothing
     * happens and the selection stays.
     */
    public void setRecycleBinData() {
        if (FileUtil.createRecycleBinDirectory(AlbumImageViewActivity.this)) {
            ArrayList<MediaFileListModel> photoClassesArrayList = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
            moveAndCopyPath = Utils.RECYCLE_BIN_PATH1;
            new MoveToRecycleBinTask(photoClassesArrayList).execute();
        }
    }


    /**
     * A bottom sheet that either moves the selection to the recycle bin or deletes it, chosen with
     * the round check. The flag is set to true first, so the sheet always opens on the recycle bin
     * choice.
     */
    public void showDeleteDialog() {
        isSelectMoveToRecycleBin = true;
        // The selection is read once, when the sheet opens, and the delete button works on that
        // list.
        ArrayList<MediaFileListModel> selectedData = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
        final BottomSheetDialog bottomSheetDialog;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_delete);
        TextView actionCancel = bottomSheetDialog.findViewById(R.id.actionCancel);
        TextView actionDelete = bottomSheetDialog.findViewById(R.id.actionDelete);
        TextView titleDelete = bottomSheetDialog.findViewById(R.id.titleDelete);
        ImageView selectRecycleBin = bottomSheetDialog.findViewById(R.id.selectRecycleBin);

        if (isSelectMoveToRecycleBin) {
            titleDelete.setText(getString(R.string.title_move_to_recycle_bin));
            actionDelete.setText(getString(R.string.title_move));
            selectRecycleBin.setImageResource(R.drawable.ic_checked_round);
        } else {
            titleDelete.setText(getString(R.string.delete_file));
            actionDelete.setText(getString(R.string.delete));
            selectRecycleBin.setImageResource(R.drawable.ic_uncheck_round);
        }

        // Each tap flips the flag and swaps the title, the button text and the check icon
        // together, so what the sheet shows always matches what the button will do.
        selectRecycleBin.setOnClickListener(v -> {
            if (isSelectMoveToRecycleBin) {
                titleDelete.setText(getString(R.string.delete_file));
                actionDelete.setText(getString(R.string.delete));
                selectRecycleBin.setImageResource(R.drawable.ic_uncheck_round);
                isSelectMoveToRecycleBin = false;
            } else {
                titleDelete.setText(getString(R.string.title_move_to_recycle_bin));
                actionDelete.setText(getString(R.string.title_move));
                selectRecycleBin.setImageResource(R.drawable.ic_checked_round);
                isSelectMoveToRecycleBin = true;
            }
        });


        // The flag is read when the button is pressed, so the last toggle decides the action.
        actionDelete.setOnClickListener(v -> {
            if (!isSelectMoveToRecycleBin) {
                for (int i = 0; i < selectedData.size(); i++) {
                    File imgFile = new File(selectedData.get(i).getFilePath());
                    // The date is read before the delete, because a deleted file no longer has
                    // one.
                    long lastModified = imgFile.lastModified();
                    boolean deleted = imgFile.delete();
                    if (deleted) {
                        // Rebuilds the loader's day key from that date with the pattern MMM
                        // dd,yyyy-a: month, day, year and the AM/PM marker. The day list is found
                        // only when the loader built its keys with the same pattern.
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy-a");
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(lastModified);
                        String strDate = formatter.format(cal.getTime());
                        if (LoadDataService.imagesDataHashMap.containsKey(strDate)) {
                            ArrayList<MediaFileListModel> mediaFileListModels = LoadDataService.imagesDataHashMap.get(strDate);
                            if (mediaFileListModels.contains(selectedData.get(i))) {
                                mediaFileListModels.remove(selectedData.get(i));
                            }
                            // The count entry is stored as the text "n,0", where n is the size
                            // left in the list, so a day list left with 4 items gets "4,0".
                            LoadDataService.imagesDataHashMap.put(strDate, mediaFileListModels);
                            int totalItemCount = 0;
                            // The loop counts the list's items one at a time, which gives its
                            // size.
                            for (int j = 0; j < mediaFileListModels.size(); j++) {
                                totalItemCount++;
                            }
                            LoadDataService.count.put(strDate, totalItemCount + "," + "0");
                        }

                        // A FolderData holding only the bucket name is used as a lookup key. This
                        // depends on FolderData equality matching on that name; the bucket's own
                        // image list is then edited in place.
                        FolderData folderData1 = new FolderData();
                        folderData1.setBucketName(selectedData.get(i).getFolderName());
                        if (LoadDataService.buckets.contains(folderData1)) {
                            int index = LoadDataService.buckets.indexOf(folderData1);
                            folderData1 = LoadDataService.buckets.get(index);
                            ArrayList<MediaFileListModel> bucketImages = folderData1.getImagesData();
                            if (bucketImages.contains(selectedData.get(i))) {
                                bucketImages.remove(selectedData.get(i));
                            }
                        }
                        // Constants.delete is raised here and cleared again in onResume.
                        Constants.delete = true;
                        LoadDataService.images.remove(selectedData.get(i));
                        removed(lastModified, selectedData.get(i));
                        imageAdapter.notifyDataSetChanged();

                        // The sheet is dismissed after the first file that is deleted; the
                        // remaining files are still handled by this loop.
                        bottomSheetDialog.dismiss();
                        try {
                            // Sends a scan request for the removed path, or a media-mounted
                            // broadcast on releases before KitKat. A failure to send is only
                            // printed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(imgFile));
                                sendBroadcast(intent);
                            } else {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(imgFile)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The toast and the size total run after the loop whether or not every delete
                // worked. setImageTotalSize sums the album list that removed() has already
                // shortened.
                Toast.makeText(this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                setImageTotalSize();
            } else {
                // The recycle branch hands the whole selection to MoveToRecycleBinTask through
                // setRecycleBinData.
                setRecycleBinData();
                bottomSheetDialog.dismiss();
            }

            // Both branches leave selection mode and restore the folder title.
            imageAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            toolbar.setTitle(folderName);
        });
        actionCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    /**
     * FileUtil.FileOperation picks the dialog. When it is unset, the first selected path goes to
     * FileManager.showFileDetailsDialog; when it is set, each selected path is wrapped as a local
     * HFile and passed to Futils.FilePropertyDialog. Exceptions are printed.
     */
    public void showImageDetails() {
        ArrayList<MediaFileListModel> selectedData = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
        try {
            if (!FileUtil.FileOperation) {
                HFile f = new HFile();
                f.setMode(HFile.LOCAL_MODE);
                f.setPath(selectedData.get(0).getFilePath());
                FileManager.showFileDetailsDialog(AlbumImageViewActivity.this, f);
            } else {
                Futils futils = new Futils();
                ArrayList<HFile> mFilepaths = new ArrayList<>();
                for (MediaFileListModel mediaFileListModel : selectedData) {
                    HFile f = new HFile();
                    f.setMode(HFile.LOCAL_MODE);
                    f.setPath(mediaFileListModel.getFilePath());
                    mFilepaths.add(f);
                }
                futils.FilePropertyDialog(this, mFilepaths);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds each path's HFile.totalFolderSize and shows the sum, formatted by
     * Futils.readableFileSize, next to the count. Files of 1, 2 and 3 MB show a 6 MB total and "3
     * Files". The dialog is not cancelable, so only OK closes it.
     */
    public void showMultipleFileSize(ArrayList<MediaFileListModel> selectedData) {
        final Dialog dialog = new Dialog(AlbumImageViewActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mutli_image_details);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        TextView fileSize = dialog.findViewById(R.id.fileSize);
        TextView fileLength = dialog.findViewById(R.id.fileLength);
        TextView actionOk = dialog.findViewById(R.id.actionOk);
        long totalSize = 0;
        for (MediaFileListModel mediaFileListModel : selectedData) {
            HFile f = new HFile();
            f.setMode(HFile.LOCAL_MODE);
            f.setPath(mediaFileListModel.getFilePath());
            totalSize = totalSize + f.totalFolderSize();
        }

        Futils futils = new Futils();
        fileSize.setText(futils.readableFileSize(totalSize));
        fileLength.setText(selectedData.size() + " Files");

        actionOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Opens the rename dialog only when something is selected; the dialog itself works on the
     * first selected file. Exceptions are dropped.
     */
    public void renameFile() {
        try {
            ArrayList<MediaFileListModel> selectedData = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
            if (selectedData.size() > 0) {
                RenameDialog();
            }
        } catch (Exception e) {
        }
    }

    public void shareFile() {
        try {
            ArrayList<MediaFileListModel> shareFiles = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.setType("*/*");
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (int i = 0; i < shareFiles.size(); i++) {
                File file = new File(shareFiles.get(i).getFilePath());
                Uri path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        path = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        path = Uri.fromFile(file);
                    }
                } else {
                    path = Uri.fromFile(file);
                }
                files.add(path);
            }
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            startActivity(share);
            imageAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FileUtil.FileOperation picks one of two dialog layouts. Both must contain edt_rename,
     * dialaog_cancel and dialog_ok, which are looked up after show.
     */
    public void RenameDialog() {
        ArrayList<MediaFileListModel> renamePath = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
        final Dialog rename_dialog = new Dialog(AlbumImageViewActivity.this);
        rename_dialog.setCancelable(false);
        rename_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (FileUtil.FileOperation) {

            rename_dialog.setContentView(R.layout.rename_filedirectory_dialog);
        } else {
            rename_dialog.setContentView(R.layout.rename_filedirectory_dialog_new);
        }

        rename_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rename_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        rename_dialog.show();

        final EditText edt_rename = rename_dialog.findViewById(R.id.edt_rename);

        Button dialog_cancel = rename_dialog.findViewById(R.id.dialaog_cancel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rename_dialog.dismiss();
            }
        });

        // ext holds the whole file name. sub_ext is the text after the last dot, and the edit box
        // gets the text before the first dot. For a.b.jpg these are jpg and a, so renaming to c
        // gives c.jpg. A name with no dot, such as photo, gives photo for both, so renaming to x
        // gives x.photo.
        final String ext = new File(renamePath.get(0).getFilePath()).getName();
        final String sub_ext = ext.substring(ext.lastIndexOf(".") + 1);
        edt_rename.setText(ext.split("\\.")[0]);

        edt_rename.setSelection(edt_rename.getText().length());
        Button ok_action_rename = rename_dialog.findViewById(R.id.dialog_ok);
        ok_action_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name, or one made only of spaces, is refused with a toast.
                if (!edt_rename.getText().toString().isEmpty() && !edt_rename.getText().toString().isEmpty() && edt_rename.getText().toString().trim().length() > 0) {
                    // from is rebuilt from the parent folder and the original name, so it names
                    // the same file as the model's path.
                    File from = new File(new File(renamePath.get(0).getFilePath()).getParent(), ext);
                    File to = new File(new File(renamePath.get(0).getFilePath()).getParent(), edt_rename.getText().toString() + "." + sub_ext);
                    // Another file of that name is never replaced.
                    if (to.exists()) {
                        Toast.makeText(AlbumImageViewActivity.this, "A file with this name already exists", Toast.LENGTH_SHORT).show();
                    } else if (from.exists()) {
                        // If from no longer exists, or renameTo returns false, the dialog stays
                        // open and no message is shown.
                        if (from.renameTo(to)) {
                            ContentValues values = new ContentValues();
                            // These seven extensions, matched without regard to case, move the
                            // MediaStore row in the video table; any other extension uses the
                            // image table. The old row is deleted by its path, and a new row is
                            // inserted with the new path and the file's date.
                            if (sub_ext.equalsIgnoreCase("m4v") || sub_ext.equalsIgnoreCase("wmv") || sub_ext.equalsIgnoreCase("3gp") || sub_ext.equalsIgnoreCase("mp4") || sub_ext.equalsIgnoreCase("mkv") || sub_ext.equalsIgnoreCase("flv") || sub_ext.equalsIgnoreCase("avi")) {
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{from.getAbsolutePath()});
                                values.put(MediaStore.Video.Media.DATA, to.getPath());
                                values.put(MediaStore.Video.Media.DATE_TAKEN, to.lastModified());
                                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            } else {
                                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{from.getAbsolutePath()});
                                values.put(MediaStore.Images.Media.DATA, to.getPath());
                                values.put(MediaStore.Images.Media.DATE_TAKEN, to.lastModified());
                                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            }
                            // The model is changed in place and put back at index 0 of the
                            // selection list, so every list that holds this object sees the new
                            // name and path.
                            MediaFileListModel imageItem = renamePath.get(0);
                            imageItem.setFileName(to.getName());
                            imageItem.setFilePath(to.getAbsolutePath());
                            renamePath.remove(0);
                            renamePath.add(0, imageItem);
                            Toast.makeText(getApplicationContext(), "Rename Successfully", Toast.LENGTH_SHORT).show();
                            rename_dialog.dismiss();
                            // A successful rename closes the dialog and leaves selection mode.
                            imageAdapter.removeLongPress();
                            hiddenLayout.setVisibility(View.GONE);
                            selectAllLayout.setVisibility(View.GONE);
                            toolbar.setTitle(folderName);
                        }
                    }
                } else {
                    Toast.makeText(AlbumImageViewActivity.this, "Enter file name", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opens the folder picker for copy or move; the clicked button sets delete_after_copy.
     */
    public void copyAndMoveFile(View view) {
        ArrayList<MediaFileListModel> selectedData = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
        // Only a non-empty selection opens the picker. An empty one just leaves selection mode.
        if (selectedData != null && !selectedData.isEmpty()) {
            delete_after_copy = view.getId() == R.id.hidden_move;
            try {
                // A newly built dialog is not yet added, so the show branch runs. The picker then
                // reports back through the CopyPasteDialog.Handler methods below.
                final CopyPasteDialog dialog = new CopyPasteDialog();
                dialog.setHandler(AlbumImageViewActivity.this);
                dialog.setIsMainActivity(false);
                dialog.setCancelable(false);
                if (dialog.isAdded())
                    dialog.dismiss();
                else
                    dialog.show(getSupportFragmentManager(), "FragmentDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            isSelectAll = false;
            imageAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when the adapter holds at least one selected image.
     */
    public boolean hasMultiSelectData() {
        return (imageAdapter.getSelectedData() != null && imageAdapter.getSelectedData().size() > 0);
    }
    /**
     * Hides the selection bars and clears isSelectAll. The adapter's selection itself stays as it
     * is.
     */
    public void killMultiSelect(boolean b) {
        isSelectAll = false;
        hiddenLayout.setVisibility(View.GONE);
        selectAllLayout.setVisibility(View.GONE);

    }
    /**
     * Stores the picked folder, then asks for confirmation: a move starts PasteAsynchTask, a copy
     * starts CopyAsynchTask, and No only closes the alert. The bars are hidden at once, before the
     * answer, but the adapter's selection is kept because both tasks read it in the background.
     */
    public void copyFileMultiSelect(String path) {
        moveAndCopyPath = path;
        if (delete_after_copy) {
            AlertDialog alert = new AlertDialog.Builder(AlbumImageViewActivity.this, R.style.Theme_MyDialog).setMessage(getResources().getString(R.string.move_confirmation)).setCancelable(false).setPositiveButton("Yes", (dialog, id) -> {
                new AlbumImageViewActivity.PasteAsynchTask().execute();
            }).setNegativeButton("No", (dialog, id) -> {
                dialog.dismiss();
            }).create();
            alert.show();
            // The buttons exist only after show, so their colours are set afterwards.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            AlertDialog alert = new AlertDialog.Builder(AlbumImageViewActivity.this, R.style.Theme_MyDialog).setMessage(getResources().getString(R.string.copy_confirmation)).setCancelable(false).setPositiveButton("Yes", (dialog, id) -> {
                new AlbumImageViewActivity.CopyAsynchTask().execute();
            }).setNegativeButton("No", (dialog, id) -> {
                dialog.dismiss();
            }).create();
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
        isSelectAll = false;
        hiddenLayout.setVisibility(View.GONE);
        selectAllLayout.setVisibility(View.GONE);
    }


    /**
     * The eight arrows are stored in fields before changeSortType runs, because that method sets
     * backgrounds on those fields. Opening the dialog also sorts again by the current type. Each
     * arrow stores its own type, repaints the marks, sorts and closes the dialog.
     */
    public void showSortingDialog() {
        final Dialog dialog = new Dialog(AlbumImageViewActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort_by);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        ascName = dialog.findViewById(R.id.ascName);
        desName = dialog.findViewById(R.id.desName);
        ascType = dialog.findViewById(R.id.ascType);
        desType = dialog.findViewById(R.id.desType);
        ascSize = dialog.findViewById(R.id.ascSize);
        desSize = dialog.findViewById(R.id.desSize);
        ascDate = dialog.findViewById(R.id.ascDate);
        desDate = dialog.findViewById(R.id.desDate);
        ImageView actionClose = dialog.findViewById(R.id.actionClose);
        actionClose.setOnClickListener(v -> dialog.dismiss());

        changeSortType();
        sortByImage();

        ascName.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_NAME_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();

        });
        desName.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_NAME_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();

        });
        ascType.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_TYPE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });
        desType.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_TYPE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();

        });
        ascSize.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_SIZE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });
        desSize.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_SIZE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });
        ascDate.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_DATE_ASC;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });
        desDate.setOnClickListener(v -> {
            sortType = Constants.SORT_BY_DATE_DES;
            changeSortType();
            sortByImage();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Gives the arrow for sortType a bordered background and clears the other seven. A value that
     * matches no case changes nothing.
     */
    public void changeSortType() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                ascName.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_transparant_with_border));
                desName.setBackground(null);
                ascType.setBackground(null);
                desType.setBackground(null);
                ascSize.setBackground(null);
                desSize.setBackground(null);
                ascDate.setBackground(null);
                desDate.setBackground(null);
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

            default:
                break;
        }
    }

    /**
     * Sorts the static album list in place by sortType, then refreshes the grid.
     */
    public void sortByImage() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        // When a name is missing on either side, the comparator returns -1.
                        if (item2.getFileName() != null && item1.getFileName() != null) {
                            return (item1.getFileName().compareTo(item2.getFileName()));
                        } else {
                            return -1;
                        }
                    }
                });
                break;

            case Constants.SORT_BY_NAME_DES:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        // The arguments are swapped, so later names come first. A missing name
                        // still returns -1.
                        if (item2.getFileName() != null && item1.getFileName() != null) {
                            return (item2.getFileName().compareTo(item1.getFileName()));
                        } else {
                            return -1;
                        }

                    }
                });
                break;
            case Constants.SORT_BY_SIZE_ASC:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {

                        // Lengths are boxed as Double for the comparison, so 2048 sorts before
                        // 4096.
                        return Double.valueOf(item1.getLength()).compareTo(Double.valueOf(item2.getLength()));

                    }
                });
                break;
            case Constants.SORT_BY_SIZE_DES:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        // Swapped arguments put the largest file first.
                        return Double.valueOf(item2.getLength()).compareTo(Double.valueOf(item1.getLength()));
                    }
                });
                break;
            case Constants.SORT_BY_TYPE_ASC:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        // Orders by getFileType in that type's natural order.
                        return item1.getFileType().compareTo(item2.getFileType());
                    }
                });
                break;
            case Constants.SORT_BY_TYPE_DES:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        return item2.getFileType().compareTo(item1.getFileType());
                    }
                });
                break;

            case Constants.SORT_BY_DATE_ASC:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        // The created times are the same strings the date filters parse as
                        // seconds, and they are compared here as text. For values of equal length
                        // this gives numeric order.
                        if (item2.getFileCreatedTime() != null && item1.getFileCreatedTime() != null) {
                            return (item1.getFileCreatedTime().compareTo(item2.getFileCreatedTime()));
                        } else {
                            return -1;
                        }
                    }
                });

                break;
            case Constants.SORT_BY_DATE_DES:
                Collections.sort(imagesData, new Comparator<MediaFileListModel>() {
                    @Override
                    public int compare(MediaFileListModel item1, MediaFileListModel item2) {
                        if (item2.getFileCreatedTime() != null && item1.getFileCreatedTime() != null) {
                            // Swapped arguments put the newest first, which is the default order.
                            return (item2.getFileCreatedTime().compareTo(item1.getFileCreatedTime()));
                        } else {
                            return -1;
                        }
                    }
                });
                break;
            default:
                break;
        }
        // A filtered list on screen takes the same order.
        if (isFilter) {
            Utils.sortLike(imageAdapter.getMediaFileListModelsList(), imagesData);
        }
        imageAdapter.notifyDataSetChanged();
    }


    /**
     * The test of filter chip 1 to 9, the four size chips and then the five date chips, in the
     * sheet's order. The video album gives its own.
     */
    Predicate<MediaFileListModel> chip(int chip, Predicate<MediaFileListModel> own) {
        // Returning own unchanged means each chip here applies the test built in its own listener.
        return own;
    }

    /**
     * Called once a file has left this album, after the image loader's lists have dropped it. The
     * album's own list drops it too, as a rescan may have given the loader new lists; the video
     * album also drops it from the video loader's lists.
     */
    void removed(long lastModified, MediaFileListModel mediaFileListModel) {
        imagesData.remove(mediaFileListModel);
    }

    /**
     * Builds the filter sheet fully expanded with no peek height. Tapping a chip only computes
     * lists into the filter fields; the grid changes only when OK runs setFilter. Cancel closes
     * without clearing those fields, so a later OK shows what was computed.
     */
    public void showFilterDialog() {
        final BottomSheetDialog bottomSheetDialog;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_filter);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout sheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(sheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(0);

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

        // While a filter is on, the chips chosen last time are painted as selected again.
        if (isFilter) {
            changeSizeLayout();
            changeDateLayout();
        }


        // Each size chip applies its test to the last date result when that is not empty,
        // otherwise to the whole album. It also stores the size-only result on its own, so a later
        // date chip can combine with it.
        oneMSize.setOnClickListener(view -> {
            selectSize = 1;
            changeSizeLayout();
            Predicate<MediaFileListModel> mediaFileListModels = chip(1, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    // Keeps items under 1 MB. The thresholds are in bytes, 1048576 to the MB.
                    if (mediaFileListModel.getLength() < 1048576) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });

            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterDateResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);

        });

        OneToTenSize.setOnClickListener(view -> {
            selectSize = 2;
            Predicate<MediaFileListModel> mediaFileListModels = chip(2, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    // Keeps sizes from 1 MB, 1048576 bytes, up to but not including 10 MB,
                    // 10485760 bytes, so a 5,000,000-byte image passes.
                    if (mediaFileListModel.getLength() >= 1048576 && mediaFileListModel.getLength() < 10485760) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterDateResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(imagesData, mediaFileListModels));

            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
            // This chip repaints after its lists are computed, and the other chips repaint first;
            // the result on screen is the same.
            changeSizeLayout();
        });


        TenTo100Size.setOnClickListener(view -> {
            selectSize = 3;
            changeSizeLayout();
            Predicate<MediaFileListModel> mediaFileListModels = chip(3, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    // Keeps sizes from 10 MB, 10485760 bytes, up to but not including 100 MB,
                    // 104857600 bytes.
                    if (mediaFileListModel.getLength() >= 10485760 && mediaFileListModel.getLength() < 104857600) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });

            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterDateResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
        });

        gt100Size.setOnClickListener(view -> {
            selectSize = 4;
            changeSizeLayout();
            Predicate<MediaFileListModel> mediaFileListModels = chip(4, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    // Keeps items of 100 MB and over.
                    if (mediaFileListModel.getLength() >= 104857600) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterDateResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
        });


        // Date chips mirror the size chips: each combines with the last size result when that is
        // not empty, and stores its own date-only result.
        Today.setOnClickListener(view -> {
            selectDate = 1;
            changeDateLayout();
            Predicate<MediaFileListModel> mediaFileListModels = chip(5, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    // The window runs from one day before now to one day after, 86400000 ms each
                    // way. The created time is in seconds, so it is multiplied by 1000. A time 12
                    // hours ago passes and one 30 hours ago does not. The clock is read again for
                    // every item.
                    long targetTime = System.currentTimeMillis();
                    long cutoffInMillis = 1 * 24 * 60 * 60 * 1000;
                    long start = targetTime - cutoffInMillis;
                    long end = targetTime + cutoffInMillis; // Set end time

                    if (Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 >= start && Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 <= end) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterSizeResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
        });

        ThreeDays.setOnClickListener(view -> {
            selectDate = 2;
            changeDateLayout();
            Predicate<MediaFileListModel> mediaFileListModels = chip(6, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    long targetTime = System.currentTimeMillis();
                    // Three days is 259200000 ms, which still fits in an int.
                    long cutoffInMillis = 3 * 24 * 60 * 60 * 1000;
                    long start = targetTime - cutoffInMillis;
                    long end = targetTime + cutoffInMillis; // Set end time

                    if (Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 >= start && Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 <= end) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterSizeResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
        });

        SevenDays.setOnClickListener(view -> {
            selectDate = 3;
            Predicate<MediaFileListModel> mediaFileListModels = chip(7, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    long targetTime = System.currentTimeMillis();
                    // Seven days is 604800000 ms, which is still within int range.
                    long cutoffInMillis = 7 * 24 * 60 * 60 * 1000;
                    long start = targetTime - cutoffInMillis;
                    long end = targetTime + cutoffInMillis; // Set end time

                    if (Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 >= start && Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 <= end) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterSizeResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
            changeDateLayout();
        });

        OneMonth.setOnClickListener(view -> {
            selectDate = 4;
            Predicate<MediaFileListModel> mediaFileListModels = chip(8, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    long targetTime = System.currentTimeMillis();
                    // The L suffix makes the product a long. Thirty days is 2592000000 ms, above
                    // the int maximum of 2147483647.
                    long cutoffInMillis = 30L * 24 * 60 * 60 * 1000;
                    long start = targetTime - cutoffInMillis;
                    long end = targetTime + cutoffInMillis; // Set end time

                    if (Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 >= start && Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 <= end) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterSizeResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
            changeDateLayout();
        });

        SixMonth.setOnClickListener(view -> {
            selectDate = 5;
            Predicate<MediaFileListModel> mediaFileListModels = chip(9, new Predicate<MediaFileListModel>() {
                @Override
                public boolean apply(MediaFileListModel mediaFileListModel) {
                    long targetTime = System.currentTimeMillis();
                    // 180 days is 15552000000 ms, computed as a long.
                    long cutoffInMillis = 180L * 24 * 60 * 60 * 1000;
                    long start = targetTime - cutoffInMillis;
                    long end = targetTime + cutoffInMillis; // Set end time

                    if (Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 >= start && Long.parseLong(mediaFileListModel.getFileCreatedTime()) * 1000 <= end) {
                        return true;

                    } else {
                        return false;
                    }
                }
            });
            Collection<MediaFileListModel> mediaFileListModelsFilter;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                mediaFileListModelsFilter = Utils.filter(filterSizeResult, mediaFileListModels);
            } else {
                mediaFileListModelsFilter = Utils.filter(imagesData, mediaFileListModels);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(imagesData, mediaFileListModels));
            filterResult = new ArrayList<>();
            filterResult.addAll(mediaFileListModelsFilter);
            changeDateLayout();
        });


        TextView cancelLayout = bottomSheetDialog.findViewById(R.id.cancelLayout);
        TextView okLayout = bottomSheetDialog.findViewById(R.id.okLayout);
        TextView restLayout = bottomSheetDialog.findViewById(R.id.restLayout);

        // Reset shows the full album again and forgets the chips.
        restLayout.setOnClickListener(view -> {
            imageAdapter.setMediaFileListModelsList(imagesData);
            imageListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            isFilter = false;
            // The chips start again from the whole album.
            filterSizeResult = new ArrayList<>();
            filterDateResult = new ArrayList<>();
            selectSize = 0;
            selectDate = 0;
            bottomSheetDialog.dismiss();
        });

        // Cancel closes the sheet and leaves the filter fields as they are.
        cancelLayout.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        // OK shows the last combined result.
        okLayout.setOnClickListener(view -> {
            setFilter();
            bottomSheetDialog.dismiss();

        });

        bottomSheetDialog.show();
    }

    /**
     * Sets filtering on even when the result is empty. In that case the grid is hidden behind the
     * no-media view and the adapter keeps its old list. A non-empty result becomes the adapter's
     * list directly, as filterResult itself.
     */
    public void setFilter() {
        isFilter = true;
        ArrayList<MediaFileListModel> data = filterResult;
        if (data != null && data.size() != 0) {
            imageListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            imageAdapter.setMediaFileListModelsList(filterResult);

        } else {
            imageListView.setVisibility(View.GONE);
            noMediaLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Paints the chip for selectSize filled with white text and the other three outlined with grey
     * text. A value of 0 leaves all chips as they are.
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

            default:
                break;
        }
    }

    /**
     * Does the same for the five date chips, driven by selectDate.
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
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(this, R.color.md_grey_700));
                break;

            default:
                break;
        }
    }

    /**
     * Tints the search icon black, sends the search text to this activity, and colours the search
     * field by theme. The field is found by the appcompat id search_src_text; a failure there is
     * printed and the menu still shows.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sorting, menu);
        final Drawable searchIcon = menu.findItem(R.id.action_search).getIcon();
        DrawableCompat.setTint(DrawableCompat.wrap(searchIcon), ContextCompat.getColor(this, R.color.black));
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItem.setVisible(true);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        try {
            EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            if (isDarkTheme) {
                searchEditText.setTextColor(getResources().getColor(R.color.white));
            } else {
                searchEditText.setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Sort and filter open their dialogs; any other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_sort_by:
                showSortingDialog();
                return true;
            case R.id.action_filter:
                showFilterDialog();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    FrameLayout ad_view_container;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIn) {
        super.onActivityResult(requestCode, resultCode, resultIn);
        // Request code 3 handles a folder chosen through the storage access framework. A returned
        // tree Uri is saved under the URI preference, and its grants are made persistent.
        if (requestCode == 3) {
            final Uri oldUri;
            String uristring = (String) PreferencesUtils.getValueFromPreference(this, String.class, "URI", null);
            if (uristring != null) oldUri = Uri.parse(uristring);
            else oldUri = null;
            Uri treeUri = null;
            if (resultCode == Activity.RESULT_OK) {
                treeUri = resultIn.getData();
                if (treeUri != null) PreferencesUtils.saveToPreference(this, "URI", treeUri.toString());
            }
            if (resultCode == Activity.RESULT_OK) {
                treeUri = resultIn.getData();

                // Only the read and write grant bits of the result flags are passed on, because
                // takePersistableUriPermission accepts only those.
                final int takeFlags = resultIn.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            } else {
                if (treeUri != null) PreferencesUtils.saveToPreference(this, "URI", oldUri.toString());
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar colour comes from the dark_theme preference, which is read separately
        // from the ATE key used in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean isDarkTheme = (boolean) PreferencesUtils.getValueFromPreference(this, Boolean.class, "dark_theme", false);
            if (isDarkTheme) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.window_background_dark));
            } else {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        // Clears the Crop and delete flags that other screens and the delete flow raise.
        if (Constants.Crop || Constants.delete) {
            Constants.Crop = false;
            Constants.delete = false;
        }
        // Redraws the grid for changes made on other screens.
        if (imageAdapter != null)
            imageAdapter.notifyDataSetChanged();

        // An album left empty closes the screen; a null list does not.
        if (imagesData != null && imagesData.size() == 0) {
            finish();
        }
        if (Constants.fullview) {
            Constants.fullview = false;
        }
    }


    /**
     * Back unwinds one layer at a time: first selection mode, then an active filter, then the
     * option panel, and only then the normal back.
     */
    @Override
    public void onBackPressed() {
        if (hiddenLayout.getVisibility() == View.VISIBLE) {
            imageAdapter.removeLongPress();
            hiddenLayout.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            selectTextView.setVisibility(View.GONE);
            toolbar.setTitle(folderName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else if (isFilter) {
            // Leaving the filter shows the whole album again but keeps the chip results for the
            // next time the sheet opens.
            imageAdapter.setMediaFileListModelsList(imagesData);
            isFilter = false;
        } else if (bottomlayout.getVisibility() == View.VISIBLE) {
            bottomlayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The full-screen viewer gets its list through a static setter on a throwaway instance, then
     * the position as an extra. The position indexes that same list: filterResult while filtering,
     * otherwise the adapter's list.
     */
    @Override
    public void onItemClick(int position) {
        if (isFilter) {
            new FullImageViewActivity().setData((ArrayList<MediaFileListModel>) filterResult);
            Intent intent = new Intent(AlbumImageViewActivity.this, FullImageViewActivity.class);
            intent.putExtra("extra_position", position);
            startActivity(intent);
        } else {
            // The grid's own list, which a search may have narrowed.
            new FullImageViewActivity().setData((ArrayList<MediaFileListModel>) imageAdapter.getMediaFileListModelsList());
            Intent intent = new Intent(AlbumImageViewActivity.this, FullImageViewActivity.class);
            intent.putExtra("extra_position", position);
            startActivity(intent);
        }
    }

    /**
     * Copies the selection into moveAndCopyPath on a worker thread behind a progress dialog that
     * cannot be cancelled, then restarts the loading service.
     */
    public class CopyAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        boolean copyFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AlbumImageViewActivity.this, R.style.Theme_MyDialog);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The selection is read on the worker thread, so nothing may clear it between the
                // confirmation and this point.
                ArrayList<MediaFileListModel> totalAdd = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
                System.out.println("=>>>====" + totalAdd.size());
                for (int i = 0; i < totalAdd.size(); i++) {
                    from1 = new File(totalAdd.get(i).getFilePath());
                    // The target keeps the source file name; when that name is taken, the source
                    // itself included, the copy gets a free name such as "a (1).jpg".
                    to1 = FileUtil.freeName(new File(moveAndCopyPath), from1.getName());
                    copyFile(from1, to1);
                    // Each copy gets its own image row in MediaStore with the new path and date.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, to1.getPath());
                    values.put(MediaStore.Images.Media.DATE_TAKEN, to1.lastModified());
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Here the FileProvider authority is fixed text, while shareFile builds it
                        // from the package name.
                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.file.manager.filebrowser.provider", to1);
                    } else {
                        uri = Uri.fromFile(to1);
                    }
                    // Tells content observers of the new Uri, then asks the media scanner to index
                    // the copy.
                    getContentResolver().notifyChange(uri, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(to1));
                        sendBroadcast(intent);
                    } else {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(to1)));
                    }

                }
            } catch (Exception e) {
                // The first file that fails stops the loop, so later files are not copied, and
                // copyFailed selects the warning toast.
                e.printStackTrace();
                copyFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed only while the activity is still alive and the dialog is
            // showing.
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Restarts the service to reload the lists. One second later WaitForImageLoadTask
            // begins waiting for it.
            startService(new Intent(AlbumImageViewActivity.this, LoadDataService.class));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    new AlbumImageViewActivity.WaitForImageLoadTask().execute();
                }
            }, 1000);
            imageAdapter.removeLongPress();
            isSelectAll = false;
            selectAllLayout.setVisibility(View.GONE);
            hiddenLayout.setVisibility(View.GONE);
            if (copyFailed) {
                Toast.makeText(AlbumImageViewActivity.this, "Some files could not be copied", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AlbumImageViewActivity.this, R.string.copy_successfully, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or less, creating or overwriting out. A
     * missing source returns without touching out and without an error, so the caller carries on
     * as if the copy worked.
     */
    private void copyFile(File in, File out) throws IOException {
        if (!in.exists()) {
            return;
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        fis = new FileInputStream(in);
        fos = new FileOutputStream(out);
        byte[] buf = new byte[1024];
        int i = 0;
        while ((i = fis.read(buf)) > 0) {
            fos.write(buf, 0, i);
        }
        if (fis != null)
            fis.close();

        if (fos != null)
            fos.close();

    }


    /**
     * Moves the selection into moveAndCopyPath by renaming each file. For each file that moves, it
     * updates MediaStore and the loader's lists.
     */
    public class PasteAsynchTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        boolean moveFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AlbumImageViewActivity.this, R.style.Theme_MyDialog);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                ArrayList<MediaFileListModel> totalAdd = (ArrayList<MediaFileListModel>) imageAdapter.getSelectedData();
                System.out.println("=>>>====" + totalAdd.size());
                for (int i = 0; i < totalAdd.size(); i++) {
                    from = new File(totalAdd.get(i).getFilePath());
                    // A file already in the target folder keeps its own path; otherwise
                    // FileUtil.freeName picks an unused name in the target folder.
                    to = from.getParentFile().equals(new File(moveAndCopyPath)) ? from : FileUtil.freeName(new File(moveAndCopyPath), from.getName());
                    // Each image's result overwrites this field, so after the loop it holds only
                    // the last file's outcome; moveFailed keeps whether any move failed.
                    ISMoveOperation_Complete = from.renameTo(to);
                    moveFailed |= !ISMoveOperation_Complete;
                    if (ISMoveOperation_Complete) {
                        // A successful move inserts an image row for the new path and notifies
                        // observers of it.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, to.getPath());
                        values.put(MediaStore.Images.Media.DATE_TAKEN, to.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.file.manager.filebrowser.provider", to);
                        } else {
                            uri = Uri.fromFile(to);
                        }
                        getContentResolver().notifyChange(uri, null);
                        File file = new File(totalAdd.get(i).getFilePath());
                        long lastModified = file.lastModified();

                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy-a");
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(lastModified);
                        String strDate = formatter.format(cal.getTime());
                        // Updates the day list and its "n,0" count the same way the permanent
                        // delete does.
                        if (LoadDataService.imagesDataHashMap.containsKey(strDate)) {
                            ArrayList<MediaFileListModel> mediaFileListModels = LoadDataService.imagesDataHashMap.get(strDate);
                            if (mediaFileListModels.contains(totalAdd.get(i))) {
                                mediaFileListModels.remove(totalAdd.get(i));
                            }
                            LoadDataService.imagesDataHashMap.put(strDate, mediaFileListModels);
                            int totalItemCount = 0;
                            for (int j = 0; j < mediaFileListModels.size(); j++) {
                                totalItemCount++;
                            }
                            LoadDataService.count.put(strDate, totalItemCount + "," + "0");
                        }

                        // A throwaway FolderData with only the bucket name is used as a lookup
                        // key. This relies on FolderData equality matching on that name. The shown
                        // lists change on the UI thread, together with the grid.
                        MediaFileListModel moved = totalAdd.get(i);
                        runOnUiThread(() -> {
                            FolderData folderData1 = new FolderData();
                            folderData1.setBucketName(moved.getFolderName());
                            if (LoadDataService.buckets.contains(folderData1)) {
                                int index = LoadDataService.buckets.indexOf(folderData1);
                                folderData1 = LoadDataService.buckets.get(index);
                                ArrayList<MediaFileListModel> bucketImages = folderData1.getImagesData();

                                if (bucketImages.contains(moved)) {
                                    bucketImages.remove(moved);
                                }
                            }
                            Constants.delete = true;
                            LoadDataService.images.remove(moved);
                            removed(lastModified, moved);
                            imageAdapter.notifyDataSetChanged();
                        });

                        // The scan request names the source path, which the move has left empty.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(from));
                            sendBroadcast(intent);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(from)));
                        }
                    }
                }

            } catch (Exception e) {
                // An exception ends the remaining moves; moveFailed keeps only the failures
                // counted before it.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Replaced on each finished move with a handler whose callback handles nothing.
            handlermove = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            });
            // As after a copy, the service reloads and a wait task starts one second later.
            startService(new Intent(AlbumImageViewActivity.this, LoadDataService.class));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    new AlbumImageViewActivity.WaitForImageLoadTask().execute();
                }
            }, 1000);
            imageAdapter.removeLongPress();
            isSelectAll = false;
            selectAllLayout.setVisibility(View.GONE);
            hiddenLayout.setVisibility(View.GONE);
            // moveFailed picks the warning toast when any rename returned false.
            if (moveFailed) {
                Toast.makeText(AlbumImageViewActivity.this, "Some files could not be moved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AlbumImageViewActivity.this, R.string.move_successfully, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Only waits. doInBackground loops on LoadDataService.isImageComplate without sleeping until
     * it turns true, and onPostExecute only logs; the grid is not touched.
     */
    private class WaitForImageLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("TAG", "onPreExecute: " + LoadDataService.isImageComplate);
        }

        // Waits until the loading service reports that image loading is complete
        @Override
        protected String doInBackground(String... newValues) {
            boolean repeat = true;
            while (repeat) {

                if (LoadDataService.isImageComplate) {
                    return null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("TAG", "onPostExecute: " + LoadDataService.isImageComplate);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting and every keystroke both run the adapter's filter, which narrows the list the
        // grid shows. onItemClick then opens that narrowed list.
        imageAdapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        imageAdapter.getFilter().filter(query);
        return true;
    }

    /**
     * Sums lengths over the whole album, not the filtered view, as a double, and truncates to long
     * for formatting. Images of 1.5 MB and 2.5 MB give 4 MB.
     */
    public void setImageTotalSize() {
        double totalSize = 0;
        for (MediaFileListModel model : imagesData) {
            totalSize = totalSize + model.getLength();
        }
        storageSize.setText(Utils.formateSize((long) totalSize));
    }

    /**
     * Moves the given files into the recycle bin folder and records where each one came from, so
     * it can be put back later.
     */
    public class MoveToRecycleBinTask extends AsyncTask<Void, String, Void> {
        ArrayList<MediaFileListModel> patharraylist = new ArrayList<>();
        ProgressDialog progress = new ProgressDialog(AlbumImageViewActivity.this, R.style.Theme_MyDialog);
        Gson gson;

        public MoveToRecycleBinTask(ArrayList<MediaFileListModel> patharraylist) {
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

        @Override
        protected Void doInBackground(Void... param) {
            // Maps each file's recycle bin name to its original absolute path. Only files that
            // actually reached the bin get an entry; entries of earlier batches are kept.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // Loads the saved name-to-path map. When nothing usable is stored, fromJson gives null
            // and an empty map is used.
            HashMap<String, String> map = gson.fromJson((String) PreferencesUtils.getValueFromPreference(AlbumImageViewActivity.this, String.class, "recycle_bin_data", ""), type);
            if (map == null) {
                map = new HashMap<>();
            }
            for (int i = 0; i < patharraylist.size(); i++) {
                File file = new File(patharraylist.get(i).getFilePath());
                long lastModified = file.lastModified();

                // The bin name is the plain file name. If that name is taken, the current
                // millisecond count is put in front of it, so a.jpg becomes the digits followed by
                // a.jpg.
                File binFile = new File(Utils.RECYCLE_BIN_PATH + file.getName());
                Log.e("new path", binFile.getAbsolutePath() + file.getName());
                if (binFile.exists()) {
                    binFile = new File(Utils.RECYCLE_BIN_PATH + System.currentTimeMillis() + file.getName());
                }
                boolean file_rename = file.renameTo(binFile);
                // The loader's cached copy of the image is dropped whether or not the rename
                // worked. It is keyed by the file's last-modified time, which is read before the
                // file moves. The shown list changes on the UI thread, together with the grid.
                MediaFileListModel binned = patharraylist.get(i);
                runOnUiThread(() -> {
                    LoadDataService.deleteImage(lastModified, binned);
                    removed(lastModified, binned);
                    imageAdapter.notifyDataSetChanged();
                });
                // After a successful rename, the old MediaStore row is removed by path and the
                // mapping is recorded.
                if(file_rename) {
                    try {
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()});
                        map.put(binFile.getName(), file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // When the rename fails, which can happen across storage volumes, the file is
                    // copied and then deleted. An IOException during the copy skips the row
                    // removal, the map entry and the delete.
                    try {
                        copyFile(file, binFile);
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()});
                        map.put(binFile.getName(), file.getAbsolutePath());

                        file.delete();
                        Log.e("rename", String.valueOf(file_rename));
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Writes the map, earlier entries included, back to "recycle_bin_data".
            PreferencesUtils.saveToPreference(AlbumImageViewActivity.this, "recycle_bin_data", gson.toJson(map, type));
            return null;
        }

        /**
         * Closes the spinner, leaves selection mode and hides the option panel. Any exception here
         * is dropped.
         */
        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            try {
                if (progress != null && !isFinishing() && progress.isShowing()) {
                    progress.dismiss();
                }
                imageAdapter.notifyDataSetChanged();
                imageAdapter.removeLongPress();
                selectAllLayout.setVisibility(View.GONE);
                bottomlayout.setVisibility(View.GONE);


            } catch (Exception e) {
            }

        }
    }

}
