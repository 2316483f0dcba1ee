/*
 * Lists the files in the recycle-bin folder and lets the user restore, permanently delete or
 * inspect a selection of them. Loading runs on a background AsyncTask that rebuilds
 * recycleBinData; then, on the UI thread, it sorts the list newest first and hands it to the
 * adapter. The adapter owns the selection, and this activity reflects it in the toolbar title, the
 * bottom action bar and the select-all toggle, resetting all three after every action. Restores
 * run in RestoreTask using a saved name-to-path map, and deletes are handed to DeleteService.
 * Broadcasts from these operations, received only between onResume and onPause, trigger a reload
 * through initView.
 */
package com.file.manager.filebrowser.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.file.manager.filebrowser.Adapters.RecyclerBinAdapter;
import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DeleteService;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Futils;
import com.file.manager.filebrowser.Utils.HFile;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.databinding.ActivityRecycleBinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Every action path ends by hiding selectAllLayout and bottomlayout, restoring the toolbar title
 * and showing the home arrow again, so the screen returns to browse mode.
 */
public class RecycleBinActivity extends BaseActivity {

    /**
     * Holds what the last load of the bin folder found. getRecycleBinData replaces this reference
     * rather than clearing it, and the "x / total" titles read its size as the total.
     */
    List<InternalStorageFilesModel> recycleBinData;
    RecyclerBinAdapter mediaAdapter;
    List<MediaFileListModel> prefRecycleBinData;
    ActivityRecycleBinBinding binding;
    /**
     * Mirrors whether the select-all toggle is on. It is flipped by the toggle, recomputed in
     * setSelectedData and cleared after every action.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin);
        binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The lists are created here, before initView starts the background load. This way the
        // select-all handler can read recycleBinData.size() even if the user taps before loading
        // finishes.
        recycleBinData = new ArrayList<>();
        prefRecycleBinData = new ArrayList<>();
        mediaAdapter = new RecyclerBinAdapter(this);
        initView();
    }

    /**
     * initView is also called after a delete or restore completes. Each call re-attaches the
     * adapter, starts a new load and replaces the click listeners on the same views, so calling it
     * again does not add extra handlers.
     */
    public void initView() {

        binding.recycleBinList.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleBinList.setAdapter(mediaAdapter);
        // Loading runs on the shared thread pool, so it can overlap with a load started by an
        // earlier initView call. Results show only when onPostExecute runs.
        new GetRecyleBinDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        binding.restoreLayout.setOnClickListener(view -> {
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.bottomlayout.setVisibility(View.GONE);
            binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            isSelectAll = false;
            // The selection is read from the adapter now, before the background task starts.
            // RestoreTask copies the items in its constructor, so later changes to the selection
            // do not affect what gets restored.
            new RestoreTask(mediaAdapter.getSelectedData()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        });

        binding.deleteLayout.setOnClickListener(view -> {
            // deleteFile only shows a confirmation sheet, so the bar is hidden and the title reset
            // before the user confirms or cancels.
            deleteFile();
            binding.bottomlayout.setVisibility(View.GONE);
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            isSelectAll = false;
        });
        binding.detailsLayout.setOnClickListener(view -> {
            // A single selected item gets the full details view. Any other count, including zero,
            // falls through to the combined-size dialog.
            if (mediaAdapter.getSelectedData() != null && mediaAdapter.getSelectedData().size() == 1) {
                showImageDetails();
            } else {
                showMultipleFileSize(mediaAdapter.getSelectedData());
            }
            binding.bottomlayout.setVisibility(View.GONE);
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            isSelectAll = false;
        });
        // Toggles between selecting everything and selecting nothing. The home arrow is hidden
        // while in selection mode, and the title shows "selected / total", for example "0 / 7"
        // after deselecting all of seven items.
        binding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                if (isSelectAll) {
                    binding.selectAll.setImageResource(R.drawable.ic_uncheck);
                    binding.selectTextView.setText(getString(R.string.title_select_none));
                    binding.toolbar.setTitle("0" + " / " + recycleBinData.size());
                    mediaAdapter.deSelectAllImages();
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                    binding.selectAll.setImageResource(R.drawable.ic_checked);
                    binding.selectTextView.setText(getString(R.string.title_select_all));
                    // The title is set before selectAllImages runs, so the count is read from the
                    // adapter as it stands at that moment.
                    binding.toolbar.setTitle(mediaAdapter.getSelectedData().size() + " / " + recycleBinData.size());
                    mediaAdapter.selectAllImages();
                }
            }
        });
    }

    /**
     * Runs on a background thread from GetRecyleBinDataTask. It fills a list of its own and only
     * then puts it in recycleBinData, so neither the UI nor an overlapping load sees it half-filled.
     */
    public void getRecycleBinData() {
        ArrayList<InternalStorageFilesModel> binData = new ArrayList<>();
        // load all files
        File binFolder = new File(Utils.RECYCLE_BIN_PATH);
        // listFiles returns null when the folder is missing or unreadable. The null check then
        // leaves an empty list, and the "no media" layout is shown.
        File[] listFile = binFolder.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                File svFile = new File(Environment.getExternalStorageDirectory(), "");
                // Skips an entry whose path equals the external storage root, and skips names
                // beginning with ".", so hidden files in the bin are never listed.
                if (!file.getPath().equalsIgnoreCase(svFile.getPath())) {
                    if (!file.getName().startsWith(".")) {
                        String mimeType = FileUtil.getMimeType(file.getPath());
                        InternalStorageFilesModel model = new InternalStorageFilesModel();
                        model.setFileName(file.getName());
                        model.setFilePath(file.getPath());

                        if (!file.isDirectory()) {
                            // The extension is taken from the last dot of the full path. For
                            // example, "/bin/Song.MP3" gives ".MP3", which the checks below match
                            // without regard to case.
                            int dotIndex = file.getAbsolutePath().lastIndexOf(".");
                            String extension = dotIndex > -1 ? file.getAbsolutePath().substring(dotIndex) : "";
                            if (extension.equalsIgnoreCase(".mp3") ||
                                    extension.equalsIgnoreCase(".wma") ||
                                    extension.equalsIgnoreCase(".ogg") ||
                                    extension.equalsIgnoreCase(".m4a") ||
                                    extension.equalsIgnoreCase(".m4p")) {
                                // For audio files only, the album tag is read. The retriever is
                                // released right after the read so its native resources are not
                                // held for each file in the loop.
                                MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                                try {
                                    metaRetriver.setDataSource(file.getPath());
                                    String title = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                                    metaRetriver.release();
                                    model.setAlbumName(title);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (file.isDirectory()) {
                            model.setDir(true);
                        } else {
                            model.setDir(false);
                        }
                        model.setCheckboxVisible(false);
                        model.setSelected(false);
                        model.setMineType(mimeType);
                        binData.add(model);
                    }

                }
            }

        }
        recycleBinData = binData;
    }

    /**
     * Splits the load: disk scanning in doInBackground, then sorting and view updates in
     * onPostExecute, because views may only be touched on the UI thread.
     */
    class GetRecyleBinDataTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            getRecycleBinData();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // setLastModifiedAsLength must run before the sort, because the comparator reads the
            // length values it fills in.
            setLastModifiedAsLength(recycleBinData);
            // Sorts in descending order of length, which at this point holds each file's
            // last-modified time. Timestamps 200 and 100 are therefore ordered 200 first, giving
            // newest first.
            Collections.sort(recycleBinData, new Comparator<InternalStorageFilesModel>() {
                public int compare(InternalStorageFilesModel o1, InternalStorageFilesModel o2) {
                    Double amount1 = Double.valueOf(o1.getLength());
                    Double amount2 = Double.valueOf(o2.getLength());
                    return amount2.compareTo(amount1);
                }
            });
            // With an empty bin the adapter is not given the new list, and only the empty-state
            // layout is shown.
            if (recycleBinData != null && recycleBinData.size() != 0) {
                mediaAdapter.setSearchList(recycleBinData);
                binding.noMediaLayout.setVisibility(View.GONE);
                binding.recycleBinList.setVisibility(View.VISIBLE);
            } else {
                binding.noMediaLayout.setVisibility(View.VISIBLE);
                binding.recycleBinList.setVisibility(View.GONE);
            }
            Log.e("recycleBinData ----> ", String.valueOf(recycleBinData.size()));
        }
    }

    /**
     * Enters selection mode by showing the select-all toggle with its label and the action bar.
     */
    public void selctLongPress() {
        binding.selectAllLayout.setVisibility(View.VISIBLE);
        binding.selectTextView.setVisibility(View.VISIBLE);
        binding.bottomlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Syncs the chrome with the adapter's selection. dataSize is compared with the total to decide
     * the toggle state: selecting 3 of 5 shows "3 / 5" with the toggle unchecked, and 5 of 5 shows
     * it checked with isSelectAll set to true.
     */
    public void setSelectedData(int dataSize) {

        // When the selection becomes empty while the action bar is visible, selection mode is
        // exited completely. If the bar is already hidden, nothing happens.
        if (mediaAdapter.getSelectedData().size() == 0) {
            if (binding.bottomlayout.getVisibility() == View.VISIBLE) {
                mediaAdapter.removeLongPress();
                binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                isSelectAll = false;
                binding.bottomlayout.setVisibility(View.GONE);
                binding.selectAllLayout.setVisibility(View.GONE);
                binding.selectTextView.setVisibility(View.GONE);
            }
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (dataSize != recycleBinData.size()) {
                binding.toolbar.setTitle(mediaAdapter.getSelectedData().size() + " / " + recycleBinData.size());
                binding.selectAll.setImageResource(R.drawable.ic_uncheck);
                isSelectAll = false;
            } else {
                binding.toolbar.setTitle(mediaAdapter.getSelectedData().size() + " / " + recycleBinData.size());
                binding.selectAll.setImageResource(R.drawable.ic_checked);
                isSelectAll = true;
            }
        }
    }

    /**
     * Sets each model's length field to the file's last-modified time in milliseconds. For a path
     * that no longer exists, File.lastModified returns 0, so such entries sort last.
     */
    public static void setLastModifiedAsLength(List<InternalStorageFilesModel> recycleBinData) {

        for (int i = 0; i < recycleBinData.size(); i++) {
            File file = new File(recycleBinData.get(i).getFilePath());
            recycleBinData.get(i).setLength(file.lastModified());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow goes through onBackPressed, so it leaves selection mode first
            // instead of always closing the screen.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the selected paths into listArray when the method is called. The service later
     * receives that snapshot, not the selection as it is when Delete is tapped.
     */
    public void deleteFile() {
        String[] fileDeleteArray = new String[mediaAdapter.getSelectedData().size()];
        ArrayList<String> listArray = new ArrayList<>();

        for (int i = 0; i < mediaAdapter.getSelectedData().size(); i++) {
            fileDeleteArray[i] = mediaAdapter.getSelectedData().get(i).getFilePath();
            listArray.add(mediaAdapter.getSelectedData().get(i).getFilePath());
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_delete);

        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        LinearLayout recycleBinLayout = dialog.findViewById(R.id.recycleBinLayout);
        // Hides the sheet's recycle-bin option, since the items are already in the bin and
        // deleting here is permanent.
        recycleBinLayout.setVisibility(View.GONE);

        actionDelete.setOnClickListener(view -> {

            // With an empty selection, tapping Delete does nothing and the sheet stays open.
            if (mediaAdapter.getSelectedData().size() > 0) {

                Intent i = new Intent(RecycleBinActivity.this, DeleteService.class);
                // DeleteService receives the paths under "FILE_PATHS" with MODE 0 and ServiceType
                // "show". Its progress and completion arrive later through the "DeleteCompleted"
                // broadcast.
                i.putExtra("FILE_PATHS", listArray);
                i.putExtra("MODE", 0);
                i.putExtra("ServiceType", "show");
                // From Android O, starting a service while in the background requires
                // startForegroundService. Older versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(i);
                } else {
                    startService(i);
                }

                mediaAdapter.removeLongPress();
                binding.bottomlayout.setVisibility(View.GONE);
                binding.selectAllLayout.setVisibility(View.GONE);
                binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                dialog.dismiss();
            }
        });
        actionCancel.setOnClickListener(view -> {
            mediaAdapter.removeLongPress();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * FileUtil.FileOperation decides which dialog is shown. When it is false, only the first
     * selected path goes to FileManager's details dialog; when it is true, every selected path
     * goes to the Futils property dialog. A failure in either is only logged, and the selection
     * then stays active.
     */
    public void showImageDetails() {

        ArrayList<InternalStorageFilesModel> slectedData = mediaAdapter.getSelectedData();
        try {
            if (!FileUtil.FileOperation) {
                HFile hFile = new HFile();

                hFile.setMode(HFile.LOCAL_MODE);
                // get(0) relies on the caller having checked that exactly one item is selected.
                hFile.setPath(slectedData.get(0).getFilePath());
                FileManager.showFileDetailsDialog(this, hFile);
            } else {
                Futils futils = new Futils();
                ArrayList<HFile> hFiles = new ArrayList<>();

                for (InternalStorageFilesModel model : slectedData) {
                    HFile hFile = new HFile();
                    hFile.setMode(HFile.LOCAL_MODE);

                    hFile.setPath(model.getFilePath());
                    hFiles.add(hFile);
                }
                futils.FilePropertyDialog(this, hFiles);
            }


            mediaAdapter.removeLongPress();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds up totalFolderSize for each selected path, so folders contribute their full contents.
     * For example, two files of 1,000 and 2,000 bytes show readableFileSize(3000) and the label "2
     * Files".
     */
    public void showMultipleFileSize(ArrayList<InternalStorageFilesModel> multiple_select_data) {
        Dialog dialog = new Dialog(this);
        // The dialog cannot be cancelled, so the OK button is the only way out. That button also
        // clears the adapter's selection.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mutli_image_details);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.confirmDeleteAnimation;
        final TextView txtfileSize = dialog.findViewById(R.id.fileSize);
        final TextView txtfileLength = dialog.findViewById(R.id.fileLength);
        final TextView txtActionOk = dialog.findViewById(R.id.actionOk);
        long filesize = 0;

        for (InternalStorageFilesModel model : multiple_select_data) {

            HFile hFile = new HFile();

            hFile.setMode(HFile.LOCAL_MODE);
            hFile.setPath(model.getFilePath());
            filesize += hFile.totalFolderSize();
        }

        Futils futils = new Futils();
        txtfileSize.setText(futils.readableFileSize(filesize));
        txtfileLength.setText(multiple_select_data.size() + " Files");
        txtActionOk.setOnClickListener(view -> {
            dialog.dismiss();
            mediaAdapter.removeLongPress();
        });
        dialog.show();
    }

    /**
     * Receives "DeleteCompleted" from DeleteService. A "started" extra opens a spinner unless one
     * is already showing, and a "completed" extra reloads the list and closes it. The dialog is
     * held in this receiver so that the later message can dismiss the one shown earlier.
     */
    private BroadcastReceiver DeleteCompletedBroadcast = new BroadcastReceiver() {
        ProgressDialog pr_dialog;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            if (intent.getBooleanExtra("started", false)) {
                try {
                    if (pr_dialog == null || !pr_dialog.isShowing()) {
                        pr_dialog = ProgressDialog.show(context, "Deleting", "Deleting files...", true, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (intent.getBooleanExtra("completed", false)) {
                try {
                    initView();
                } catch (Exception e) {
                }
                if (pr_dialog != null) {
                    pr_dialog.dismiss();
                }
            }
        }
    };
    /**
     * Receives "RestoreCompleted": it shows the "copy_msg" text, reloads the bin and starts the
     * media data services so the restored files appear in them.
     */
    private BroadcastReceiver RestoreCompletedBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if (intent != null) {
                if (getApplicationContext() != null) {
                    Toast.makeText(context, intent.getStringExtra("copy_msg"), Toast.LENGTH_SHORT).show();
                }
            }
            try {
                initView();
                startService();
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // The receivers are registered in onResume and removed in onPause. Broadcasts sent while
        // the screen is in the background are missed, but onResume does not reload the list on its
        // own to make up for them.
        registerReceiver(DeleteCompletedBroadcast, new IntentFilter("DeleteCompleted"));
        registerReceiver(RestoreCompletedBroadcast, new IntentFilter("RestoreCompleted"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(DeleteCompletedBroadcast);
        unregisterReceiver(RestoreCompletedBroadcast);

    }

    @Override
    public void onBackPressed() {
        // When something is selected, back only leaves selection mode, and a second back press
        // closes the screen.
        if (mediaAdapter.getSelectedData().size() != 0) {
            mediaAdapter.removeLongPress();
            binding.bottomlayout.setVisibility(View.GONE);
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.toolbar.setTitle(getString(R.string.title_recycle_bin));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else
            super.onBackPressed();
    }

    /**
     * Starts LoadDataService, VideoDataService and MusicDataService after a restore, with the same
     * foreground-service rule by API level that deleteFile uses.
     */
    public void startService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, LoadDataService.class));
            startForegroundService(new Intent(this, VideoDataService.class));
            startForegroundService(new Intent(this, MusicDataService.class));
        } else {
            startService(new Intent(this, LoadDataService.class));
            startService(new Intent(this, VideoDataService.class));
            startService(new Intent(this, MusicDataService.class));
        }
    }

    /**
     * Moves each selected item back to where it was before it entered the bin. The original paths
     * come from a JSON map kept in preferences under "recycle_bin_data", keyed by the file's name
     * inside the bin.
     */
    public class RestoreTask extends AsyncTask<Void, String, Void> {
        /**
         * The dialog is built with the activity as its context when the task object is created, so
         * the task must be created on the UI thread.
         */
        ProgressDialog progress = new ProgressDialog(RecycleBinActivity.this);

        ArrayList<InternalStorageFilesModel> restoreList = new ArrayList<>();

        Gson gson = new Gson();
        HashMap<String, String> originalPaths;

        public RestoreTask(ArrayList<InternalStorageFilesModel> selectedData) {

            for (int i = 0; i < selectedData.size(); i++) {

                // The Gson round trip produces separate model objects, so restoreList is not
                // affected by later changes the adapter makes to its own models.
                String json = gson.toJson(selectedData.get(i), InternalStorageFilesModel.class);
                restoreList.add(gson.fromJson(json, InternalStorageFilesModel.class));

            }
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            try {
                // If the preference is missing or not valid JSON, the error is only logged, and
                // originalPaths may then be null when the lookup below runs.
                originalPaths = gson.fromJson((String) PreferencesUtils.getValueFromPreference(RecycleBinActivity.this, String.class, "recycle_bin_data", ""), type);
            } catch (Exception e) {
                e.printStackTrace();
            }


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
        protected Void doInBackground(Void... voids) {
            String orgPath = null;
            for (int i = 0; i < restoreList.size(); i++) {
                File source = new File(restoreList.get(i).getFilePath());
                Log.e("old path", "" + restoreList.get(i).getFilePath());
                try {
                    // HashMap.get returns null for a name that has no saved path.
                    orgPath = originalPaths.get(source.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("orgPath", "" + orgPath);
                String parentDir;
                // With a saved path, for example "/storage/emulated/0/Pictures/a.jpg", the
                // destination is that exact path and the parent is ".../Pictures". Without one,
                // the file goes under the external storage root into the fallback folder named on
                // the next line, keeping its bin name. A missing folder is created first.
                if (!TextUtils.isEmpty(orgPath)) {
                    parentDir = new File(orgPath).getParent();
                } else {
                    parentDir = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                }
                new File(parentDir).mkdirs();

                Log.e("parentDir", "" + parentDir);

                File desination = null;
                if (orgPath != null)
                    desination = new File(orgPath);
                else
                    desination = new File(parentDir + "/" + source.getName());
                // renameTo only moves within one filesystem and returns false on failure. In that
                // case the branch below copies the file and then deletes the source.
                boolean isMoved = source.renameTo(desination);


                if (isMoved) {
                    // Tell the media scanner about the new file so that it is
                    // immediately available to the user.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DATA, desination.getPath());
                    values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, desination.lastModified());
                    getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                    Uri dirUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dirUri = FileProvider.getUriForFile(RecycleBinActivity.this, getPackageName() + ".provider", desination);
                    } else {
                        dirUri = Uri.fromFile(desination);
                    }
                    getContentResolver().notifyChange(dirUri, null);

                } else {
                    try {
                        copyFile(source, desination);

                        // Tell the media scanner about the new file so that it is
                        // immediately available to the user.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Files.FileColumns.DATA, desination.getPath());
                        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, desination.lastModified());
                        getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                        Uri dirUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            dirUri = FileProvider.getUriForFile(RecycleBinActivity.this, getPackageName() + ".provider", desination);
                        } else {
                            dirUri = Uri.fromFile(desination);
                        }
                        getContentResolver().notifyChange(dirUri, null);

                        // The source is deleted only after the copy and the MediaStore update
                        // finish without an IOException. A failed copy leaves the file in the bin.
                        source.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progress.dismiss();
            try {
                mediaAdapter.removeLongPress();
                initView();
                startService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true without copying when both paths are the same file. Otherwise it streams the
     * bytes through a 1024-byte buffer; FileOutputStream creates or truncates the destination, and
     * any IOException goes to the caller.
     */
    private boolean copyFile(File source, File destination) throws IOException {
        if (source.getAbsolutePath().equals(destination.getAbsolutePath()))
            return true;
        FileInputStream fileInputStream = new FileInputStream(source);
        FileOutputStream fileOutputStream = new FileOutputStream(destination);
        int read = 0;
        byte[] bytes = new byte[1024];
        // read returns -1 at end of stream, which stops the loop. Each chunk writes only the
        // number of bytes actually read, so a final partial buffer is not padded.
        while ((read = fileInputStream.read(bytes)) > 0) {
            fileOutputStream.write(bytes, 0, read);
        }
        fileInputStream.close();
        fileOutputStream.close();
        return true;
    }
}
