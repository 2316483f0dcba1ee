/*
 * Keeps the user's SMB connections as a JSON list of string maps in shared preferences and shows
 * each one on two lines: the title and a path without credentials. The connections field is the
 * one list that the adapter, the tap handlers and save all share; save writes it back and
 * refreshes the view. A tap passes the saved entry to the host activity, which must implement
 * SmbConnectionListener. A long press offers edit, which rewrites the same map, or delete, which
 * removes it, saves and tells the activity. The add button opens the same dialog with no entry.
 */
package com.file.manager.filebrowser.Fragments.NetworkFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved LAN (SMB) connections. A connection is a host as the user types it (an address, with
 * a port and a share where needed), a user and a password; opening one hands its smb:// path to
 * the host screen. A long press edits or deletes it.
 */
public class LanComputers extends Fragment {
    /**
     * Preference key of the JSON list, stored under Constants.SHARED_PREFS.
     */
    private static final String KEY = "connections";
    private final List<Map<String, String>> connections = new ArrayList<>();
    private SimpleAdapter adapter;

    public interface SmbConnectionListener {
        void addConnection(boolean edit, String oldTitle, String path, String accessIntent, String password);

        void deleteConnection(String title, String path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan, container, false);
        AppController.getInstance().setButtonBackPressed((keycode, event) -> {
            if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
                ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
            }
        });
        // Saved entries are appended to this list in place, because the adapter is built on the
        // same object.
        connections.addAll(load());
        ListView list = view.findViewById(R.id.connectionList);
        // The two columns map title and shown onto the two text lines, so the path that carries
        // the password is not displayed.
        adapter = new SimpleAdapter(getContext(), connections, android.R.layout.simple_list_item_2,
                new String[]{"title", "shown"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.noMediaLayout));
        list.setOnItemClickListener((parent, item, position, id) -> {
            // The user value goes in as the fourth argument of addConnection, with edit false. The
            // cast fails unless the activity implements SmbConnectionListener.
            Map<String, String> connection = connections.get(position);
            ((SmbConnectionListener) getActivity()).addConnection(false, connection.get("title"), connection.get("path"),
                    connection.get("user"), connection.get("password"));
        });
        list.setOnItemLongClickListener((parent, item, position, id) -> {
            new AlertDialog.Builder(getContext()).setTitle(connections.get(position).get("title"))
                    .setItems(new String[]{"Edit", "Delete"}, (dialog, which) -> {
                        // Item 0 is Edit and item 1 is Delete, in the order of the items array.
                        if (which == 0) {
                            showConnectionDialog(connections.get(position));
                        } else {
                            // The entry is removed and saved before the activity is told, so the
                            // stored list already lacks it.
                            Map<String, String> connection = connections.remove(position);
                            save();
                            ((SmbConnectionListener) getActivity()).deleteConnection(connection.get("title"), connection.get("path"));
                        }
                    }).show();
            return true;
        });
        view.findViewById(R.id.addConnection).setOnClickListener(v -> showConnectionDialog(null));
        return view;
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(Constants.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    private List<Map<String, String>> load() {
        // Gson returns null for the empty default string, so a first run yields a new empty list.
        List<Map<String, String>> saved = new Gson().fromJson(preferences().getString(KEY, ""),
                new TypeToken<List<HashMap<String, String>>>() {
                }.getType());
        return saved == null ? new ArrayList<>() : saved;
    }

    private void save() {
        // apply writes in the background; the adapter is refreshed at once because it reads this
        // same list.
        preferences().edit().putString(KEY, new Gson().toJson(connections)).apply();
        adapter.notifyDataSetChanged();
    }

    /** The smb:// path of a host as typed, with the user's credentials when there is a user. */
    static String smbPath(String host, String user, String password) {
        String credentials = user.isEmpty() ? "" : user + ":" + password + "@";
        // A trailing slash is added only when missing, so "h/" and "h" both end in exactly one
        // slash.
        return "smb://" + credentials + host + (host.endsWith("/") ? "" : "/");
    }

    /** Adds a connection, or edits the given one. */
    private void showConnectionDialog(Map<String, String> old) {
        View form = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lan_connection, null);
        EditText host = form.findViewById(R.id.host);
        EditText user = form.findViewById(R.id.username);
        EditText password = form.findViewById(R.id.password);
        if (old != null) {
            host.setText(old.get("title"));
            user.setText(old.get("user"));
            password.setText(old.get("password"));
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(old == null ? "Add connection" : "Edit connection")
                .setView(form).setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.save, null).show();
        // The positive button was given a null listener and gets this one after show, so this
        // handler decides when to dismiss. AlertDialog's own handling would close the dialog on
        // any click, even with an empty host.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String typed = host.getText().toString().trim();
            if (typed.isEmpty()) {
                Toast.makeText(getContext(), "Enter the host", Toast.LENGTH_SHORT).show();
                return;
            }
            // When editing, old is the map already in connections, so changing it in place updates
            // the list without adding an entry.
            Map<String, String> connection = old == null ? new HashMap<>() : old;
            connection.put("title", typed);
            connection.put("user", user.getText().toString().trim());
            // The password is not trimmed, unlike host and user, so spaces in it are kept.
            connection.put("password", password.getText().toString());
            connection.put("path", smbPath(typed, connection.get("user"), connection.get("password")));
            // The displayed line uses a path with no user or password.
            connection.put("shown", smbPath(typed, "", ""));
            if (old == null) {
                connections.add(connection);
            }
            save();
            dialog.dismiss();
        });
    }
}
