/*
 * Search screen that finds files and folders by name under external storage. onCreate starts
 * GetSearchTask, which walks the storage tree on a background thread and appends every non-hidden
 * entry to searchList. Meanwhile each keystroke runs setFilter over whatever has been collected so
 * far, and when the walk ends the current text is filtered once more. Tapping a result opens a
 * file through OpenFiles; a folder instead hides the list and shows InternalStorageTabFragment in
 * the container, and OnFragmentChange brings the list back. Back keys go to the static
 * buttonBackPressListener when one is set; otherwise the activity closes.
 */
package com.file.manager.filebrowser.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.file.manager.filebrowser.Adapters.SearchAdapter;
import com.file.manager.filebrowser.FileOperation.FileManager;
import com.file.manager.filebrowser.Fragments.StorageFragment.InternalStorageTabFragment;
import com.file.manager.filebrowser.Fragments.StorageFragment.OpenFiles;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.RecyclerTouchListener;
import com.file.manager.filebrowser.databinding.ActivitySearchBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements FragmentChange {
    ActivitySearchBinding binding;
    /**
     * Set once a fragment change is reported; from then on onPrepareOptionsMenu hides the toolbar
     * items.
     */
    boolean isHideOptionMenu = false;
    SearchAdapter searchAdapter;
    /**
     * Every entry found by the scan, unfiltered; written by the background task and read by the UI
     * thread at the same time.
     */
    List<InternalStorageFilesModel> searchList;
    /**
     * Holds the latest non-empty filter result and is replaced on each match.
     */
    ArrayList<InternalStorageFilesModel> recentList;
    FileManager fileManager;
    /**
     * Static, so one listener is shared by every instance; when set it takes over key handling in
     * onKeyDown.
     */
    public static ButtonBackPressListenerSearch buttonBackPressListener;
    boolean isDarkTheme;
    private OpenFiles openFiles;
    String rootPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        // Only the text colour depends on the theme; the background tint and hint colour are the
        // same grey in both branches.
        isDarkTheme = ATEUtil.getATEKey(this).equals("dark_theme");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        openFiles = new OpenFiles(this);
        searchAdapter = new SearchAdapter(this);
        searchAdapter.setViewType(SearchAdapter.SEARCH_TYPE_STRING);
        // Filled by the storage scan while the text box reads it.
        searchList = Collections.synchronizedList(new ArrayList<>());
        recentList = new ArrayList<>();
        fileManager = new FileManager();
        rootPath = Environment.getExternalStorageDirectory().toString();

        // mutate() gives this view its own copy of the background, so the colour filter does not
        // tint other views that share the drawable.
        LayerDrawable drawable = (LayerDrawable) binding.searchText.getBackground().mutate();
        if (isDarkTheme) {
            drawable.setColorFilter(getResources().getColor(R.color.md_grey_400), PorterDuff.Mode.SRC_IN);
            binding.searchText.setTextColor(getResources().getColor(R.color.white));
            binding.searchText.setHintTextColor(getResources().getColor(R.color.md_grey_400));
        } else {
            drawable.setColorFilter(getResources().getColor(R.color.md_grey_400), PorterDuff.Mode.SRC_IN);
            binding.searchText.setTextColor(getResources().getColor(R.color.black));
            binding.searchText.setHintTextColor(getResources().getColor(R.color.md_grey_400));
        }

        // The scan starts before the text listener exists; text typed before the scan ends is
        // matched against a partial list, and onPostExecute filters again.
        new GetSearchTask().execute();
        initView();
        binding.searchText.requestFocus();
    }

    public void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(searchAdapter);

        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchList.addOnItemTouchListener(new RecyclerTouchListener(AppController.getInstance().getApplicationContext(), binding.searchList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Negative positions are ignored; the item comes from the adapter's current list,
                // which is the filtered list on screen.
                if (position > -1) {
                    InternalStorageFilesModel searchFilesModel = searchAdapter.getSearchList().get(position);
                    openFile(searchFilesModel.getFilePath());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Case-insensitive substring match of the typed text against each file name. For example,
     * "Doc" matches "MyDocs.txt" because both become "doc" and "mydocs.txt". Empty text, an empty
     * scan list or no matches all show the no-media view; the adapter keeps its old list then,
     * only hidden.
     */
    private void setFilter(String searchText) {
        if (!searchText.isEmpty()) {
            ArrayList<InternalStorageFilesModel> filterList = new ArrayList<>();
            if (searchList.size() != 0) {
                // The loop reads by index while the scan may still be appending, and size() is
                // read again on each pass, so entries added during the loop are included.
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i) != null && searchList.get(i).getFileName().toLowerCase().contains(searchText.toLowerCase())) {
                        filterList.add(searchList.get(i));
                    }
                }
                if (filterList.size() != 0) {
                    recentList.clear();
                    for (int j = 0; j < filterList.size(); j++) {
                        InternalStorageFilesModel filesModel = filterList.get(j);
                        recentList.add(filesModel);
                    }
                    searchAdapter.setSearchList(filterList);
                    binding.searchList.setVisibility(View.VISIBLE);
                    binding.noMediaLayout.setVisibility(View.GONE);
                } else {
                    binding.noMediaLayout.setVisibility(View.VISIBLE);
                    binding.searchList.setVisibility(View.GONE);
                }
            } else {
                binding.noMediaLayout.setVisibility(View.VISIBLE);
                binding.searchList.setVisibility(View.GONE);
            }
        } else {
            binding.noMediaLayout.setVisibility(View.VISIBLE);
            binding.searchList.setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first walk in which each entry is added before its folder is entered, so a parent
     * always comes before its children in searchList. listFiles() returns null for a path it
     * cannot list, which ends that branch.
     */
    private void getSearchList(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Skips any child whose path equals the external storage root, compared ignoring
                // case.
                File storageRoot = new File(Environment.getExternalStorageDirectory(), "");
                if (!f.getPath().equalsIgnoreCase(storageRoot.getPath())) {
                    // Names starting with a dot are skipped, and hidden folders are never entered,
                    // so nothing inside them is listed.
                    if (!f.getName().startsWith(".")) {
                        String mimeType = FileUtil.getMimeType(f.getPath());
                        InternalStorageFilesModel searchFilesModel = new InternalStorageFilesModel();
                        searchFilesModel.setFileName(f.getName());
                        searchFilesModel.setFilePath(f.getPath());
                        if (f.isDirectory()) searchFilesModel.setDir(true);
                        else
                            searchFilesModel.setDir(false);
                        searchFilesModel.setCheckboxVisible(false);
                        searchFilesModel.setSelected(false);
                        searchFilesModel.setMineType(mimeType);
                        searchList.add(searchFilesModel);
                        if (f.isDirectory())
                            getSearchList(f.getAbsoluteFile());
                    }
                }
            }
        }
    }

    /**
     * Runs the whole scan off the UI thread; it returns nothing because searchList itself is the
     * output.
     */
    class GetSearchTask extends AsyncTask<String, Integer, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(String... strings) {
            getSearchList(new File(rootPath));
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after the scan, so text typed earlier is now matched against
            // the full list.
            setFilter(binding.searchText.getText().toString());
        }
    }

    /**
     * Undoes what openFile does for a folder: the list and search box return and the fragment
     * container is hidden.
     */
    @Override
    public void OnFragmentChange(int position, String title) {
        isHideOptionMenu = true;
        invalidateOptionsMenu();
        binding.searchList.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
        binding.searchText.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden in both cases. A folder is shown in place by a fragment given Path
     * "Search" and its FullPath, and it is added to the back stack.
     */
    private void openFile(String path) {
        hideKeyboard(this);
        File file = new File(path);
        if (file.isFile()) {
            openFiles.open(path);
        } else {
            binding.searchList.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            binding.searchText.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putString("Path", "Search");
            bundle.putString("FullPath", path);
            InternalStorageTabFragment detailFragment = new InternalStorageTabFragment();
            detailFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment).addToBackStack(null).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the menu and adds nothing, so this activity puts no items of its own on the
        // toolbar.
        menu.clear();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item is checked as the sign that the full menu exists; the other six items
        // are then looked up without checks.
        if (menu.findItem(R.id.search) != null && isHideOptionMenu) {
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.menu_new_file).setVisible(false);
            menu.findItem(R.id.menu_new_folder).setVisible(false);
            menu.findItem(R.id.change_layout).setVisible(false);
            menu.findItem(R.id.menu_sort_by).setVisible(false);
            menu.findItem(R.id.menu_view).setVisible(false);
            menu.findItem(R.id.menu_filter).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a listener set, every key, not only back, is passed on and the activity stays open;
        // without one, back finishes it. super runs in both cases.
        if (buttonBackPressListener != null) {
            buttonBackPressListener.onButtonBackPressedSearch(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so back does nothing here; back is handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {
    }

    public interface ButtonBackPressListenerSearch {
        void onButtonBackPressedSearch(int keyBack, KeyEvent event);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
