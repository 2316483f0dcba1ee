/*
 * Shows one kind of file as a searchable list, or, for "Apk", a two-tab pager of app lists. On the
 * list path, type and sub go to a LoadFiles scan. The scan fills the shared files list through its
 * completion listener and shows either the list or the empty layout. The same files list backs the
 * adapter and the tap handler, so positions line up. A tap opens the file, or for "Zip" goes to
 * the extract listener when one is set; the search box filters the adapter as the text changes,
 * and back returns Home.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.file.manager.filebrowser.Adapters.ApkPagerAdapter;
import com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter.ImagesListAdapter;
import com.file.manager.filebrowser.Fragments.StorageFragment.OpenFiles;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.RecyclerTouchListener;
import com.file.manager.filebrowser.databinding.FragmentApkBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * A list of one kind of file: documents ("Doc"), archives ("Zip", a tap hands the archive to the
 * listener that opens it), images of the gallery ("Gallery", by sub-folder), or for "Apk" the
 * installed apps and APK files in two tabs. A tap on a document or image opens it.
 */
public class AllFileTypeFragment extends Fragment {
    /**
     * Filled only by the load-completed callback, which clears and refills it in place so the tap
     * handler keeps reading the same list object.
     */
    private final ArrayList<MediaFileListModel> files = new ArrayList<>();
    /**
     * Set by the host before taps arrive; while it is null, archives open like any other file.
     */
    private OpenExtractFileListner openExtractFileListner;
    private ImagesListAdapter adapter;

    public interface OpenExtractFileListner {
        void openExtractFile(String path);
    }

    /**
     * Both arguments are read back in onCreateView. sub only matters for the gallery scan, where a
     * null sub selects the images outside the camera folder.
     */
    public static AllFileTypeFragment newInstance(String type, String sub) {
        AllFileTypeFragment fragment = new AllFileTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("sub", sub);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOpenExtractFileListner(OpenExtractFileListner openExtractFileListner) {
        this.openExtractFileListner = openExtractFileListner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String type = getArguments().getString("type");
        // Back goes to the Home fragment, and only when the activity implements FragmentChange.
        AppController.getInstance().setButtonBackPressed((keycode, event) -> {
            if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
                ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
            }
        });
        // The Apk branch returns before the options menu is enabled and before the adapter is
        // built, so neither search nor the adapter field is used for it.
        if ("Apk".equals(type)) {
            View view = inflater.inflate(R.layout.fragment_storage_main, container, false);
            ViewPager viewPager = view.findViewById(R.id.viewPager);
            viewPager.setAdapter(new ApkPagerAdapter(getChildFragmentManager()));
            ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
            return view;
        }
        setHasOptionsMenu(true);
        FragmentApkBinding binding = FragmentApkBinding.inflate(inflater, container, false);
        adapter = new ImagesListAdapter(files, type, getContext());
        binding.recyclerViewImagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewImagesList.setAdapter(adapter);
        binding.recyclerViewImagesList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), binding.recyclerViewImagesList,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // A negative position is dropped before it can index files.
                        if (position < 0) {
                            return;
                        }
                        String path = files.get(position).getFilePath();
                        // Zip taps go to the extract listener; every other type, and Zip with no
                        // listener, opens the path through OpenFiles.
                        if ("Zip".equals(type) && openExtractFileListner != null) {
                            openExtractFileListner.openExtractFile(path);
                        } else {
                            new OpenFiles(getActivity()).open(path);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
        LoadFiles loadFiles = new LoadFiles(getContext());
        // setImageParams keeps only the RecyclerView and the empty layout; the path and adapter
        // arguments are passed but not stored.
        loadFiles.setImageParams("", binding.recyclerViewImagesList, binding.noMediaLayout, adapter);
        loadFiles.setGallerySub(getArguments().getString("sub"));
        // The listener is set after the scan starts, and it still catches the result. The result
        // is posted to the main thread, which is running this method, so the posted callback
        // cannot run before onCreateView returns.
        loadFiles.getFileList(type);
        loadFiles.setLoadCompletedListener(found -> {
            files.clear();
            files.addAll(found);
            adapter.updateFilterData(found);
            adapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the menu first so only the storage menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.storage_menu, menu);
        // These six items of the storage menu are hidden here; search stays visible.
        for (int id : new int[]{R.id.menu_new_file, R.id.menu_new_folder, R.id.menu_addblock, R.id.menu_sort_by, R.id.menu_view, R.id.menu_filter}) {
            menu.findItem(id).setVisible(false);
        }
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters the same way as typing.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // adapter is set here, because the menu is enabled only on the list path and text
                // changes come after the view is built.
                adapter.filter(text);
                return true;
            }
        });
    }
}
