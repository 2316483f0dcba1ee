/*
 * Lists the device's installed apps and lets the user open, uninstall, install or back up an APK
 * from a details dialog. onCreate reads the ad and purchase preferences, onCreateView inflates the
 * binding, and onActivityCreated then calls initView and loadBanner. initView calls loadApk, which
 * hands the loading to LoadFiles with the "InstalledApps" type. When loading completes, a callback
 * refills apkList, the list shared with the adapter. A row tap opens one of two dialogs depending
 * on a static flag, and the search box in the options menu filters the adapter.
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

import androidx.annotation.Nullable;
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

public class InstalledAppFragment extends Fragment {

    /**
     * Assigned in onCreateView; initView and loadBanner both read it, so they can only run once
     * the view has been inflated.
     */
    FragmentApkBinding binding;
    ImagesListAdapter imagesListAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so the completion callback
     * changes it in place and the click handler indexes into it by position.
     */
    ArrayList<MediaFileListModel> apkList;
    LoadAds loadAds ;
    /**
     * Set to true once the loader's completion callback has filled apkList.
     */
    boolean loadCompleted;
    /**
     * Read once in onCreate from "PREF_IN_APP" (default false); when true, loadBanner shows no
     * banner.
     */
    boolean isAppPurchase = false;
    /**
     * Starts as "admob" and is replaced in onCreate by the stored preference; loadBanner compares
     * it case-insensitively against the ad platform keys.
     */
    public String showPlateformAd = "admob";

    public InstalledAppFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the adapter and the load callback refer to this one
        // list.
        apkList = new ArrayList();
        loadAds = LoadAds.getInstance(getContext());
        showPlateformAd = PreferencesUtils.getShowPlateformAd(getContext());
        isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        // Without this call the framework never invokes onCreateOptionsMenu, and the search box
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apk, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first, and both calls rely on the binding from onCreateView.
        initView();
        loadBanner();
    }

    public void loadBanner() {
        // At most one banner is loaded; a stored key that matches none of the three constants
        // shows no banner at all.
        if (!isAppPurchase) {
            if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                loadAds.loadAdaptiveBanner(getContext(), binding.adViewContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                loadAds.loadFacebookBannerAd(binding.bannerContainer);
            } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                loadAds.loadAppNextBannerAd(binding.appNextBanner);
            }
        }
    }

    public void initView() {
        // Starts the load and registers the completion callback that fills apkList.
        loadApk();
        binding.recyclerViewImagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the shared apkList and the "Apk" type string, the same type that
        // loadApk asks LoadFiles for.
        imagesListAdapter = new ImagesListAdapter(apkList, "Apk", getContext());
        binding.recyclerViewImagesList.setAdapter(imagesListAdapter);
        // Turns off the RecyclerView's own nested scrolling.
        binding.recyclerViewImagesList.setNestedScrollingEnabled(false);
        // The touch listener is built with the application context and reports taps as adapter
        // positions.
        binding.recyclerViewImagesList.addOnItemTouchListener(new RecyclerTouchListener(AppController.getInstance().getApplicationContext(), binding.recyclerViewImagesList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position is used directly as an index into apkList.
                MediaFileListModel apkFiles = apkList.get(position);
                // The static FileUtil.FileOperation flag picks the full dialog (version, size,
                // package, uninstall) when true, and the compact dialog with a backup button when
                // false.
                if (FileUtil.FileOperation){
                    propertyDialog(apkFiles);
                }else {
                    propertyDialogC(apkFiles);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void loadApk() {
        LoadFiles loadFiles = new LoadFiles(getContext());
        loadFiles.setImageParams("", binding.recyclerViewImagesList,
                binding.noMediaLayout, imagesListAdapter);
        // The same "InstalledApps" string is compared against getApkType in both dialogs to decide
        // which button row to show.
        loadFiles.setApkListType("InstalledApps");
        loadFiles.getFileList("Apk");
        loadFiles.setLoadCompletedListener(new LoadFiles.LoadCompletedListener() {
            @Override
            public void onLoadCompleted(ArrayList<MediaFileListModel> loadedFiles) {
                // Clearing and then adding in place keeps the adapter's reference valid, and a
                // repeated load replaces the entries instead of appending to them.
                apkList.clear();
                apkList.addAll(loadedFiles);
                apkList.size();
                imagesListAdapter.notifyDataSetChanged();
                if (apkList != null) {
                    // The filter data also gets the full loaded set, so later searches filter over
                    // every app rather than the current view.
                    imagesListAdapter.updateFilterData(loadedFiles);
                }
                loadCompleted = true;
            }
        });

    }

    /**
     * Builds the full details dialog: icon, name, version name, size and package name, plus two
     * button rows of which only one is visible.
     */
    public void propertyDialog(final MediaFileListModel apkFiles) {

        final Dialog properties_dialog = new Dialog(getContext());
        properties_dialog.setCancelable(true);
        properties_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        properties_dialog.setContentView(R.layout.property_dialog);
        // A transparent window background lets the layout's own background and shape show without
        // the default dialog frame.
        properties_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        properties_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        // The views below are looked up from the dialog's content after it is shown, and their
        // listeners are attached after that.
        properties_dialog.show();

        final LinearLayout app_property_linearLayout = properties_dialog.findViewById(R.id.app_property_layout);
        app_property_linearLayout.setVisibility(View.VISIBLE);

        final LinearLayout installedApp = properties_dialog.findViewById(R.id.apps_bottom_btns);
        installedApp.setVisibility(View.VISIBLE);

        final LinearLayout not_installedApp = properties_dialog.findViewById(R.id.apps_notinstalled_bottom_btns);

        // Installed apps get the open/uninstall row; any other type gets the close/install row.
        if (apkFiles.getApkType().equalsIgnoreCase("InstalledApps")) {
            not_installedApp.setVisibility(View.GONE);
            installedApp.setVisibility(View.VISIBLE);
        } else {
            not_installedApp.setVisibility(View.VISIBLE);
            installedApp.setVisibility(View.GONE);
        }

        final ImageView model_fileImage = properties_dialog.findViewById(R.id.file_icon);
        final TextView model_fileName = properties_dialog.findViewById(R.id.file_name);
        final TextView model_fileVersionCode = properties_dialog.findViewById(R.id.versionCode);
        final TextView model_fileSize = properties_dialog.findViewById(R.id.filesize);
        final TextView model_filePackageName = properties_dialog.findViewById(R.id.packagename);

        model_fileImage.setImageBitmap(apkFiles.getMediaBitmap());
        model_fileName.setText(apkFiles.getFileName());
        model_fileVersionCode.setText(apkFiles.getAppVersionName());
        model_fileSize.setText(apkFiles.getFileSize());
        model_filePackageName.setText(apkFiles.getAppPackageName());

        final Button cancel = properties_dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button open = properties_dialog.findViewById(R.id.dialog_open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = apkFiles.getAppPackageName();
                // Launches the app through its package name; see openApp.
                openApp(appPackageName);
            }
        });


        final Button uninstall = properties_dialog.findViewById(R.id.dialog_uninstall);
        uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a "package:" URI, e.g. "package:com.example.app", which
                // ACTION_UNINSTALL_PACKAGE needs to pick the app; the system then asks the user to
                // confirm.
                Uri packageUri = Uri.parse("package:" + apkFiles.getAppPackageName());
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                startActivity(uninstallIntent);
            }
        });

        //-------not installed apk dialog buttons----------------------------------------------------------

        final Button closeButton = properties_dialog.findViewById(R.id.dialog_app_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button installButton = properties_dialog.findViewById(R.id.dialog_install);
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                String mimetype = FileManager.getMimeType(apkFiles.getFilePath());
                // The FileProvider authority is the app's package name plus ".provider", and it
                // must match the provider declared in the manifest for getUriForFile to succeed.
                Uri uriFileExternal = FileProvider.getUriForFile(getContext(), getContext().getPackageName()+".provider",
                        new File(apkFiles.getFilePath()));

                // setFlags replaces any existing flags with only the read grant, which lets the
                // installer open the content URI.
                promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.setDataAndType(uriFileExternal, mimetype);
                startActivity(promptInstall);
            }
        });
    }

    /**
     * Compact version of the details dialog: it shows only the icon and name and adds a backup
     * button; a null model returns before any dialog is built.
     */
    public void propertyDialogC(MediaFileListModel apkFiles) {
        if (apkFiles == null){
            return;
        }
        final Dialog properties_dialog = new Dialog(getContext());
        properties_dialog.setCancelable(true);
        properties_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        properties_dialog.setContentView(R.layout.property_dialog_c);
        properties_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        properties_dialog.getWindow().getAttributes().windowAnimations = R.style.confirmDeleteAnimation;

        properties_dialog.show();

        final LinearLayout installedApp = properties_dialog.findViewById(R.id.apps_bottom_btns);
        installedApp.setVisibility(View.VISIBLE);


        final LinearLayout not_installedApp = properties_dialog.findViewById(R.id.apps_notinstalled_bottom_btns);

        // When the type is null, neither branch runs, so the installed row stays visible as set
        // above and the other row keeps its layout default.
        if (apkFiles.getApkType() != null) {
            if (apkFiles.getApkType().equalsIgnoreCase("InstalledApps")) {
                not_installedApp.setVisibility(View.GONE);
                installedApp.setVisibility(View.VISIBLE);
            } else {
                not_installedApp.setVisibility(View.VISIBLE);
                installedApp.setVisibility(View.GONE);
            }
        }

        final ImageView model_fileImage = properties_dialog.findViewById(R.id.file_icon);
        final TextView model_fileName = properties_dialog.findViewById(R.id.file_name);

        model_fileImage.setImageBitmap(apkFiles.getMediaBitmap());
        model_fileName.setText(apkFiles.getFileName());

        final Button open = properties_dialog.findViewById(R.id.dialog_open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = apkFiles.getAppPackageName(); // package name of the app
                openApp(appPackageName);
            }
        });

//-------backup apk dialog button----------------------------------------------------------

        final Button backUp = properties_dialog.findViewById(R.id.dialog_backup);
        backUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after the copy whether or not the backup
                // succeeded.
                backupApkFile(apkFiles);
                properties_dialog.dismiss();
            }
        });

//-------not installed apk dialog buttons----------------------------------------------------------

        final Button closeButton = properties_dialog.findViewById(R.id.dialog_app_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                properties_dialog.dismiss();
            }
        });

        final Button installButton = properties_dialog.findViewById(R.id.dialog_install);
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Any exception from building the URI or starting the installer is caught here, so
                // a failed tap leaves the dialog open and shows no message.
                try {
                    Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    String mimetype = FileManager.getMimeType(apkFiles.getFilePath());


                    Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName()
                                    + ".provider", new File(apkFiles.getFilePath()))
                            : Uri.fromFile(new File(apkFiles.getFilePath()));
                    Uri uriFileExternal = contentUri;

                    promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    promptInstall.setDataAndType(uriFileExternal, mimetype);
                    startActivity(promptInstall);

                }catch (Exception e){

                }
            }
        });
    }

    //------------backup Apk--------------------------------------------------------------

    private void backupApkFile(MediaFileListModel apkFiles) {
        // Copies the APK into a "FileExplorer" folder under the external storage root and names it
        // with the model's file name plus ".apk"; for example a name of "Maps" gives
        // ".../FileExplorer/Maps.apk".
        try {

            InputStream in = null;
            OutputStream out = null;

            File file = new File(apkFiles.getFilePath());
            File sourceLocation = file;
            File directory = new File(Environment.getExternalStorageDirectory().toString() + "/FileExplorer");
            // mkdirs does nothing when the folder already exists.
            directory.mkdirs();
            File targetLocation = new File(directory.getPath(), apkFiles.getFileName() + ".apk");
            // If the file already exists, createNewFile leaves it alone and FileOutputStream
            // truncates it, so an earlier backup with the same name is overwritten.
            targetLocation.createNewFile();
            in = new FileInputStream(sourceLocation);
            out = new FileOutputStream(targetLocation);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; only len bytes are written,
            // so the last partial chunk of a 1024-byte buffer is copied exactly.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

            // The toast with the target path appears only after the whole copy and both closes
            // have succeeded.
            Toast.makeText(getContext(), "Backup :- " + targetLocation.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {

        }
    }

    //------------open app--------------------------------------------------------------

    public void openApp(String appPackageName) {
        // openApp is shared by the open buttons of both dialogs.
        PackageManager manager = getContext().getPackageManager();
        try {

            // getLaunchIntentForPackage returns null when the package has no launcher activity or
            // is not installed, and that case shows the same toast as a failure.
            Intent i = manager.getLaunchIntentForPackage(appPackageName);
            if (i == null) {
                Toast.makeText(getContext(), "Can't open app", Toast.LENGTH_SHORT).show();
                return;
            }
            // Adds the launcher category to the returned intent before starting it.
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            getContext().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Can't open app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first stops items added earlier by the activity or another fragment from
        // appearing twice next to storage_menu's items.
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);
        // The new-file and new-folder actions do not apply to an app list, so they are hidden.
        menu.findItem(R.id.menu_new_file).setVisible(false);
        menu.findItem(R.id.menu_new_folder).setVisible(false);
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        // Wraps the search icon so the black tint can be applied to it.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.black));
        MenuItem menuItem = menu.findItem(R.id.menu_addblock);
        // Read again each time the menu is built, so a purchase made after onCreate still hides
        // the ad-block item.
        boolean isAppPurchase = (boolean) PreferencesUtils.getValueFromPreference(getContext(), Boolean.class, "PREF_IN_APP", false);
        if (isAppPurchase) {
            menuItem.setVisible(false);
        }

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change to the text filters the adapter immediately; submit returns true
                // and does nothing more, because filtering has already happened while typing.
                imagesListAdapter.filter(newText);
                return false;
            }
        });
    }
}
