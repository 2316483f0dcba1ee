/*
 * Shows the music albums that MusicDataService has loaded as a list, with a path bar back to home,
 * a banner area, the total size of all albums, and menu actions for search, filtering, sort order
 * and row style. A GetMusicTask waits for the service, copies its album list into musicList and
 * gives it to MusicAlbumAdapter, adding a null entry at index 1 when isAppPurchase is false. The
 * filter bottom sheet combines one size chip and one song-count chip through the shared lists
 * filterSizeResult, filterDateResult and filterResult, and setFilter shows the combination while
 * isFilter is true. The filter chips and the sort options take out the null at index 1 before they
 * call methods on albums, and reset, sorting and back press put it back. Album taps open
 * MusicListActivity, and back presses and activity results return to the home fragment through the
 * FragmentChange host.
 */
package com.file.manager.filebrowser.Fragments;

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
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.appthemeengine.util.TintHelper;
import com.appnext.banners.BannerView;
import com.facebook.ads.AdView;
import com.file.manager.filebrowser.Adapters.MusicAlbumAdapter;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Interfaces.AlbumClickListener;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.Interfaces.Predicate;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.Model.MusicAlbum;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.MusicListActivity;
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
import java.util.Objects;

/**
 * The fragment fills three listener roles: onCreateView registers it with AppController for back
 * presses, onCreate makes it the adapter's album listener, and onCreateOptionsMenu makes it the
 * search view's query listener.
 */
public class MusicFragment extends Fragment implements MainActivity.ButtonBackPressListener, AlbumClickListener, SearchView.OnQueryTextListener {
    FastScrollRecyclerView folderListView;
    TextView pathLable, homeLable;
    ImageView arrow;
    /**
     * Set in onCreateView only when the host activity implements FragmentChange, and null
     * otherwise; the home label, back press and activity result all call it.
     */
    private FragmentChange fragmentChangeListener;
    LinearLayout noMediaLayout, topLayout;
    TextView storageSize;
    MusicAlbumAdapter musicAlbumAdapter;
    /**
     * The full album list as last loaded, plus the null entry at index 1 when isAppPurchase is
     * false. Each load replaces it with a new list, and the filter and sort steps take the null
     * out of it and put it back.
     */
    List<MusicAlbum> musicList;
    private AdView adView;
    /**
     * Which size chip (1 to 4) and which song-count chip (1 to 5) is highlighted. 0 means none,
     * and changeSizeLayout and changeDateLayout have no case for 0, so they leave the chips as
     * they are.
     */
    int selectSize, selectDate;
    /**
     * filterDateResult holds the albums that match the chosen song-count chip, taken from the
     * whole musicList. An empty list makes the size chips filter from musicList instead.
     */
    List<MusicAlbum> filterDateResult=new ArrayList<>();
    /**
     * Albums that match the chosen size chip, taken from the whole musicList; the song-count chips
     * narrow this list when it isn't empty.
     */
    List<MusicAlbum>filterSizeResult=new ArrayList<>();
    /**
     * The size and song-count selections combined. This is what setFilter shows and what
     * sortByAlbum reorders while isFilter is set.
     */
    List<MusicAlbum>filterResult=new ArrayList<>();
    /**
     * True from setFilter until reset or a back press. While it is set, onResume does not reload
     * and sortByAlbum also reorders filterResult.
     */
    boolean isFilter=false;

    ImageView ascName, desName, ascType, desType, ascSize, desSize, ascDate, desDate;
    LinearLayout largeLayout, mediumLayout, smallLayout, largeListLayout, mediumListLayout, smallListLayout;

    TextView oneMSize, OneToTenSize, TenTo100Size, gt100Size;
    FlowLayout sizeLayout, dateLayout;


    TextView TenSong, TenToHSong, HToThreeHSong, ThreeHToFiveHSong, fiveHSong;
    /**
     * Request code passed with every MusicListActivity launch. onActivityResult looks only at the
     * result code, not at this value.
     */
    public static final int REQUEST_MUSIC_LIST = 3;


    /**
     * Starts as date descending, so the first time the view dialog opens the desDate icon is
     * highlighted, even though that option is disabled there.
     */
    int sortType = Constants.SORT_BY_DATE_DES;
    /**
     * Starts as the large list style. setView passes it to the adapter only after the user picks a
     * style.
     */
    int viewType = Constants.LARGE_LIST_VIEW;
    boolean isAppPurchase = false;
    LoadAds loadAds;
    /**
     * Replaced in onCreate by the stored preference. loadBannerAd compares it, ignoring case, with
     * the Constats keys to choose a banner container.
     */
    public String showPlateformAd = "admob";
    boolean isDarkTheme;
    /**
     * Builds the adapter before any view exists, so initView can attach it at once. Purchase state
     * and theme are read once here, so later preference changes show only when the fragment is
     * created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = LoadAds.getInstance(getContext());

        showPlateformAd = PreferencesUtils.getShowPlateformAd(getContext());
        musicList = new ArrayList<>();
        musicAlbumAdapter = new MusicAlbumAdapter(getContext());
        musicAlbumAdapter.setAlbumClickListener(this);


        // The preference helper returns an Object, cast here to boolean. If PREF_IN_APP has not
        // been stored, the default false counts as not purchased, which turns on banners and the
        // null entry.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        // Any key other than "dark_theme" counts as light, and initView then tints the path arrow
        // black.
        isDarkTheme = ATEUtil.getATEKey(getContext()).equals("dark_theme");

    }



    /**
     * Inflates the album layout, takes the host as FragmentChange when it implements it, registers
     * for back presses and turns on the options menu before initView wires the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_music_album, container, false);
        if (getActivity() instanceof FragmentChange) {
            fragmentChangeListener = (FragmentChange) getActivity();
        }

        AppController.getInstance().setButtonBackPressed(this);
        // Turning off instance retention means a configuration change builds a new fragment, which
        // reads preferences again and starts a fresh GetMusicTask.
        setRetainInstance(false);
        setHasOptionsMenu(true);
        initView(view);
        return view;
    }

    /**
     * The banner is requested first, then the views are found and the adapter attached. The load
     * task starts last, because onPreExecute and onPostExecute use noMediaLayout, storageSize and
     * the adapter set up here.
     */
    public void initView(View view) {

        loadBannerAd(view);
        topLayout = view.findViewById(R.id.topLayout);

        storageSize = view.findViewById(R.id.storageSize);
        folderListView = view.findViewById(R.id.folderListView);
        noMediaLayout = view.findViewById(R.id.noMediaLayout);
        pathLable = view.findViewById(R.id.pathLable);
        homeLable = view.findViewById(R.id.homeLable);
        arrow = view.findViewById(R.id.arrow);

        // The arrow follows the text colour of the theme: white on dark, black otherwise.
        if(isDarkTheme){
            TintHelper.setTint(arrow, getResources().getColor(R.color.white));
        }else{
            TintHelper.setTint(arrow,getResources().getColor(R.color.black));
        }


        folderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        folderListView.setAdapter(musicAlbumAdapter);

        homeLable.setText("Home");
        pathLable.setText("Music");
        pathLable.setOnClickListener(v -> {

        });


        // Index 0 with the tag "fragment_home" is the same target that back press and
        // onActivityResult use.
        homeLable.setOnClickListener(v -> {
            fragmentChangeListener.OnFragmentChange(0, "fragment_home");

        });


        // Together with the run in onResume, the album list loads twice when the fragment first
        // appears; each run replaces musicList. The thread pool executor lets the waiting loop run
        // next to other AsyncTasks rather than queue behind them.
        new GetMusicTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }



    /**
     * Does nothing once the app is purchased. Otherwise it picks one of three containers by the
     * saved preference, and any other preference value loads no banner.
     */
    public void loadBannerAd(View view) {
        if (!isAppPurchase) {
            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                FrameLayout frameLayout = view.findViewById(R.id.ad_view_container);
                loadAds.loadAdaptiveBanner(getContext(), frameLayout);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                LinearLayout linearLayout = view.findViewById(R.id.banner_container);
                loadAds.loadFacebookBannerAd(linearLayout);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                BannerView bannerView = view.findViewById(R.id.app_next_banner);
                loadAds.loadAppNextBannerAd(bannerView);
            }
        }

    }

    /**
     * adView is released only if it has been set.
     */
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Reloads the albums whenever the fragment comes back, unless a filter is on screen, so
     * returning from MusicListActivity does not replace the filtered list with the full one.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getContext() != null && !isFilter) {
            new GetMusicTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

    }




    /**
     * The menu is cleared before inflating so that items from the host or from an earlier call do
     * not build up. The new-file and new-folder items are hidden, and filter, view and search are
     * shown.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);

        menu.findItem(R.id.menu_new_file).setVisible(false);
        menu.findItem(R.id.menu_new_folder).setVisible(false);
        menu.findItem(R.id.menu_filter).setVisible(true);
        menu.findItem(R.id.menu_view).setVisible(true);

        // Wrapping the icon lets DrawableCompat tint it black on every API level.
        Drawable wrapDrawable = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getActivity(), R.color.black));

        MenuItem searchItem = menu.findItem(R.id.search);

        searchItem.setVisible(true);

        // Every query change or submit comes back to this fragment and goes to the adapter's
        // filter.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Filter and view items open their dialogs and report the event as handled. Other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                showFilterDialog();
                return true;
            case R.id.menu_view:
                showViewDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }


    }

    /**
     * Each call builds a new bottom sheet and binds the chip fields to its views. The earlier
     * choice lives on in selectSize and selectDate and in the stage lists, so it is styled again
     * and still counts toward the next OK.
     */
    public void showFilterDialog() {

        BottomSheetDialog _bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.TransparentDialog);
        _bottomSheetDialog.setContentView(R.layout.dialog_music_filter);
        Objects.requireNonNull(_bottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet opens fully expanded, and a peek height of 0 means it has no half-open state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) _bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);


        sizeLayout=_bottomSheetDialog.findViewById(R.id.sizeLayout);
        dateLayout=_bottomSheetDialog.findViewById(R.id.dateLayout);
        oneMSize = _bottomSheetDialog.findViewById(R.id.oneMSize);
        OneToTenSize = _bottomSheetDialog.findViewById(R.id.OneToTenSize);
        TenTo100Size = _bottomSheetDialog.findViewById(R.id.TenTo100Size);
        gt100Size =_bottomSheetDialog.findViewById(R.id.gt100Size);


        TenSong = _bottomSheetDialog.findViewById(R.id.TenSong);
        TenToHSong = _bottomSheetDialog.findViewById(R.id.TenToHSong);
        HToThreeHSong = _bottomSheetDialog.findViewById(R.id.HToThreeHSong);
        ThreeHToFiveHSong = _bottomSheetDialog.findViewById(R.id.ThreeHToFiveHSong);
        fiveHSong =_bottomSheetDialog.findViewById(R.id.fiveHSong);


        // These calls must follow the findViewById lines above, because both methods write to the
        // chip fields straight away.
        changeSizeLayout();
        changeDateLayout();

        // Example of combining the chips: with A (500 KB, 5 songs), B (3 MB, 12 songs) and C (800
        // KB, 40 songs), tapping 10 to 100 songs gives filterDateResult {B, C}. This chip then
        // filters that list to {C} for filterResult, while filterSizeResult becomes {A, C}, taken
        // from musicList.
        oneMSize.setOnClickListener(view -> {
            selectSize = 1;

            changeSizeLayout();
            Predicate< MusicAlbum> musicSize = new Predicate<MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // 1048576 bytes is 1024 * 1024, one mebibyte. An album of exactly 1048576
                    // bytes falls in the next option.
                    return musicAlbum.getLength() <1048576;
                }
            };

            Collection<MusicAlbum> result;
            // An empty filterDateResult means no song-count chip was chosen or the chosen one
            // matched nothing. In both cases the size test runs on the whole musicList.
            if( filterDateResult != null&&filterDateResult.size()!=0){
                result = Utils.filter(filterDateResult, musicSize);

            }else{

                // The predicate calls getLength on each album, so the null entry at index 1 is
                // taken out first. Only index 1 is checked, which matches where the loaders put
                // it.
                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                result = Utils.filter(musicList, musicSize);

            }

            // Stores the albums of this size as the size stage, which the song-count options build
            // on, and the result as filterResult, which setFilter shows on OK.
            filterSizeResult = new ArrayList<>();
            // Taken from musicList rather than from result, so a song-count chip tapped later
            // combines with this size match alone and not with the earlier combination.
            filterSizeResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);


        });

        // Works the same way as the under-1 MiB chip, for 1 to 10 MiB. The chip styling is updated
        // after the lists are built.
        OneToTenSize.setOnClickListener(view -> {
            selectSize = 2;
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Matches lengths from 1048576 up to under 10485760 bytes (1 to 10 MiB).
                    // For example, 5000000 bytes matches.
                    return musicAlbum.getLength() >= 1048576 && musicAlbum.getLength() < 10485760;
                }
            };

            Collection< MusicAlbum> result;
            if( filterDateResult != null&&filterDateResult.size()!=0){
                result = Utils.filter(filterDateResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                result = Utils.filter(musicList, musicSize);

            }

            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

            changeSizeLayout();
        });

        // Third size chip, 10 to 100 MiB. The combining steps are the same as for the first chip.
        TenTo100Size.setOnClickListener(view -> {
            selectSize = 3;
            changeSizeLayout();

            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Matches lengths from 10485760 up to under 104857600 bytes (10 to 100
                    // MiB).
                    return musicAlbum.getLength() >= 10485760 && musicAlbum.getLength() < 104857600;
                }
            };

            Collection< MusicAlbum> result;
            if( filterDateResult != null&&filterDateResult.size()!=0){
                result = Utils.filter(filterDateResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                result = Utils.filter(musicList, musicSize);

            }

            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

        });

        // Fourth size chip, 100 MiB and above. With no song-count stage chosen, this filters
        // musicList directly.
        gt100Size.setOnClickListener(view -> {
            selectSize = 4;
            changeSizeLayout();
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Matches lengths of 104857600 bytes (100 MiB) and above.
                    return musicAlbum.getLength() >= 104857600;
                }
            };

            Collection< MusicAlbum> result;
            if( filterDateResult != null&&filterDateResult.size()!=0){
                result = Utils.filter(filterDateResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                result = Utils.filter(musicList, musicSize);

            }

            filterSizeResult = new ArrayList<>();
            filterSizeResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

        });


        // The song-count chips mirror the size chips. They filter filterSizeResult when it is not
        // empty, or musicList otherwise, and record their own stage in filterDateResult from the
        // whole musicList.
        TenSong.setOnClickListener(view -> {
            selectDate = 1;
            changeDateLayout();
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // An album with 9 songs matches here; an album with 10 matches the next chip.
                    return musicAlbum.getSongList().size() < 10;
                }
            };

            Collection< MusicAlbum> result;
            if( filterSizeResult != null&&filterSizeResult.size()!=0){
                result = Utils.filter(filterSizeResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                result = Utils.filter(musicList, musicSize);

            }

            filterDateResult = new ArrayList<>();
            // Taken from the whole musicList, so a size chip tapped afterwards combines with this
            // song-count match alone.
            filterDateResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

        });



        TenToHSong.setOnClickListener(view -> {
            selectDate = 2;
            changeDateLayout();

            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Both ends are included, so an album with exactly 100 songs matches this chip
                    // and the 100 to 300 chip.
                    return musicAlbum.getSongList().size() >= 10 && musicAlbum.getSongList().size() <=100;
                }
            };

            Collection< MusicAlbum> result;
            if( filterSizeResult != null&&filterSizeResult.size()!=0){
                result = Utils.filter(filterSizeResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                result = Utils.filter(musicList, musicSize);

            }

            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

        });

        // Unlike the first two song-count chips, this one restyles the chips after the lists are
        // built rather than before.
        HToThreeHSong.setOnClickListener(view -> {
            selectDate = 3;
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Both ends are included, so exactly 300 songs matches this chip and the next.
                    return musicAlbum.getSongList().size() >= 100 && musicAlbum.getSongList().size() <=300;
                }
            };

            Collection< MusicAlbum> result;
            if( filterSizeResult != null&&filterSizeResult.size()!=0){
                result = Utils.filter(filterSizeResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                result = Utils.filter(musicList, musicSize);

            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

            changeDateLayout();

        });


        ThreeHToFiveHSong.setOnClickListener(view -> {
            selectDate = 4;
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    // Both ends are included, so exactly 500 songs matches this chip and the 500
                    // and above chip.
                    return musicAlbum.getSongList().size() >= 300 && musicAlbum.getSongList().size() <=500;
                }
            };

            Collection< MusicAlbum> result;
            if( filterSizeResult != null&&filterSizeResult.size()!=0){
                result = Utils.filter(filterSizeResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                result = Utils.filter(musicList, musicSize);

            }
            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

            changeDateLayout();

        });

        // Last song-count chip, 500 songs and above.
        fiveHSong.setOnClickListener(view -> {
            selectDate = 5;
            Predicate< MusicAlbum> musicSize = new Predicate< MusicAlbum>() {
                @Override
                public boolean apply(MusicAlbum musicAlbum) {


                    return musicAlbum.getSongList().size() >= 500 ;
                }
            };

            Collection< MusicAlbum> result;
            if( filterSizeResult != null&&filterSizeResult.size()!=0){
                result = Utils.filter(filterSizeResult, musicSize);

            }else{

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                result = Utils.filter(musicList, musicSize);

            }

            filterDateResult = new ArrayList<>();
            filterDateResult.addAll(Utils.filter(musicList, musicSize));

            filterResult = new ArrayList<>();
            filterResult.addAll(result);

            changeDateLayout();

        });


        TextView cancelLayout = _bottomSheetDialog.findViewById(R.id.cancelLayout);
        TextView okLayout = _bottomSheetDialog.findViewById(R.id.okLayout);

        TextView restLayout = _bottomSheetDialog.findViewById(R.id.restLayout);
        // The filter steps may have taken the null out of musicList, so reset puts it back first
        // when the list has more than one entry and isAppPurchase is false. After that the full
        // list returns to the adapter.
        restLayout.setOnClickListener(v->{

            if(musicList.size()>1&&!isAppPurchase){
                if(musicList.get(1)!=null){
                    musicList.add(1,null);
                }

            }
            // The full list replaces whatever setFilter showed. filterResult itself is left as it
            // was.
            musicAlbumAdapter.setAlbumData(musicList);
            isFilter=false;
            // The list comes back even where an empty result had hidden it; the chips start
            // again from the whole list.
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            filterSizeResult = new ArrayList<>();
            filterDateResult = new ArrayList<>();
            // Clearing the selection indexes only affects the next dialog, because this one is
            // dismissed straight away and changeSizeLayout has no case for 0.
            selectSize = 0;
            selectDate = 0;
            _bottomSheetDialog.dismiss();
        });

        // Cancel keeps the lists built by any chips tapped in this dialog, so a later OK still
        // applies them.
        cancelLayout.setOnClickListener(view -> {
            _bottomSheetDialog.dismiss();
        });

        // OK shows whatever filterResult holds now and then closes the sheet.
        okLayout.setOnClickListener(view -> {
            setFilter();
            _bottomSheetDialog.dismiss();
        });


        _bottomSheetDialog.show();

    }

    /**
     * Sets isFilter even when nothing matched. If no chip has been tapped since the fragment was
     * created, filterResult is the first empty list, so the no-media layout appears; back press or
     * reset brings the full list back.
     */
    public void setFilter(){
        isFilter=true;

        if(filterResult!=null&&filterResult.size()!=0) {
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
            musicAlbumAdapter.setAlbumData(filterResult);
        }else{
            folderListView.setVisibility(View.GONE);
            noMediaLayout.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The chosen size chip gets the primary rounded background and white text, and the other three
     * get the bordered white background with grey text. Any value outside 1 to 4 leaves all four
     * unchanged.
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
     * Same styling rule as changeSizeLayout, over the five song-count chips with values 1 to 5.
     */
    public void changeDateLayout() {
        switch (selectDate) {
            case 1:
                TenSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                TenSong.setTextColor(Color.WHITE);

                TenToHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenToHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                HToThreeHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                HToThreeHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                ThreeHToFiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeHToFiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                fiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                fiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                break;

            case 2:
                TenToHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                TenToHSong.setTextColor(Color.WHITE);

                TenSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                HToThreeHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                HToThreeHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                ThreeHToFiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeHToFiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                fiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                fiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                break;
            case 3:
                HToThreeHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                HToThreeHSong.setTextColor(Color.WHITE);

                TenSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                TenToHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenToHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                ThreeHToFiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeHToFiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                fiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                fiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                break;
            case 4:
                ThreeHToFiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                ThreeHToFiveHSong.setTextColor(Color.WHITE);

                TenSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                TenToHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenToHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                HToThreeHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                HToThreeHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                fiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                fiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                break;
            case 5:
                fiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_color_primary));
                fiveHSong.setTextColor(Color.WHITE);

                TenSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                TenToHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                TenToHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                HToThreeHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                HToThreeHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));

                ThreeHToFiveHSong.setBackground(getResources().getDrawable(R.drawable.bg_rounded_corner_white_with_border));
                ThreeHToFiveHSong.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_700));
                break;
        }

    }

    /**
     * Each call builds a new dialog and binds the sort and style fields to its views. That is why
     * the two highlight methods below can only run after these findViewById lines.
     */
    public void showViewDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_list);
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
        largeLayout = dialog.findViewById(R.id.largeLayout);
        mediumLayout = dialog.findViewById(R.id.mediumLayout);
        smallLayout = dialog.findViewById(R.id.smallLayout);
        largeListLayout = dialog.findViewById(R.id.largeListLayout);
        mediumListLayout = dialog.findViewById(R.id.mediumListLayout);
        smallListLayout = dialog.findViewById(R.id.smallListLayout);
        changeSortTypeBackground();
        changeViewBackground();

        // Date and type sort options are shown dimmed and disabled, which their click listeners
        // below leave as it is; only name and song-count sorting reorder the list.
        desDate.setEnabled(false);
        desDate.setAlpha(0.5f);

        ascDate.setEnabled(false);
        ascDate.setAlpha(0.5f);

        desType.setEnabled(false);
        desType.setAlpha(0.5f);

        ascType.setEnabled(false);
        ascType.setAlpha(0.5f);

        // Each style option stores its constant, highlights itself, applies the style through
        // setView and closes the dialog.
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



        // Each sort option stores its constant, highlights itself, sorts with sortByAlbum and
        // closes the dialog.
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
     * The selected sort icon gets the bordered background and the other seven get none. A sortType
     * with no case leaves them all as they are.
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
     * The chosen style gets the bordered background. In the three grid cases the other five are
     * cleared; in the list cases only the three grid layouts are cleared.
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
     * The two size cases order albums by song count, not by byte length. Date and type have no
     * case, so for those musicList keeps its order and only the null reinsertion, filtered reorder
     * and redraw below run.
     */
    public void sortByAlbum() {
        switch (sortType) {
            case Constants.SORT_BY_NAME_ASC:
                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                // Collections.sort is stable, so albums with equal names keep their earlier order.
                // Example with a nameless album a and b named "Rock": compare(a, b) gives 0 - 1 =
                // -1, so a comes first.
                Collections.sort(musicList, new Comparator<MusicAlbum>() {
                    @Override
                    public int compare(MusicAlbum musicAlbum, MusicAlbum t1) {
                        // Albums without a name come first.
                        if (musicAlbum.getAlbumName() != null && t1.getAlbumName() != null)
                            return musicAlbum.getAlbumName().compareTo(t1.getAlbumName());
                        else
                            return (t1.getAlbumName() == null ? 1 : 0) - (musicAlbum.getAlbumName() == null ? 1 : 0);
                    }
                });
                break;
            case Constants.SORT_BY_NAME_DES:

                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }

                // Swapping the arguments reverses the name order. Example with a nameless album a
                // and b named "Rock": compare(a, b) gives 1 - 0 = 1, so a goes after b.
                Collections.sort(musicList, new Comparator<MusicAlbum>() {
                    @Override
                    public int compare(MusicAlbum musicAlbum, MusicAlbum t1) {
                        // Albums without a name come last.
                        if (musicAlbum.getAlbumName() != null && t1.getAlbumName() != null)
                            return t1.getAlbumName().compareTo(musicAlbum.getAlbumName());
                        else
                            return (musicAlbum.getAlbumName() == null ? 1 : 0) - (t1.getAlbumName() == null ? 1 : 0);
                    }
                });
                break;
            case Constants.SORT_BY_SIZE_ASC:
                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                // Ascending by number of songs. For example, counts 12, 3 and 40 become 3, 12, 40.
                Collections.sort(musicList, new Comparator<MusicAlbum>() {
                    @Override
                    public int compare(MusicAlbum musicAlbum, MusicAlbum t1) {
                        long sa = musicAlbum.getSongList().size();
                        long sd = t1.getSongList().size();
                        // Compares with relational operators and returns -1, 0 or 1 rather than a
                        // difference.
                        return sa < sd ? -1 : sa == sd ? 0 : 1;
                    }
                });
                break;
            case Constants.SORT_BY_SIZE_DES:
                if(musicList.size()>1&& musicList.get(1)==null){
                    musicList.remove(1);
                }
                // The arguments are swapped when read, so larger counts come first. compare(album
                // with 5, album with 8) sets sa to 8 and sd to 5 and returns 1, which puts the
                // 5-song album after the 8-song one.
                Collections.sort(musicList, new Comparator<MusicAlbum>() {
                    @Override
                    public int compare(MusicAlbum musicAlbum, MusicAlbum t1) {
                        long sa = t1.getSongList().size();
                        long sd = musicAlbum.getSongList().size();
                        return sa < sd ? -1 : sa == sd ? 0 : 1;
                    }
                });
                break;
        }

        // Sorting runs after the null slot at index 1 is removed, because the comparators call
        // methods on both albums. The slot is put back afterwards, unless it is still there, so
        // the list keeps the same layout as after loading.
        if (musicList.size()>1&&!isAppPurchase&&musicList.get(1)!=null){
            musicList.add(1,null);
        }
        // A filtered list on screen takes the same order.
        if (isFilter) {
            Utils.sortLike(filterResult, musicList);
        }

        // Redraws the rows from the adapter's data after any reordering.
        musicAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter learns the new style, and attaching it to the RecyclerView again makes the rows
     * be created anew in that style.
     */
    public void setView() {
        musicAlbumAdapter.setViewType(viewType);

        folderListView.setAdapter(musicAlbumAdapter);

    }

    /**
     * Loads the albums in two phases. The background phase only waits for MusicDataService, and
     * the main-thread phase copies and shows the result. The String result is always null.
     */
    private class GetMusicTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the no-media view while waiting, so an earlier empty state does not stay on
            // screen during a reload.
            noMediaLayout.setVisibility(View.GONE);

        }

        /**
         * Keeps looping on the static service flag, with no sleep, and returns only after it turns
         * true.
         */
        @Override
        protected String doInBackground(String... strings) {

            // Wait until the music service has finished loading songs.
            while (!MusicDataService.isSongLoadComplate) {
            }

            return null;
        }

        /**
         * Runs on the main thread, where the adapter and views may be touched.
         */
        @Override
        protected void onPostExecute(String s) {
            try {
                // An empty service list, or no adapter, shows the no-media layout and leaves
                // musicList with its earlier content.
                if (MusicDataService.musicAlbumList.size() != 0 && musicAlbumAdapter != null) {
                    musicList = new ArrayList<>();
                    musicList.addAll(MusicDataService.musicAlbumList);

                    // Example: service albums [A, B, C] become [A, null, B, C]. A single album, or
                    // a purchased app, gets no null entry.
                    if (!isAppPurchase&&musicList.size()>1){
                        MusicAlbum temp=musicList.get(1);
                        if(temp!=null){
                            musicList.add(1,null);

                        }
                    }
                    musicAlbumAdapter.setAlbumData(musicList);

                    // The total is worked out from the service list, not from musicList, so it
                    // counts every album whatever filter is shown later.
                    setAlbumSize();

                } else {
                    noMediaLayout.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                // Any failure while updating the adapter or views is printed, and the screen keeps
                // its earlier state.
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds up the byte lengths of the non-null service albums into a double, then turns the total
     * into a long for display. For example, 3000000 and 1500000 bytes give 4500000.
     */
    public void setAlbumSize() {
        storageSize.setText("Calculating..");
        double filesSize = 0;
        for (MusicAlbum file : MusicDataService.musicAlbumList) {
            if (file != null)
                filesSize += file.getLength();
        }

        // API 26 and up use the platform short file-size format; older versions use the app's own
        // bytesToHuman.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            storageSize.setText(Formatter.formatShortFileSize(getContext(), (long) filesSize));

        } else {
            storageSize.setText(Utils.bytesToHuman((long) filesSize));
        }



    }



    /**
     * Taps on albums arrive in onMusicClick instead; this and onImageAndVideoClick do nothing.
     */
    @Override
    public void onAlbumClick(int i) {

    }

    @Override
    public void onImageAndVideoClick(FolderData folderData) {

    }

    /**
     * While a filter is shown, any key event sent here clears it, whatever its code. This puts
     * back the null entry and restores the full list, but keeps the stage lists and chip
     * selections. Without a filter, only KEYCODE_BACK returns to the home fragment.
     */
    @Override
    public void onButtonBackPressed(int keyCode, KeyEvent event) {
        if(isFilter){
            if(musicList.size()>1&&!isAppPurchase){
                if(musicList.get(1)!=null){
                    musicList.add(1,null);
                }

            }
            musicAlbumAdapter.setAlbumData(musicList);
            isFilter=false;
            folderListView.setVisibility(View.VISIBLE);
            noMediaLayout.setVisibility(View.GONE);
        }else{
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragmentChangeListener.OnFragmentChange(0, "fragment_home");

            }
        }


    }



    /**
     * Any RESULT_OK returns to the home fragment, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            fragmentChangeListener.OnFragmentChange(0, "fragment_home");

        }
    }

    /**
     * Both branches do the same thing. The null check skips the null entry at index 1, and a real
     * album opens MusicListActivity with its name and id.
     */
    @Override
    public void onMusicClick(MusicAlbum musicAlbum) {
        if(isFilter){
            if (musicAlbum != null) {
                // The song list is handed over through setData on a new MusicListActivity object,
                // while the intent carries only the album name and id.
                new MusicListActivity().setData(musicAlbum.getSongList());
                Intent intent = new Intent(getActivity(), MusicListActivity.class);
                intent.putExtra("extra_album_name", musicAlbum.getAlbumName());
                intent.putExtra("extra_album_id", musicAlbum.getAlbumId());
                startActivityForResult(intent, REQUEST_MUSIC_LIST);

            }
        }else{
                if (musicAlbum != null) {
                    new MusicListActivity().setData(musicAlbum.getSongList());
                    Intent intent = new Intent(getActivity(), MusicListActivity.class);
                    intent.putExtra("extra_album_name", musicAlbum.getAlbumName());
                    intent.putExtra("extra_album_id", musicAlbum.getAlbumId());
                    startActivityForResult(intent, REQUEST_MUSIC_LIST);

            }
        }

    }


    /**
     * Sends the submitted text to the adapter's filter and returns true, so the search view does
     * nothing further with it.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        musicAlbumAdapter.getFilter().filter(s);
        return true;
    }

    /**
     * Filters on every keystroke in the same way as submit, so the list follows the text as it is
     * typed.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        musicAlbumAdapter.getFilter().filter(s);
        return true;
    }
}
