/*
 * Builds the home screen: storage cards with used and total space, a grid of category tiles, a
 * promo tile and a toolbar with search and remove-ads items. Most taps go to the host through
 * FragmentChange as a numeric code plus a tag string; the cleaner tile and the menu items start
 * activities directly. The "PREF_IN_APP" preference decides whether the promo tile shows a random
 * app link and whether interstitials are shown on the main storage card. The fragment registers
 * itself with AppController so back presses reach it, and it uses them for a two-press exit.
 */
package com.file.manager.filebrowser.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.ads.InterstitialAd;
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.RemoveAdsActivity;
import com.file.manager.filebrowser.activity.SearchActivity;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.cleanCacheModule.CleanerActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

/**
 * Serves as the click listener for every category tile and the fold arrow, and as the back-press
 * listener held by AppController.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, MainActivity.ButtonBackPressListener {


    /**
     * Tags go to FragmentChange together with a numeric code, and the same tag can appear with
     * different codes.
     */
    public static final String FG_TAG_DEVICE = "device_fragment";
    public static final String FG_TAG_SDCARD = "sdcard_fragment";
    /**
     * Request code for RemoveAdsActivity, so the purchase result can be matched to this launch.
     */
    public static final int REQUEST_APP_PURCHASE = 8;
    private static final String FG_TAG_DOWNLOAD = "download_fragment";
    private static final String FG_TAG_APK = "apk_fragment";
    private static final String FG_TAG_DOC = "doc_fragment";
    private static final String FG_TAG_GALLARY = "gallary_fragment";
    RoundCornerProgressBar internalProgress, sdcardProgress;
    TextView usedInternal, totalInternal, usedSdCard, totalSdCard, txt_ad;
    ImageView ic_ad, upDownLayout;
    LinearLayout filesZipLayout, cleanerlayout, extraLayout, main_menu_layout1;
    FrameLayout adFrameLayout;
    CardView advertize_layout;
    /**
     * isSdCard comes from Utils.externalMemoryAvailable and controls whether the SD card is shown;
     * isDarkTheme comes from the ATE theme key.
     */
    boolean isSdCard, isDarkTheme;
    LinearLayout adLayout;
    /**
     * Read once in onCreate, so a purchase made later does not change the tiles until the fragment
     * is created again.
     */
    boolean isAppPurchase = false;
    FirebaseAnalytics firebaseAnalytics;
    public UnifiedNativeAd nativeAd;
    private InterstitialAd interstitialAds;
    private LinearLayout cardmainstorage, cardmicrosd, file_layout, gallery_layout, apps_layout, music_layout, video_layout, doc_layout, download_layout, zip_layout;
    private Context mContext;
    private Utils utils;
    /**
     * True means the next back press only arms the exit; false means a press inside the window
     * finishes the activity.
     */
    private boolean mUseBackKey;
    private boolean isTablet = false;
    private MainActivity mainActivity;
    /**
     * The storage card handlers check this for null, but the tile handlers in onClick and
     * setAppLayout call it directly, so it must be set before a tile is tapped.
     */
    private FragmentChange fragmentChangeListner;
    LoadAds loadAds;

    public void setFragmentChangeListner(FragmentChange fragmentChangeListner) {
        this.fragmentChangeListner = fragmentChangeListner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = LoadAds.getInstance(getContext());
        // If the preference is absent it defaults to false, which puts the fragment in the
        // ad-showing mode.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);

        isDarkTheme = ATEUtil.getATEKey(getContext()).equals("dark_theme");
        firebaseAnalytics = AppController.getFirebaseAnalytics();

    }

    /**
     * Stores this fragment as AppController's back listener while it is visible and clears that
     * slot when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppController.getInstance().setButtonBackPressed(this);
        } else {
            AppController.getInstance().setButtonBackPressed(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        setHasOptionsMenu(true);
        mContext = getActivity();
        // Each new view starts with a fully armed two-press exit, whatever state an earlier view
        // left behind.
        mUseBackKey = true;
        // Registers whenever the view is built, without waiting for a visibility hint.
        AppController.getInstance().setButtonBackPressed(this);
        mainActivity = (MainActivity) getActivity();
        cardmainstorage = view.findViewById(R.id.cardmainstorage);
        cardmicrosd = view.findViewById(R.id.cardmicrosd);
        adFrameLayout = view.findViewById(R.id.fram);
        advertize_layout = view.findViewById(R.id.advertize_layout);

        totalInternal = view.findViewById(R.id.totalInternal);
        usedInternal = view.findViewById(R.id.usedInternal);
        internalProgress = view.findViewById(R.id.internalProgress);

        usedSdCard = view.findViewById(R.id.usedSdCard);
        totalSdCard = view.findViewById(R.id.totalSdCard);
        sdcardProgress = view.findViewById(R.id.sdcardProgress);
        upDownLayout = view.findViewById(R.id.upDownLayout);
        filesZipLayout = view.findViewById(R.id.filesZipLayout);
        main_menu_layout1 = view.findViewById(R.id.main_menu_layout1);
        ic_ad = view.findViewById(R.id.ic_ad);
        adLayout = view.findViewById(R.id.ad_layout);
        txt_ad = view.findViewById(R.id.txt_ad);
        extraLayout = view.findViewById(R.id.extraLayout);

        if (isDarkTheme) {
            main_menu_layout1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDarkTheme));
            adFrameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDarkTheme));
        } else {
            main_menu_layout1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            adFrameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // selectAllLayout is a static view on MainActivity, and it is hidden because the home
        // screen has no item selection.
        MainActivity.selectAllLayout.setVisibility(View.GONE);
        cardmainstorage.setBackgroundResource(R.drawable.bg_internal_stroage);
        cardmicrosd.setBackgroundResource(R.drawable.bg_sd_card);

        isSdCard = Utils.externalMemoryAvailable(getActivity());
        if (isSdCard) {
            cardmicrosd.setVisibility(View.VISIBLE);
        } else {
            cardmicrosd.setVisibility(View.GONE);
        }
        // Any exception during wiring is printed and swallowed so the inflated view is still
        // returned, and some tiles may then have no listener.
        try {
            initView(view);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return view;
    }


    /**
     * Binds the tiles to this listener, chooses the promo or Apps mode from isAppPurchase, and
     * fills in the storage figures.
     */
    private void initView(View view) {
        // The row starts expanded, and the upDownLayout arrow folds it in onClick.
        filesZipLayout.setVisibility(View.VISIBLE);
        file_layout = view.findViewById(R.id.file_layout);
        file_layout.setOnClickListener(this);
        gallery_layout = view.findViewById(R.id.gallery_layout);
        gallery_layout.setOnClickListener(this);
        apps_layout = view.findViewById(R.id.apps_layout);
        apps_layout.setOnClickListener(this);
        music_layout = view.findViewById(R.id.music_layout);
        music_layout.setOnClickListener(this);
        video_layout = view.findViewById(R.id.video_layout);
        video_layout.setOnClickListener(this);
        doc_layout = view.findViewById(R.id.doc_layout);

        doc_layout.setOnClickListener(this);
        download_layout = view.findViewById(R.id.download_layout);
        download_layout.setOnClickListener(this);
        zip_layout = view.findViewById(R.id.zip_layout);
        zip_layout.setOnClickListener(this);
        cleanerlayout = view.findViewById(R.id.cleanerlayout);
        cleanerlayout.setOnClickListener(this);
        upDownLayout.setOnClickListener(this);
        // Without a purchase, Apps stays in the grid and the extra row is hidden. With a purchase,
        // Apps moves to the promo slot and the extra row is shown.
        if (!isAppPurchase) {
            apps_layout.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
            setAd();
        } else {
            setAppLayout();
        }

        cardmainstorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Constants.isAdLoad is a static flag. The first tap after it is cleared shows one
                // interstitial, and later taps skip the ad until other code resets the flag.
                if (!isAppPurchase && !Constants.isAdLoad) {
                    loadAds.showFullAd(1);
                    Constants.isAdLoad = true;
                    Constants.isFirstTimeInternalStorage = true;
                }

                if (fragmentChangeListner != null) {
                    // Code 11 uses the device tag, and the file tile sends code 14 with the same
                    // tag, so the host tells them apart by the code.
                    fragmentChangeListner.OnFragmentChange(11, FG_TAG_DEVICE);
                }
            }
        });
        cardmicrosd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentChangeListner != null) {
                    fragmentChangeListner.OnFragmentChange(12, FG_TAG_SDCARD);
                }
            }
        });


        // The storage figures are inherited fields. Each bar's maximum is the total and its
        // progress is the used amount, so with a total of 64 and 48 used the bar is three quarters
        // full.
        usedInternal.setText(usedInternalStorage + " used");
        totalInternal.setText(totalInternalStorage + " total");
        internalProgress.setMax(internalTotalStorageSize);
        internalProgress.setProgress(internalUsedStorageSize);
        // The SD card figures are set even when the card is hidden.
        usedSdCard.setText(usedExternalStorage + " used");
        totalSdCard.setText(totalExternalStorage + " total");
        sdcardProgress.setMax(externalTotalStorageSize);
        sdcardProgress.setProgress(externalUsedStorageSize);
    }


    /**
     * nextInt(2) returns 0 or 1. The icon, the label and the click target all use the same
     * adIndex, so the link always matches what is shown.
     */
    public void setAd() {
        Random rand = new Random();
        int adIndex = rand.nextInt(2);

        if (adIndex == 0) {
            ic_ad.setImageResource(R.drawable.ic_ad_whats_app);
            txt_ad.setText("Status Saver");
        } else {
            ic_ad.setImageResource(R.drawable.ic_ad_message);
            txt_ad.setText("Messages");
        }

        // The lambda captures the effectively final adIndex, so the destination is fixed when the
        // tile is built.
        adLayout.setOnClickListener(view -> {
            if (adIndex == 0) {
                openAppUrlInPlayStore("com.status.saver.video.downloader.direct.message");
            } else {
                openAppUrlInPlayStore("com.messages.smsapp.sms");
            }
        });
    }


    /**
     * Turns the promo tile into a second Apps shortcut with code 8 and the APK tag, the same pair
     * the hidden apps_layout sends.
     */
    public void setAppLayout() {
        ic_ad.setImageResource(R.drawable.apk_main);
        txt_ad.setText("Apps");
        apps_layout.setVisibility(View.GONE);
        extraLayout.setVisibility(View.VISIBLE);
        adLayout.setOnClickListener(view -> fragmentChangeListner.OnFragmentChange(8, FG_TAG_APK));
    }


    @Override
    public void onDestroy() {
        // If an interstitial is held, it is released before the fragment is torn down.
        if (interstitialAds != null)
            interstitialAds.destroy();
        super.onDestroy();
    }

    /**
     * Maps each tile id to a code and tag pair. The doc tag is sent with code 7 for documents and
     * code 13 for archives, so the code selects the content.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recent_added_file_layout:
                fragmentChangeListner.OnFragmentChange(7, FG_TAG_DOC);
                break;
            case R.id.file_layout:
                fragmentChangeListner.OnFragmentChange(14, FG_TAG_DEVICE);
                break;
            case R.id.gallery_layout:
                fragmentChangeListner.OnFragmentChange(4, FG_TAG_GALLARY);
                break;
            case R.id.apps_layout:
                fragmentChangeListner.OnFragmentChange(8, FG_TAG_APK);
                break;
            case R.id.music_layout:
                fragmentChangeListner.OnFragmentChange(5, "audio_fragment");
                break;
            case R.id.video_layout:
                fragmentChangeListner.OnFragmentChange(6, "video_fragment");
                break;
            case R.id.doc_layout:
                fragmentChangeListner.OnFragmentChange(7, FG_TAG_DOC);
                break;
            case R.id.download_layout:
                fragmentChangeListner.OnFragmentChange(1, FG_TAG_DOWNLOAD);
                break;
            case R.id.zip_layout:
                fragmentChangeListner.OnFragmentChange(13, FG_TAG_DOC);
                break;
            case R.id.cleanerlayout:
                // The cleaner activity is started first, and the full-screen ad is requested
                // afterwards.
                startActivity(new Intent(mContext, CleanerActivity.class));
                loadAds.showFullAd(1);
                break;
            case R.id.upDownLayout:
                // The current visibility decides the direction. A folded row expands with the up
                // arrow and an expanded row collapses with the down arrow, using the inherited
                // expand and collapse helpers.
                if (filesZipLayout.getVisibility() != View.VISIBLE) {
                    expand(filesZipLayout);
                    upDownLayout.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    collapse(filesZipLayout);
                    upDownLayout.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating so that items added by the activity or by an
        // earlier pass are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);


        MenuItem itemrateapp = menu.findItem(R.id.menu_addblock);
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.menu_addblock).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.black));

        // The preference is read again here instead of using the field, so a rebuilt menu hides
        // remove-ads as soon as a purchase is stored.
        boolean isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        if (isAppPurchase)
            itemrateapp.setVisible(false);
        else
            itemrateapp.setVisible(true);

        menu.findItem(R.id.search).setVisible(true);
        Drawable drawable1 = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        // Both wrapped icons are tinted for the current theme, and this overrides the earlier
        // black tint on the remove-ads icon.
        if (isDarkTheme) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(drawable1, ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(drawable1, ContextCompat.getColor(getActivity(), R.color.black));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One bundle serves both branches. Each logs VIEW_ITEM with its content type, and any
        // other item returns the superclass result without logging.
        Bundle bundle = new Bundle();
        switch (item.getItemId()) {

            case R.id.menu_addblock:
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Remove Ad");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                // Started for a result so the purchase outcome comes back tagged with
                // REQUEST_APP_PURCHASE.
                startActivityForResult(new Intent(getContext(), RemoveAdsActivity.class), REQUEST_APP_PURCHASE);
                break;
            case R.id.search:
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Search");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onButtonBackPressed(int requestCode, KeyEvent event) {
        // Back is a two-step exit. The first press only arms the flag and shows a hint, and the
        // second press finishes the hosting activity. The flag disarms again once the hint is gone.
        if (requestCode == KeyEvent.KEYCODE_BACK && mUseBackKey) {
            // The Handler posts to the current thread's looper and re-arms after 2000 ms. A second
            // press 1.5 s after the first quits, while one at 2.5 s only shows the hint again.
            Toast.makeText(mContext, "Press back again to quit.", Toast.LENGTH_SHORT).show();
            mUseBackKey = false;
            new Handler().postDelayed(() -> mUseBackKey = true, 2000);
        } else if (requestCode == KeyEvent.KEYCODE_BACK && !mUseBackKey) {
            // Runs only while the flag is disarmed, which means within two seconds of the first
            // press.
            getActivity().finish();
        }
    }

}
