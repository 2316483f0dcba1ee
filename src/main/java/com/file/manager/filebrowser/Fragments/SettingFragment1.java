/*
 * Settings screen with a theme switch and a picker for the FTP share folder. Flipping the switch
 * saves the choice and restarts MainActivity. The folder row opens CopyPasteDialog with this
 * fragment as its handler. The chosen path comes back through copyFileMultiSelect, which stores it
 * under pref_ftp_path and updates the row.
 */
package com.file.manager.filebrowser.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Fragments.DialogDirectory.CopyPasteDialog;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.PreferencesUtils;

/**
 * Settings: the dark or light theme, and the folder the FTP server shares; back returns Home.
 */
public class SettingFragment1 extends Fragment implements MainActivity.ButtonBackPressListener, CopyPasteDialog.Handler {
    /**
     * Kept as a field so copyFileMultiSelect can show the path the dialog returns.
     */
    TextView ftpPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getInstance().setButtonBackPressed(this);
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        SwitchCompat darkTheme = view.findViewById(R.id.darkTheme);
        // On when ATEUtil reports the dark_theme key for the current theme.
        darkTheme.setChecked(ATEUtil.getATEKey(getContext()).equals("dark_theme"));
        // The new theme takes effect in a new MainActivity, which opens Settings again because
        // isChangeTheme is set.
        darkTheme.setOnCheckedChangeListener((button, checked) -> {
            // Saved as a boolean under dark_theme before the restart, so the new activity reads
            // the new value.
            PreferencesUtils.saveToPreference(getContext(), "dark_theme", checked);
            Constants.isChangeTheme = true;
            startActivity(new Intent(getContext(), MainActivity.class));
            requireActivity().finish();
        });
        ftpPath = view.findViewById(R.id.ftpPath);
        // Falls back to the external storage root until a folder has been picked.
        ftpPath.setText((String) PreferencesUtils.getValueFromPreference(getContext(), String.class, "pref_ftp_path", Environment.getExternalStorageDirectory().toString()));
        view.findViewById(R.id.ftpPathLayout).setOnClickListener(v -> {
            CopyPasteDialog dialog = new CopyPasteDialog();
            // This fragment gets the dialog's result through the CopyPasteDialog.Handler methods
            // below.
            dialog.setHandler(this);
            dialog.show(requireFragmentManager(), "FragmentDialog");
        });
        return view;
    }

    /** The folder chosen for the FTP server. */
    @Override
    public void copyFileMultiSelect(String path) {
        PreferencesUtils.saveToPreference(getContext(), "pref_ftp_path", path);
        // ftpPath is assigned in onCreateView, so this relies on the view having been created
        // first.
        ftpPath.setText(path);
    }

    @Override
    public boolean hasMultiSelectData() {
        return true;
    }

    @Override
    public void killMultiSelect(boolean b) {
    }

    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
            ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
