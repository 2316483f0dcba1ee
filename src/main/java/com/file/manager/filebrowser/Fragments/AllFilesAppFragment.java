/*
 * Lists APK files and apps for browsing, opening, installing, uninstalling and backing up, with a
 * banner ad only for users who have not bought the in-app purchase. onCreate reads the purchase
 * flag and ad platform, onCreateView inflates the bound layout, and onActivityCreated then builds
 * the list and loads the banner, so the binding must exist before either runs. LoadFiles scans in
 * the background and feeds the shared apkList through an observer and a completion listener, and
 * ImagesListAdapter renders that same list. A tap opens one of two property dialogs, picked by a
 * global FileUtil flag, and the search box in the options menu filters the adapter.
 */
package com.file.manager.filebrowser.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter.ImagesListAdapter;
import com.file.manager.filebrowser.Fragments.GalleryFragment.LoadFiles;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.RecyclerTouchListener;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.databinding.FragmentApkBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AllFilesAppFragment extends Fragment {

    /**
     * Backing list shared by the adapter and the scan callbacks; the callbacks change it in place,
     * so the adapter sees each change once it is notified.
     */
    ArrayList<MediaFileListModel> apkList;
    ImagesListAdapter imagesListAdapter;
    /**
     * Set once the scanner reports the full result; nothing in this class reads it.
     */
    boolean loadCompleted;
    FragmentApkBinding binding;
    LoadAds loadAds;

    /**
     * Read once in onCreate; when true, loadBanner shows no ad.
     */
    boolean isAppPurchase = false;
    /**
     * Starts as "admob" but is replaced in onCreate by the stored preference; loadBanner compares
     * it against the Constats keys.
     */
    public String showPlateformAd = "admob";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading preferences here needs the attached context, and setHasOptionsMenu makes the
        // host call onCreateOptionsMenu for this fragment.
        super.onCreate(savedInstanceState);
        apkList = new ArrayList<>();
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        loadAds = LoadAds.getInstance(getContext());
        showPlateformAd = PreferencesUtils.getShowPlateformAd(getContext());
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apk, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView must run first because the list and adapter both hang off the binding from
        // onCreateView; the banner comes after so ad loading does not hold up the list setup.
        super.onActivityCreated(savedInstanceState);
        initView();
        loadBanner();
    }

    /**
     * Picks at most one ad network by case-insensitive match; a purchased app, or a platform
     * string that matches none of the three keys, leaves every ad container empty.
     */
    public void loadBanner() {

        if (!isAppPurchase) {

            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY))
                loadAds.loadAdaptiveBanner(getContext(), binding.adViewContainer);
            else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY))
                loadAds.loadFacebookBannerAd(binding.bannerContainer);
            else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY))
                loadAds.loadAppNextBannerAd(binding.appNextBanner);

        }

    }

    /**
     * Starts the scan, then attaches a vertical linear list backed by apkList and the "Apk"
     * adapter mode; nested scrolling is off so the list scrolls with its parent.
     */
    public void initView() {

        loadApk();

        binding.recyclerViewImagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        imagesListAdapter = new ImagesListAdapter(apkList, "Apk", getContext());
        binding.recyclerViewImagesList.setAdapter(imagesListAdapter);
        binding.recyclerViewImagesList.setNestedScrollingEnabled(false);

        binding.recyclerViewImagesList.addOnItemTouchListener(new RecyclerTouchListener(AppController.getInstance().getApplicationContext(), binding.recyclerViewImagesList,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {

                        // The position indexes apkList directly, so it depends on the adapter
                        // showing the same order as the list.
                        MediaFileListModel mediaFiles = apkList.get(position);

                        // The global flag decides the dialog: true gives the full details dialog
                        // with version, size and package, false gives the compact one with backup.
                        if (FileUtil.FileOperation)
                            propertyDialog(mediaFiles);
                        else
                            propertyDialogC(mediaFiles);

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

    }

    /**
     * Configures a LoadFiles scan in "AllApps" mode for "Apk" files, passing the list view and the
     * empty-state layout so the loader can switch between them.
     */
    private void loadApk() {
        LoadFiles loadFiles = new LoadFiles(getContext());
        loadFiles.setImageParams("", binding.recyclerViewImagesList, binding.noMediaLayout, imagesListAdapter);
        loadFiles.setObserver(new LoadFiles.ScanObserver() {
            // Each file found mid-scan is appended and the whole list redrawn, so rows appear
            // while scanning goes on.
            @Override
            public void fileFound(MediaFileListModel apkFile) {
                apkList.add(apkFile);
                imagesListAdapter.notifyDataSetChanged();

            }

            @Override
            public void searchFinished() {

            }
        });
        loadFiles.setApkListType("AllApps");
        loadFiles.getFileList("Apk");

        loadFiles.setLoadCompletedListener(new LoadFiles.LoadCompletedListener() {
            @Override
            public void onLoadCompleted(ArrayList<MediaFileListModel> allApkFiles) {

                // The completed result replaces whatever the observer appended, so files reported
                // during the scan are not listed twice; the same list is then given to the adapter
                // as the base for later search filtering.
                apkList.clear();
                apkList.addAll(allApkFiles);
                imagesListAdapter.notifyDataSetChanged();
                if (apkList != null) {
                    imagesListAdapter.updateFilterData(allApkFiles);
                }
                loadCompleted = true;
            }
        });
    }

    public void propertyDialog(final MediaFileListModel apkFiles) {

        // Layout lookups below happen after show(), once the dialog's content view has been
        // created.
        final Dialog properties_dialog = new Dialog(getContext());
        properties_dialog.setCancelable(true);
        properties_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        properties_dialog.setContentView(R.layout.property_dialog);

        properties_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        properties_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        properties_dialog.show();

        LinearLayout app_property_layout = properties_dialog.findViewById(R.id.app_property_layout);
        app_property_layout.setVisibility(View.VISIBLE);


        LinearLayout bottom_btns = properties_dialog.findViewById(R.id.apps_bottom_btns);
        bottom_btns.setVisibility(View.VISIBLE);

        LinearLayout apps_nonbottom_btns = properties_dialog.findViewById(R.id.apps_notinstalled_bottom_btns);

        // An apk type of "InstalledApps" shows the open and uninstall row; any other value shows
        // the install row. Calling equalsIgnoreCase here means the apk type must not be null,
        // unlike in propertyDialogC.
        if (apkFiles.getApkType().equalsIgnoreCase("InstalledApps")) {
            apps_nonbottom_btns.setVisibility(View.GONE);
            bottom_btns.setVisibility(View.VISIBLE);
        } else {
            apps_nonbottom_btns.setVisibility(View.VISIBLE);
            bottom_btns.setVisibility(View.GONE);
        }

        final ImageView img = properties_dialog.findViewById(R.id.file_icon);
        final TextView nametxt = properties_dialog.findViewById(R.id.file_name);
        final TextView versiontxt = properties_dialog.findViewById(R.id.versionCode);
        final TextView sizetxt = properties_dialog.findViewById(R.id.filesize);
        final TextView pkgtxt = properties_dialog.findViewById(R.id.packagename);
        img.setImageBitmap(apkFiles.getMediaBitmap());
        nametxt.setText(apkFiles.getFileName());
        versiontxt.setText(apkFiles.getAppVersionName());
        sizetxt.setText(apkFiles.getFileSize());
        pkgtxt.setText(apkFiles.getAppPackageName());

        final Button cancel = properties_dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button open_app = properties_dialog.findViewById(R.id.dialog_open);
        open_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(apkFiles.getAppPackageName());
            }

        });

        final Button uninstall_app = properties_dialog.findViewById(R.id.dialog_uninstall);
        uninstall_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a "package:" URI, for example "package:com.example.app", which is the
                // form the system uninstall screen expects.
                Uri packageUri = Uri.parse("package:" + apkFiles.getAppPackageName());
                Intent uninstall = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                startActivity(uninstall);
            }

        });


        final Button cancel2 = properties_dialog.findViewById(R.id.dialog_app_cancel);
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button install = properties_dialog.findViewById(R.id.dialog_install);
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The APK is shared through the app's FileProvider, whose authority is this
                // package name plus ".provider", and the read-grant flag lets the installer open
                // that content URI.
                Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                String mimeType = FileManager.getMimeType(apkFiles.getFilePath());
                Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(apkFiles.getFilePath()));
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(contentUri, mimeType);
                startActivity(install);
            }
        });

    }

    /**
     * Compact variant of the property dialog: it shows only the icon and name, and adds a backup
     * button. A null model returns before any dialog is built.
     */
    public void propertyDialogC(final MediaFileListModel apkFiles) {

        if (apkFiles == null)
            return;

        final Dialog properties_dialog = new Dialog(getContext());
        properties_dialog.setCancelable(true);
        properties_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        properties_dialog.setContentView(R.layout.property_dialog_c);

        properties_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        properties_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;
        properties_dialog.show();


        // This is the installed-app button row, not the property layout; it is made visible first
        // so it stays shown when the apk type is null.
        LinearLayout app_property_layout = properties_dialog.findViewById(R.id.apps_bottom_btns);
        app_property_layout.setVisibility(View.VISIBLE);

        final LinearLayout apps_c_bottom_btns = properties_dialog.findViewById(R.id.apps_notinstalled_bottom_btns);
        // With a null apk type neither branch runs, so the not-installed row keeps whatever
        // visibility the layout file gives it.
        if (apkFiles.getApkType() != null)
            if (apkFiles.getApkType().equalsIgnoreCase("InstalledApps")) {
                apps_c_bottom_btns.setVisibility(View.GONE);
                app_property_layout.setVisibility(View.VISIBLE);
            } else {
                apps_c_bottom_btns.setVisibility(View.VISIBLE);
                app_property_layout.setVisibility(View.GONE);
            }

        final ImageView img = properties_dialog.findViewById(R.id.file_icon);
        TextView nametxt = properties_dialog.findViewById(R.id.file_name);
        img.setImageBitmap(apkFiles.getMediaBitmap());
        nametxt.setText(apkFiles.getFileName());

        final Button open_app = properties_dialog.findViewById(R.id.dialog_open);
        open_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(apkFiles.getAppPackageName());
            }
        });


        final Button backup = properties_dialog.findViewById(R.id.dialog_backup);
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy runs on the main thread before the dialog closes, so a large APK holds
                // the UI until the copy finishes.
                backupApkFile(apkFiles);
                properties_dialog.dismiss();
            }

        });

        final Button cancel2 = properties_dialog.findViewById(R.id.dialog_app_cancel);
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button install = properties_dialog.findViewById(R.id.dialog_install);
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    String mimeType = FileManager.getMimeType(apkFiles.getFilePath());
                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", new File(apkFiles.getFilePath()));
                    } else {
                        contentUri = Uri.fromFile(new File(apkFiles.getFilePath()));
                    }
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(contentUri, mimeType);
                    startActivity(install);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Copies the APK into a "FileExplorer" folder at the root of external storage, named after the
     * display name plus ".apk"; for example "Maps" becomes FileExplorer/Maps.apk. An existing file
     * of that name is truncated and overwritten. The copy moves 1024 bytes at a time until read
     * returns -1 at end of file. Any I/O error is swallowed and shows no toast, and the toast with
     * the path appears only on success.
     */
    private void backupApkFile(MediaFileListModel apkFiles) {
        try {
            File src = new File(apkFiles.getFilePath());
            File destdir = new File(Environment.getExternalStorageDirectory().toString() + "/FileExplorer");
            destdir.mkdirs();
            File dest = new File(destdir.getPath() + "/" + apkFiles.getFileName() + ".apk");
            dest.createNewFile();
            InputStream is = new FileInputStream(src);
            OutputStream os = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.close();
            Toast.makeText(getContext(), "Backup :- " + dest.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the package manager for the app's launch intent; a package with no launcher activity
     * returns null, which gives the same "Can't open app" toast as a failed start.
     */
    public void openApp(String app_package_name) {

        PackageManager pm = getContext().getPackageManager();
        try {
            final Intent appActivity = pm.getLaunchIntentForPackage(app_package_name);
            if (appActivity == null) {
                Toast.makeText(getContext(), "Can't open app", Toast.LENGTH_SHORT).show();
                return;
            }
            appActivity.addCategory(Intent.CATEGORY_LAUNCHER);
            getContext().startActivity(appActivity);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Can't open app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items left by the host or other fragments, so only this storage
        // menu shows.
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);

        // Creating files or folders makes no sense in an app list, so both items are hidden.
        menu.findItem(R.id.menu_new_file).setVisible(false);
        menu.findItem(R.id.menu_new_folder).setVisible(false);

        // Wrapping lets the icon take a tint across API levels; it is forced to black to match
        // this screen.
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.black));

        MenuItem addBlockItem = menu.findItem(R.id.menu_addblock);

        // The ad-block item is hidden for users who have bought the in-app purchase, read fresh
        // from preferences rather than from isAppPurchase.
        if ((boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false))
            addBlockItem.setVisible(false);

        //select complete view of search view
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        //listener on the searchview change text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks submit as handled, so the search view does nothing more;
                // filtering already happens as the user types.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the adapter; the adapter's filter source is the data
                // given to updateFilterData after the scan completes.
                imagesListAdapter.filter(s);
                return false;
            }
        });

    }

}
