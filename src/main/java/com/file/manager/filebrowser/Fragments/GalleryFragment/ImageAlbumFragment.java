/*
 * Shows the device's image folders as a scrollable album list, with filters by total folder size
 * and by age, sort and layout choices, search, and a total-size label. Folder data comes from
 * LoadDataService: AlbumLoadTask waits on a background thread until that service reports its image
 * scan is finished, then takes its bucket and image lists on the UI thread. folderDataList is the
 * full list and filterResult the filtered one; isFilter decides which list clicks, back presses
 * and resumes use. Whenever the purchase flag is false, a null placeholder is kept at index 1 of
 * the displayed list. Every filter or sort removes that placeholder first and adds it back
 * afterwards.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.appthemeengine.util.TintHelper;
import com.appnext.banners.BannerView;
import com.facebook.ads.AdView;
import com.file.manager.filebrowser.Adapters.ImageAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter.ImageAlbumAdapter;
import com.file.manager.filebrowser.Interfaces.AlbumClickListener;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.Model.MusicAlbum;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.AlbumImageViewActivity;
import com.file.manager.filebrowser.activity.FullImageViewActivity;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.customViews.FastScrollRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public class ImageAlbumFragment extends Fragment implements AlbumClickListener, MainActivity.ButtonBackPressListener, OnItemClickListner, SearchView.OnQueryTextListener {
    /**
     * RecyclerView that shows the albums. Both its layout manager and albumImageAdapter are
     * attached in initView, so nothing that scrolls or re-binds it may run before onCreateView.
     */
    FastScrollRecyclerView folderListView;
    /**
     * Set only when the host activity implements FragmentChange; the Home label, the back key and
     * onActivityResult all use it to switch back to the home fragment.
     */
    private FragmentChange fragmentChangeListener;
    /**
     * Request code used by onImageAndVideoClick; onActivityResult reacts only when a result comes
     * back with this code and RESULT_OK.
     */
    public static final int REQUEST_IMAGES_LIST = 1;
    ImageAlbumAdapter albumImageAdapter;
    ImageAdapter imageAdapter;
    /**
     * Full album list. After a load this field holds the same list object as
     * LoadDataService.buckets, not a copy, so inserting or removing the placeholder here also
     * changes the service's list.
     */
    ArrayList<FolderData> folderDataList;
    ArrayList<MediaFileListModel> mediaFileListModelsList;
    TextView storageSize, pathLable, homeLable;
    LinearLayout topLayout, smallLayout, smallListLayout, largeLayout, largeListLayout, mediumLayout, mediumListLayout, noMediaLayout, imagesLayout, albumLayout;
    TextView Today, ThreeDays, SevenDays, OneMonth, SixMonth, oneMSize, OneToTenSize, TenTo100Size, gt100Size;
    ImageView arrow, ascName, desName, ascType, desType, ascSize, desSize, ascDate, desDate;
    boolean isDarkTheme;
    FlowLayout dateLayout, sizeLayout;
    /**
     * The folders that the last date chip pressed keeps from the full list. A later size chip
     * filters this list instead of the full one when it is non-empty, which lets a date filter and
     * a size filter stack.
     */
    List<FolderData> filterDateResult = new ArrayList<>();
    /**
     * The folders that the last size chip pressed keeps from the full list; date chips filter it in
     * place of the full list when it is non-empty.
     */
    List<FolderData> filterSizeResult = new ArrayList<>();
    /**
     * Combined result of the most recent chip, whichever kind it was. It is shown only after
     * setFilter runs; clicks index the list shown.
     */
    ArrayList<FolderData> filterResult = new ArrayList<>();
    /**
     * True from the moment the filter dialog's OK button runs setFilter until reset or back is
     * pressed. While it is true, onResume skips reloading so the filtered view is not replaced.
     */
    boolean isFilter = false;
    /**
     * Defaults select the date-descending sort (8) and the large-list view (4). These are the
     * entries highlighted when the view dialog first opens.
     */
    int sortType = Constants.SORT_BY_DATE_DES, viewType = Constants.LARGE_LIST_VIEW;
    private AdView adView;
    boolean isAppPurchase = false;
    /**
     * Chosen chip in each group, with 1-based values that match the cases in changeDateLayout and
     * changeSizeLayout. 0 means nothing is chosen, and no chip is highlighted. The values persist
     * between dialog openings.
     */
    int selectDate, selectSize;
    LoadAds loadAds;
    /**
     * Read again from preferences in onCreate; loadBannerAd compares it case-insensitively against
     * the Constats ad keys.
     */
    public String showPlateformAd="admob";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both adapters and their listeners are built here, once per fragment instance.
        // onCreateView only attaches albumImageAdapter, so it survives view recreation.
        super.onCreate(savedInstanceState);
        loadAds=LoadAds.getInstance(getContext());
        showPlateformAd = PreferencesUtils.getShowPlateformAd(getContext());
        albumImageAdapter = new ImageAlbumAdapter(getContext());
        albumImageAdapter.setAlbumClickListener(this);
        folderDataList = new ArrayList<>();
        mediaFileListModelsList = new ArrayList<>();
        imageAdapter = new ImageAdapter(getContext());
        imageAdapter.setOnItemClickListner(this);
        // Purchase flag. When it is true, no banner is loaded and no null placeholder is inserted
        // into any album list.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        // Dark theme is detected by an exact string match on the theme key; it decides whether
        // initView tints the breadcrumb arrow white or black.
        isDarkTheme = ATEUtil.getATEKey(getContext()).equals("dark_theme");
    }

    /**
     * Loads one banner into the container view that belongs to the configured platform. A
     * showPlateformAd value that matches none of the three Constats keys loads nothing, and a
     * purchase skips everything.
     */
    public void loadBannerAd(View view){
        if (!isAppPurchase) {

            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                FrameLayout adContainerView = view.findViewById(R.id.ad_view_container);
                loadAds.loadAdaptiveBanner(getContext(),adContainerView);

            }
            else  if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                LinearLayout facebookadConatiner=view.findViewById(R.id.banner_container);
                loadAds.loadFacebookBannerAd(facebookadConatiner);

            }
            else  if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                BannerView appNextbannerView = view.findViewById(R.id.app_next_banner);
                loadAds.loadAppNextBannerAd(appNextbannerView);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_album, container, false);
        // The cast is guarded, so a host that is not a FragmentChange leaves
        // fragmentChangeListener null.
        if (getActivity() instanceof FragmentChange) {
            fragmentChangeListener = (FragmentChange) getActivity();
        }
        // Registers this fragment with AppController so the activity's back key reaches
        // onButtonBackPressed.
        AppController.getInstance().setButtonBackPressed(this);
        setRetainInstance(false);
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Finds the views, attaches the adapter, wires the breadcrumb labels and starts the first
     * album load. Because the load task reads views in onPostExecute, the findViewById calls must
     * come before it is started.
     */
    public void initView(View view) {
        // The banner is requested first, while the inflated root is at hand; each platform's
        // container id is looked up inside loadBannerAd.
        loadBannerAd(view);
        topLayout = view.findViewById(R.id.topLayout);
        storageSize = view.findViewById(R.id.storageSize);
        folderListView = view.findViewById(R.id.folderListView);
        noMediaLayout = view.findViewById(R.id.noMediaLayout);
        pathLable = view.findViewById(R.id.pathLable);
        homeLable = view.findViewById(R.id.homeLable);
        arrow = view.findViewById(R.id.arrow);
        if (isDarkTheme) {
            TintHelper.setTint(arrow, getResources().getColor(R.color.white));
        } else {
            TintHelper.setTint(arrow, getResources().getColor(R.color.black));
        }
        // The adapter is attached before any data arrives; AlbumLoadTask later pushes the list
        // through setFolderData.
        folderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        folderListView.setAdapter(albumImageAdapter);
        homeLable.setText("Home");
        pathLable.setText(title());
        pathLable.setOnClickListener(view12 -> {

        });
        homeLable.setOnClickListener(view1 -> {
            fragmentChangeListener.OnFragmentChange(0, "fragment_home");
        });
        // Runs on the thread pool because doInBackground spins until the scan finishes, and the
        // default serial executor would hold up other AsyncTasks. onResume starts another load, so
        // the first display can run this task twice.
        new AlbumLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAlbumClick(int position) {

        if (isFilter) {
            // The list shown, which a chip pressed since may no longer match filterResult.
            if (albumImageAdapter.getFolderData().get(position) != null) {
                // The image list is handed over through setData on a new instance before the
                // activity starts; the intent itself carries only the bucket name.
                new AlbumImageViewActivity().setData(albumImageAdapter.getFolderData().get(position).getImagesData());
                Intent intent = new Intent(getActivity(), albumScreen());
                intent.putExtra("extra_folder_name", albumImageAdapter.getFolderData().get(position).getBucketName());
                startActivity(intent);

            }

        } else {
            if (folderDataList.get(position) != null) {
                new AlbumImageViewActivity().setData(folderDataList.get(position).getImagesData());
                Intent intent = new Intent(getActivity(), albumScreen());
                intent.putExtra("extra_folder_name", folderDataList.get(position).getBucketName());
                startActivity(intent);
            }
        }


    }

    @Override
    public void onImageAndVideoClick(FolderData folderData) {
        if (isFilter) {

            if (folderData != null) {
                new AlbumImageViewActivity().setData(folderData.getImagesData());
                Intent intent = new Intent(getActivity(), albumScreen());
                intent.putExtra("extra_folder_name", folderData.getBucketName());
                startActivityForResult(intent, REQUEST_IMAGES_LIST);
            }

        } else {
            if (folderData != null) {
                new AlbumImageViewActivity().setData(folderData.getImagesData());
                Intent intent = new Intent(getActivity(), albumScreen());
                intent.putExtra("extra_folder_name", folderData.getBucketName());
                startActivityForResult(intent, REQUEST_IMAGES_LIST);
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity or by earlier fragments, so storage_menu is not
        // inflated on top of them and duplicated.
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);
        // Hides file and folder creation for this screen and shows the filter, view and search
        // actions.
        menu.findItem(R.id.menu_new_file).setVisible(false);
        menu.findItem(R.id.menu_new_folder).setVisible(false);
        menu.findItem(R.id.menu_filter).setVisible(true);
        menu.findItem(R.id.menu_view).setVisible(true);
        Drawable drawable = menu.findItem(R.id.search).getIcon();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.black));

        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setVisible(true);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Text typed in the search box goes to onQueryTextChange and onQueryTextSubmit below.
        searchView.setOnQueryTextListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload would replace the filtered view with the full list, so it is skipped while a
        // filter is shown; the getContext check skips it when the fragment is detached.
        if (getContext() != null && !isFilter) {
            new AlbumLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_filter:
                showFilterDialog();
                return true;
            case R.id.menu_view:
                showViewDialog();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the bottom-sheet filter dialog. Each chip computes a filtered list at once but only
     * stages it in filterResult. OK calls setFilter to show it, Cancel just closes and leaves the
     * staged lists, and Reset puts the full list back.
     */
    public void showFilterDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_filter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Opening fully expanded with a peek height of 0 shows the whole sheet at once.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);
        sizeLayout = dialog.findViewById(R.id.sizeLayout);
        dateLayout = dialog.findViewById(R.id.dateLayout);
        oneMSize = dialog.findViewById(R.id.oneMSize);
        OneToTenSize = dialog.findViewById(R.id.OneToTenSize);
        TenTo100Size = dialog.findViewById(R.id.TenTo100Size);
        gt100Size = dialog.findViewById(R.id.gt100Size);
        Today = dialog.findViewById(R.id.Today);
        ThreeDays = dialog.findViewById(R.id.ThreeDays);
        SevenDays = dialog.findViewById(R.id.SevenDays);
        OneMonth = dialog.findViewById(R.id.OneMonth);
        SixMonth = dialog.findViewById(R.id.SixMonth);
        // Re-highlights chips chosen in an earlier opening, since selectSize and selectDate are
        // fields that outlive the dialog.
        changeSizeLayout();
        changeDateLayout();
        oneMSize.setOnClickListener(view -> {
            selectSize = 1;
            changeSizeLayout();
            // Sums getLength over the folder's images and divides by 1048576 to get MiB. For
            // example, images of 262144 and 524288 bytes give 786432 / 1048576 = 0.75, which is at
            // most 1, so the folder is kept.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    double value = 0.0;
                    for (int i = 0; i < folderData.getImagesData().size(); i++) {
                        value += folderData.getImagesData().get(i).getLength();
                    }
                    value = value / (1024 * 1024);
                    return value <= 1;
                }
            };

            Collection<FolderData> androidIfFiltered;
            // If a date chip has already produced results, only those are narrowed by size;
            // otherwise the full list is used.
            if (filterDateResult != null && filterDateResult.size() != 0) {
                androidIfFiltered = Utils.filter(filterDateResult, predicate);
            } else {
                // Removes the null placeholder first, because the predicate calls getImagesData on
                // every element and would throw on null. The full list is changed in place, and
                // the placeholder is added back only by reset, back or a sort.
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                androidIfFiltered = Utils.filter(folderDataList, predicate);
            }
            // Fresh lists are made rather than cleared, so a list that filterResult shared with a
            // previous chip is never emptied out from under it.
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(androidIfFiltered);

        });
        OneToTenSize.setOnClickListener(view -> {
            selectSize = 2;

            // Keeps folders whose summed size in MiB is above 1 and at most 10. For example, 5.2
            // MiB passes, and 12 MiB does not.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    double value = 0.0;
                    for (int i = 0; i < folderData.getImagesData().size(); i++) {
                        value += folderData.getImagesData().get(i).getLength();
                    }
                    value = value / (1024 * 1024);
                    return value > 1 && value <= 10;
                }
            };

            Collection<FolderData> androidIfFiltered;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                androidIfFiltered = Utils.filter(filterDateResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                androidIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(androidIfFiltered);

            changeSizeLayout();
        });
        TenTo100Size.setOnClickListener(view -> {
            selectSize = 3;

            changeSizeLayout();
            // Keeps folders above 10 MiB and up to 100 MiB.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    double value = 0.0;
                    for (int i = 0; i < folderData.getImagesData().size(); i++) {
                        value += folderData.getImagesData().get(i).getLength();
                    }
                    value = value / (1024 * 1024);
                    return value > 10 && value <= 100;
                }
            };
            Collection<FolderData> androidIfFiltered;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                androidIfFiltered = Utils.filter(filterDateResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                androidIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(androidIfFiltered);
        });
        gt100Size.setOnClickListener(view -> {
            selectSize = 4;


            changeSizeLayout();

            // Keeps folders whose total is strictly greater than 100 MiB; a folder of exactly 100
            // MiB is left out.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    double value = 0.0;
                    for (int i = 0; i < folderData.getImagesData().size(); i++) {
                        value += folderData.getImagesData().get(i).getLength();
                    }
                    value = value / (1024 * 1024);
                    return value > 100;
                }
            };

            Collection<FolderData> androidIfFiltered;
            if (filterDateResult != null && filterDateResult.size() != 0) {
                androidIfFiltered = Utils.filter(filterDateResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                androidIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(androidIfFiltered);
        });
        Today.setOnClickListener(view -> {
            selectDate = 1;



            changeDateLayout();

            // Elapsed time since the folder's lastModified, truncated to whole days. Ten hours
            // gives 0 and is kept; 36 hours gives 1 and is dropped.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - Long.parseLong(folderData.getLastModified() + "");
                    int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
                    return days == 0;
                }
            };

            Collection<FolderData> androidIfFiltered;
            // Date chips narrow the size chip's results when there are any, which mirrors the size
            // chips above.
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                androidIfFiltered = Utils.filter(filterSizeResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                androidIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(androidIfFiltered);
        });
        ThreeDays.setOnClickListener(view -> {
            selectDate = 2;

            changeDateLayout();

            // Uses the same truncated day count as the Today chip and keeps folders changed within
            // the chip's days.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - Long.parseLong(folderData.getLastModified() + "");
                    int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
                    return days <= 3;
                }
            };
            // Same chaining as the other date chips: the size results if present, otherwise the
            // full list without its placeholder.
            Collection<FolderData> FilteredDateIfFiltered;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                FilteredDateIfFiltered = Utils.filter(filterSizeResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                FilteredDateIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(FilteredDateIfFiltered);
        });
        SevenDays.setOnClickListener(view -> {
            selectDate = 3;


            // Same day-count computation as the other date chips; the highlight is applied after
            // filtering here instead of before.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - Long.parseLong(folderData.getLastModified() + "");
                    int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
                    return days <= 7;
                }
            };

            Collection<FolderData> FilteredDateIfFiltered;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                FilteredDateIfFiltered = Utils.filter(filterSizeResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                FilteredDateIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(FilteredDateIfFiltered);

            changeDateLayout();
        });
        OneMonth.setOnClickListener(view -> {
            selectDate = 4;


            // Same day-count computation as the other date chips, filtered from the size results
            // when those exist.
            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - Long.parseLong(folderData.getLastModified() + "");
                    int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
                    return days <= 30;
                }
            };

            Collection<FolderData> FilteredDateIfFiltered;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                FilteredDateIfFiltered = Utils.filter(filterSizeResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                FilteredDateIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(FilteredDateIfFiltered);

            changeDateLayout();
        });
        SixMonth.setOnClickListener(view -> {
            selectDate = 5;


            Predicate<FolderData> predicate = new Predicate<FolderData>() {
                @Override
                public boolean test(FolderData folderData) {
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - Long.parseLong(folderData.getLastModified() + "");
                    int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
                    // Converts days to a 1-based month number. 10 days gives 0 + 1 = 1 and 45 days
                    // gives 1 + 1 = 2, both kept; 180 days gives 6 + 1 = 7 and is excluded. Kept
                    // folders are therefore under 180 days old.
                    int months = days / 30;
                    months++;
                    return months <= 6;
                }
            };

            Collection<FolderData> FilteredDateIfFiltered;
            if (filterSizeResult != null && filterSizeResult.size() != 0) {
                FilteredDateIfFiltered = Utils.filter(filterSizeResult, predicate);
            } else {
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                FilteredDateIfFiltered = Utils.filter(folderDataList, predicate);
            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(folderDataList, predicate));
            filterResult = new ArrayList<>();
            filterResult.addAll(FilteredDateIfFiltered);
            changeDateLayout();
        });
        TextView cancelView = dialog.findViewById(R.id.cancelLayout);
        TextView okView = dialog.findViewById(R.id.okLayout);
        TextView restView = dialog.findViewById(R.id.restLayout);


        // Reset shows the full list again and forgets the chips. The placeholder is put back only if the list has more
        // than one entry and slot 1 is not already null, so repeated resets never stack two nulls.
        restView.setOnClickListener(view -> {

            if (folderDataList.size() > 1 && !isAppPurchase && folderDataList.get(1) != null) {
                folderDataList.add(1, null);
            }
            albumImageAdapter.setFolderData(folderDataList);
            isFilter = false;
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            // The chips start again from the whole list.
            filterSizeResult = new ArrayList<>();
            filterDateResult = new ArrayList<>();
            selectSize = 0;
            selectDate = 0;
            dialog.dismiss();
        });

        cancelView.setOnClickListener(view -> {
            dialog.dismiss();

        });

        // Only this button makes the staged filterResult visible.
        okView.setOnClickListener(view -> {
            setFilter();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows filterResult, or the empty-state layout when it is null or empty. A single-entry
     * result gets no placeholder, since index 1 would not exist. The get(1) check stops a second
     * null being added when OK is pressed again on the same list.
     */
    public void setFilter() {
        isFilter = true;

        if (filterResult != null && filterResult.size() != 0) {
            if (!isAppPurchase && filterResult.size() != 1 && filterResult.get(1) != null) {
                filterResult.add(1, null);
            }
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            albumImageAdapter.setFolderData(filterResult);
        } else {
            folderListView.setVisibility(View.GONE);
            noMediaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the chosen size chip the primary rounded background with white text and every other
     * size chip the bordered white background with grey text. A selectSize outside 1–4 leaves all
     * four chips unchanged.
     */
    public void changeSizeLayout() {
        switch (selectSize) {
            case 1:
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                oneMSize.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;
            case 2:
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                OneToTenSize.setTextColor(Color.WHITE);
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 3:
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                TenTo100Size.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                gt100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 4:
                gt100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                gt100Size.setTextColor(Color.WHITE);
                OneToTenSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneToTenSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                oneMSize.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                oneMSize.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                TenTo100Size.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenTo100Size.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;
        }
    }

    /**
     * Same highlighting scheme as changeSizeLayout for the five date chips, keyed by selectDate
     * 1–5.
     */
    public void changeDateLayout() {
        switch (selectDate) {
            case 1:
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                Today.setTextColor(Color.WHITE);
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 2:
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                ThreeDays.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 3:
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                SevenDays.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 4:
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                OneMonth.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SixMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;

            case 5:
                SixMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                SixMonth.setTextColor(Color.WHITE);
                Today.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                Today.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                ThreeDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                SevenDays.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                SevenDays.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                OneMonth.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                OneMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;
        }
    }

    /**
     * Builds the view and sort dialog. The 1–6 layout entries set viewType and call setView; the
     * sort arrows set sortType and call sortByAlbum. Every choice updates the highlight and then
     * closes the dialog.
     */
    public void showViewDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        ascName = dialog.findViewById(R.id.ascName);
        desName = dialog.findViewById(R.id.desName);
        ascType = dialog.findViewById(R.id.ascType);
        desType = dialog.findViewById(R.id.desType);
        ascSize = dialog.findViewById(R.id.ascSize);
        desSize = dialog.findViewById(R.id.desSize);
        ascDate = dialog.findViewById(R.id.ascDate);
        desDate = dialog.findViewById(R.id.desDate);
        largeLayout = dialog.findViewById(R.id.largeLayout);
        mediumLayout = dialog.findViewById(R.id.mediumLayout);
        smallLayout = dialog.findViewById(R.id.smallLayout);
        largeListLayout = dialog.findViewById(R.id.largeListLayout);
        mediumListLayout = dialog.findViewById(R.id.mediumListLayout);
        smallListLayout = dialog.findViewById(R.id.smallListLayout);
        // Marks the current sortType and viewType, which default to 8 and 4, as soon as the dialog
        // opens.
        changeSortTypeBackground();
        changeViewBackground();
        // The size and type sort arrows are shown dimmed at half opacity and set non-clickable
        // before their listeners are attached below.
        ascSize.setClickable(false);
        ascSize.setAlpha(0.5f);
        desSize.setClickable(false);
        desSize.setAlpha(0.5f);
        desType.setClickable(false);
        desType.setAlpha(0.5f);
        ascType.setClickable(false);
        ascType.setAlpha(0.5f);
        largeLayout.setOnClickListener(view -> {
            viewType = Constants.LARGE_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });
        mediumLayout.setOnClickListener(view -> {
            viewType = Constants.MEDIUM_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });
        smallLayout.setOnClickListener(view -> {
            viewType = Constants.SMALL_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });
        largeListLayout.setOnClickListener(view -> {
            viewType = Constants.LARGE_LIST_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });
        mediumListLayout.setOnClickListener(view -> {
            viewType = Constants.MEDIUM_LIST_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });
        smallListLayout.setOnClickListener(view -> {
            viewType = Constants.SMALL_LIST_VIEW;
            changeViewBackground();
            setView();
            dialog.dismiss();
        });

        // Name sorts use codes 1 and 2, size sorts 3 and 4, type sorts 5 and 6, and date sorts 7
        // and 8; sortByAlbum has cases only for 1, 2, 7 and 8.
        ascName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_ASC;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        desName.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_NAME_DES;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        ascType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_ASC;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        desType.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_TYPE_DES;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        ascSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_ASC;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        desSize.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_SIZE_DES;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        ascDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_ASC;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });
        desDate.setOnClickListener(view -> {
            sortType = Constants.SORT_BY_DATE_DES;
            changeSortTypeBackground();
            sortByAlbum();
            dialog.dismiss();
        });


        dialog.show();

    }

    /**
     * Draws a bordered background behind the one arrow that matches sortType and clears the other
     * seven. A sortType outside 1–8 leaves every background unchanged.
     */
    public void changeSortTypeBackground() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                ascName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                desName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                ascSize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                desSize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                ascDate.setBackground(null);
                desDate.setBackground(null);
                break;

            case Constants.SORT_BY_TYPE_ASC:
                ascName.setBackground(null);
                desName.setBackground(null);
                ascType.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                desType.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                ascDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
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
                desDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                break;

        }
    }

    /**
     * Draws a bordered background behind the layout entry for the current viewType. The grid
     * entries use codes 1–3 and the list entries 4–6.
     */
    public void changeViewBackground() {
        switch (viewType) {
            case Constants.LARGE_VIEW:
                largeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                mediumLayout.setBackground(null);
                smallLayout.setBackground(null);
                largeListLayout.setBackground(null);
                mediumListLayout.setBackground(null);
                smallListLayout.setBackground(null);
                break;
            case Constants.MEDIUM_VIEW:
                mediumLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                largeLayout.setBackground(null);
                smallLayout.setBackground(null);
                largeListLayout.setBackground(null);
                mediumListLayout.setBackground(null);
                smallListLayout.setBackground(null);
                break;

            case Constants.SMALL_VIEW:
                smallLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                largeListLayout.setBackground(null);
                mediumListLayout.setBackground(null);
                smallListLayout.setBackground(null);
                break;

            case Constants.LARGE_LIST_VIEW:
                largeListLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                smallLayout.setBackground(null);
                break;

            case Constants.MEDIUM_LIST_VIEW:
                mediumListLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                smallLayout.setBackground(null);
                break;

            case Constants.SMALL_LIST_VIEW:
                smallListLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_transparant_with_border));
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                largeLayout.setBackground(null);
                mediumLayout.setBackground(null);
                smallLayout.setBackground(null);
                break;

        }
    }

    /**
     * Sorts folderDataList in place. The placeholder comes out first so the comparators never see
     * null, and it goes back in after sorting when the purchase flag is false. Codes 3–6 have no
     * case, so for them only the placeholder handling runs. The adapter is notified rather than
     * given a new list, which assumes it is already showing this same list.
     */
    public void sortByAlbum() {

        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                Collections.sort(folderDataList, new Comparator<FolderData>() {
                    public int compare(FolderData o1, FolderData o2) {
                        // Uses String.compareTo on bucket names, so the order is case-sensitive:
                        // every uppercase initial sorts before any lowercase one.
                        return o1.getBucketName().compareTo(o2.getBucketName());
                    }
                });
                break;

            case Constants.SORT_BY_NAME_DES:
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                Collections.sort(folderDataList, new Comparator<FolderData>() {
                    public int compare(FolderData o1, FolderData o2) {
                        return o2.getBucketName().compareTo(o1.getBucketName());
                    }
                });
                break;

            case Constants.SORT_BY_DATE_ASC:
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                Collections.sort(folderDataList, new Comparator<FolderData>() {
                    public int compare(FolderData o1, FolderData o2) {
                        long date1 = o1.getLastModified();
                        long date2 = o2.getLastModified();
                        // Oldest first. For example, lastModified values 300, 100 and 200 sort to
                        // 100, 200, 300.
                        return date1 < date2 ? -1 : date1 == date2 ? 0 : 1;
                    }
                });
                break;

            case Constants.SORT_BY_DATE_DES:
                if (folderDataList.size() > 1 && folderDataList.get(1) == null) {
                    folderDataList.remove(1);
                }
                Collections.sort(folderDataList, new Comparator<FolderData>() {
                    // The parameter names are swapped on purpose, which reverses the ascending
                    // date comparison. For items with 100 and 200, compare(100-item, 200-item)
                    // reads date1 = 200 and date2 = 100 and returns 1, so the 200 item comes
                    // first: newest first.
                    public int compare(FolderData o2, FolderData o1) {
                        long date1 = o1.getLastModified();
                        long date2 = o2.getLastModified();
                        return date1 < date2 ? -1 : date1 == date2 ? 0 : 1;
                    }
                });
                break;

        }
        // Adds the placeholder back at index 1 only when at least two albums exist and the slot is
        // not already null.
        if (folderDataList.size() > 1 && !isAppPurchase && folderDataList.get(1) != null) {
            folderDataList.add(1, null);
        }
        // A filtered list on screen takes the same order.
        if (isFilter) {
            Utils.sortLike(albumImageAdapter.getFolderData(), folderDataList);
        }
        albumImageAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the chosen viewType to the adapter and attaches the adapter again, so the
     * RecyclerView discards its current rows and rebuilds them in the new layout.
     */
    public void setView() {
        {
            albumImageAdapter.setViewType(viewType);
            folderListView.setAdapter(albumImageAdapter);

        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {

            // The change_layout item appears only while FileUtil.FileOperation is set. The
            // surrounding catch swallows any failure, for example a null item when the inflated
            // menu has no change_layout.
            MenuItem menuItem = menu.findItem(R.id.change_layout);
            if(FileUtil.FileOperation) {
                menuItem.setVisible(true);
            }
            else
            {
                menuItem.setVisible(false);
            }

        } catch (Exception ignored) {

        }

    }

    @Override
    public void onButtonBackPressed(int keyCode, KeyEvent event) {
        if (isFilter) {
            if (folderDataList.size() > 1 && !isAppPurchase && folderDataList.get(1) != null) {
                folderDataList.add(1, null);
            }
            albumImageAdapter.setFolderData(folderDataList);
            isFilter = false;
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragmentChangeListener.OnFragmentChange(0, "fragment_home");
            }
        }
    }


    /**
     * The loader this list shows and the screen an album opens. The video list gives its own, so
     * it shows VideoDataService's folders and opens them in VideoViewActivity.
     */
    protected String title() {
        return "Images";
    }

    protected boolean loaded() {
        return LoadDataService.isImageComplate;
    }

    protected ArrayList<FolderData> buckets() {
        return LoadDataService.buckets;
    }

    protected ArrayList<MediaFileListModel> media() {
        return LoadDataService.images;
    }

    protected Class<? extends AlbumImageViewActivity> albumScreen() {
        return AlbumImageViewActivity.class;
    }

    /**
     * Waits off the UI thread for LoadDataService to finish its image scan, then shows the
     * service's bucket list and updates the total-size label. Nothing is passed in, and the
     * returned string is ignored.
     */
    private class AlbumLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Busy-waits until the image scan of LoadDataService has finished
            while (true) {
                if (loaded() != false) {
                    break;
                }
            }
            // The null result is never read; onPostExecute reads the loader's lists directly.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Takes the service's lists by reference. Every onResume calls this again on the same
            // list, and the get(1) check below keeps a placeholder from being added a second time.
            folderDataList = buckets();
            mediaFileListModelsList = media();
            if (folderDataList.size() != 0 && albumImageAdapter != null) {
                if (folderDataList.size() > 1 && !isAppPurchase && folderDataList.get(1) != null) {
                    folderDataList.add(1, null);
                }
                albumImageAdapter.setFolderData(folderDataList);
            } else {
                // An empty bucket list shows the empty-state layout. folderListView is not hidden
                // here, and setAlbumSize still runs.
                noMediaLayout.setVisibility(View.VISIBLE);
            }

            setAlbumSize();
        }
    }

    @Override
    public void onMusicClick(MusicAlbum musicAlbum) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either condition failing, such as a cancelled album screen, leaves this fragment as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGES_LIST) {
            fragmentChangeListener.OnFragmentChange(0, "fragment_home");
        }
    }

    @Override
    public void onItemClick(int position) {

        if (isFilter) {
            new FullImageViewActivity().setData(albumImageAdapter.getFolderData().get(position).getImagesData());
            Intent intent = new Intent(getContext(), FullImageViewActivity.class);
            intent.putExtra("extra_position", position);
            startActivity(intent);
        } else {
            new FullImageViewActivity().setData(folderDataList.get(position).getImagesData());
            Intent intent = new Intent(getContext(), FullImageViewActivity.class);
            intent.putExtra("extra_position", position);
            startActivity(intent);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both submit and every keystroke hand the text to the adapter's own Filter; returning
        // true marks the event as handled, so the SearchView does no default action.
        albumImageAdapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        albumImageAdapter.getFilter().filter(newText);
        return true;
    }

    /**
     * Adds up getLength over every image in LoadDataService.images, skipping null entries, and
     * shows the total. The sum runs on the UI thread, so "Calculating.." is replaced before the
     * screen redraws. Any exception, such as a null images list, is only printed, which leaves the
     * placeholder text in place.
     */
    public void setAlbumSize() {
        try {
            storageSize.setText("Calculating..");
            double total = 0.0;
            for (MediaFileListModel file : media()) {
                if (file != null)
                    total += file.getLength();
            }

            String size = "";
            // On Android O and later the platform Formatter produces a localized short size, for
            // example 1572864 bytes giving about 1.5 MB; older versions fall back to
            // Utils.bytesToHuman.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                size = Formatter.formatShortFileSize(getContext(), (long) total);
            } else {
                size = Utils.bytesToHuman((long) total);
            }
            storageSize.setText(size);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
