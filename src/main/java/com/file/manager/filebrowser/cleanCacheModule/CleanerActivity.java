/*
 * Shows a storage summary for the cleaner screen: a pager with one page for internal storage and,
 * when an SD card is mounted, a second page for external storage, plus cards that open the cache,
 * quick-clean, media and apps screens. Each page is filled from static totals in Constants, with
 * sizes formatted by Futils. onCreate builds the adapter, reads the purchase flag, the theme and
 * the SD-card state, then calls initView, which applies colours, attaches the adapter again and
 * wires the cards. onResume requests storage details again while isRefreshScreen is set.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.StorageDetails;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.databinding.ActivityCleanerBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DecimalFormat;

public class CleanerActivity extends BaseActivity {

    private Futils futils;
    /**
     * Static, so the adapter and the binding below stay reachable from outside this instance; the
     * lint check for a static field that holds a Context is suppressed for the adapter, which
     * keeps the activity as mContext.
     */
    @SuppressLint("StaticFieldLeak")
    public static StorageViewPagerAdapter storageViewPagerAdapter;
    /**
     * Decides the page count in getCount and whether the dots indicator is shown; it is set from
     * StorageDetails.isSDCardMounted in onCreate.
     */
    public boolean isExternalAvailable;
    StorageDetails storageDetails;
    /**
     * Checked in onResume; onCreate sets it to true so that the first resume already requests
     * storage details.
     */
    public boolean isRefreshScreen = false;
    public static ActivityCleanerBinding binding;
    public UnifiedNativeAd nativeAd;
    /**
     * Picks dark or light card colours in initView, so it has to be read before initView runs.
     */
    boolean isDarkTheme;
    boolean isAppPurchase = false;

    public class StorageViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        /**
         * These view fields are overwritten on every instantiateItem call, so they always point at
         * the most recently built page, not at a fixed one.
         */
        CardView storageLayout;
        TextView storageTitle, totalSize, imageSize, audioSize, videoSize, documentSize,
                installationSize, othersSize;
        TextView storagePercentage;
        CircularProgressBar internalProgress;

        public StorageViewPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_item_cleaner_storage_view, container, false);
            storageLayout = layout.findViewById(R.id.storageLayout);
            storageTitle = layout.findViewById(R.id.storageTitle);
            internalProgress = layout.findViewById(R.id.internal_progress);
            totalSize = layout.findViewById(R.id.totalSize);
            imageSize = layout.findViewById(R.id.imageSize);
            audioSize = layout.findViewById(R.id.audioSize);
            videoSize = layout.findViewById(R.id.videoSize);
            documentSize = layout.findViewById(R.id.documentSize);
            installationSize = layout.findViewById(R.id.installationSize);
            othersSize = layout.findViewById(R.id.othersSize);

            storagePercentage = layout.findViewById(R.id.storagePercentage);

            // Position 0 is internal storage; any other position, which can only be 1 when
            // getCount returns 2, is external. The internal branch leaves the title as the layout
            // sets it.
            if (position == 0) {
                //Internal Storage
                internalProgress.setProgress(Constants.internalStorageProgress);
                // DecimalFormat "##.#" keeps at most one decimal and drops a trailing zero, so
                // 45.67 is shown as "45.7%" and 50.0 as "50%".
                storagePercentage.setText(String.valueOf(android.text.Html.fromHtml(new DecimalFormat("##.#").format(Constants.internalStorageProgress) + "%")));
                totalSize.setText(Constants.internalStorageSize);
                // Each byte count from Constants becomes a readable size string through futils,
                // which onCreate assigns; it must be set before the pager builds any page.
                imageSize.setText(futils.readableFileSize(Constants.internalImageSpace));
                audioSize.setText(futils.readableFileSize(Constants.internalAudioSpace));
                videoSize.setText(futils.readableFileSize(Constants.internalVideoSpace));
                documentSize.setText(futils.readableFileSize(Constants.internalDocumentSpace));
                installationSize.setText(futils.readableFileSize(Constants.internalApplicationSpace));
                othersSize.setText(futils.readableFileSize(Constants.internalOtherSpace));

            } else {
                //External Storage
                storageTitle.setText(mContext.getString(R.string.externalstorage));
                internalProgress.setProgress(Constants.extrenalStorageProgress);
                storagePercentage.setText(String.valueOf(android.text.Html.fromHtml(new DecimalFormat("##.#").format(Constants.extrenalStorageProgress) + "%")));
                totalSize.setText(Constants.externalStrorageSize);
                imageSize.setText(futils.readableFileSize(Constants.externalImageSpace));
                audioSize.setText(futils.readableFileSize(Constants.externalAudioSpace));
                videoSize.setText(futils.readableFileSize(Constants.externalVideoSpace));
                documentSize.setText(futils.readableFileSize(Constants.externalDocumentSpace));
                installationSize.setText(futils.readableFileSize(Constants.externalApplicationSpace));
                othersSize.setText(futils.readableFileSize(Constants.externalOtherSpace));
            }

            // The pager expects instantiateItem to add the page to the container itself, and the
            // returned view is the key that isViewFromObject matches by identity.
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            // One page without an SD card, two with one.
            return isExternalAvailable ? 2 : 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new
            // values in Constants reach the screen instead of the old page text.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a static field, so it refers to the binding of the most recently created
        // instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cleaner);

        // Defaults to false when the preference has never been written.
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(CleanerActivity.this, Boolean.class, "PREF_IN_APP", false);

        isDarkTheme = ATEUtil.getATEKey(CleanerActivity.this).equals("dark_theme");

        binding.toolbar.setTitle(getString(R.string.title_cleaner));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // At this point isExternalAvailable still holds its default; initView attaches the adapter
        // again after it is read, so the pager sees the final page count.
        storageViewPagerAdapter = new StorageViewPagerAdapter(this);

        binding.storageViewpager.setAdapter(storageViewPagerAdapter);

        storageDetails = new StorageDetails(CleanerActivity.this);
        isExternalAvailable = storageDetails.isSDCardMounted();

        isRefreshScreen = true;
        futils = new Futils();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume after onCreate, including returns from the screens the cards open,
        // so storage details are requested each time the screen comes back into view.
        if (isRefreshScreen) {
            getStorageDetails();
        }
    }

    public void initView() {

        // Dark theme only recolours the cards and the ad frame; the light branch also paints the
        // root view light blue.
        if (isDarkTheme) {
            binding.storageLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.boosterLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.quickCleanLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.mediaLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));
            binding.appOverViewLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));

            binding.adFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkTheme));

        } else {
            binding.storageLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.light_blue));
            binding.boosterLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.quickCleanLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.mediaLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.appOverViewLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.adFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }

        // Hides the storage spinner at once when isLoadComplete is already set before this screen
        // is built.
        if (isLoadComplete) {
            binding.storageProgerss.setVisibility(View.GONE);
        }

        // Set again because isExternalAvailable was only read after the first setAdapter call;
        // attaching again makes the pager read the final getCount.
        binding.storageViewpager.setAdapter(storageViewPagerAdapter);

        // The dots are bound to the pager only when the SD card page exists, since one page needs
        // no indicator.
        if (isExternalAvailable) {
            binding.dotsIndicator.setVisibility(View.VISIBLE);
            binding.dotsIndicator.setViewPager(binding.storageViewpager);
        } else {
            binding.dotsIndicator.setVisibility(View.GONE);
        }

        // Each card starts its screen without waiting for a result, so any refresh on return
        // depends on onResume.
        binding.boosterLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, AppCacheCleanActivity.class));
        });

        binding.quickCleanLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, QuickCleanActivity.class));
        });

        binding.mediaLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, MediaOverViewActivity.class));
        });

        binding.appOverViewLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, AppsOverviewActivity.class));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; every other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
