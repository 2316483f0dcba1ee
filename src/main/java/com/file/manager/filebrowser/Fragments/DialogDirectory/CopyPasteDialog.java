/*
 * Lets the user walk the storage folder tree and pick a target for copying or moving. current
 * starts at the external storage root. show refreshes the path label and the folder list for
 * current, and each tap on a row moves current into that folder or up one level and runs show
 * again. Paste hands current's path to the Handler when it holds a selection, and Cancel asks it
 * to drop the selection.
 */
package com.file.manager.filebrowser.Fragments.DialogDirectory;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.file.manager.filebrowser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Folder picker for copy and move: browses the folders of the storage and hands the chosen one to
 * the handler that holds the selection.
 */
public class CopyPasteDialog extends DialogFragment {
    private static final String UP = "..";
    /**
     * Must be set before a button is tapped; both buttons call it with no null check.
     */
    private Handler handler;
    private boolean isMainActivity;
    /**
     * Also the top of the walk: the list offers no way above this folder.
     */
    private File current = Environment.getExternalStorageDirectory();

    /**
     * A screen with files selected to copy or move.
     */
    public interface Handler {
        void copyFileMultiSelect(String path);

        boolean hasMultiSelectData();

        void killMultiSelect(boolean b);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setIsMainActivity(boolean isMainActivity) {
        this.isMainActivity = isMainActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_copy_paste, container, false);
        TextView path = view.findViewById(R.id.pathLable);
        ListView folders = view.findViewById(R.id.folderList);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        folders.setAdapter(adapter);
        Runnable show = () -> {
            path.setText(current.getPath());
            adapter.clear();
            // The up row is left out at the root, so current never climbs above storage.
            if (!current.equals(Environment.getExternalStorageDirectory())) {
                adapter.add(UP);
            }
            adapter.addAll(folderNames(current));
        };
        show.run();
        folders.setOnItemClickListener((parent, item, position, id) -> {
            String name = adapter.getItem(position);
            // No real folder can be listed as "..", since names starting with a dot are left out,
            // so the up row can't clash with one.
            current = UP.equals(name) ? current.getParentFile() : new File(current, name);
            show.run();
        });
        view.findViewById(R.id.actionCancel).setOnClickListener(v -> {
            handler.killMultiSelect(true);
            dismiss();
        });
        view.findViewById(R.id.actionPaste).setOnClickListener(v -> {
            // With no selection to paste, the handler is told to end selecting with false; the
            // dialog closes either way.
            if (handler.hasMultiSelectData()) {
                handler.copyFileMultiSelect(current.getPath());
            } else {
                handler.killMultiSelect(false);
            }
            dismiss();
        });
        return view;
    }

    static List<String> folderNames(File folder) {
        List<String> names = new ArrayList<>();
        // listFiles gives null for a folder that is unreadable or gone, which shows as an empty
        // list.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    names.add(file.getName());
                }
            }
        }
        // Case is ignored, so "docs" sorts between "DCIM" and "Download".
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
