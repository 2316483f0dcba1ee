/*
 * Lists the running app processes that ActivityManager reports, one "name (pid)" line each, built
 * once when the view is created; back returns Home.
 */
package com.file.manager.filebrowser.Fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The running processes, by name and process id; back returns Home.
 */
public class ProcessViewer extends Fragment implements MainActivity.ButtonBackPressListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getInstance().setButtonBackPressed(this);
        // The layout's root is the ListView itself, so the inflated view is cast and returned
        // directly.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_process_viewer, container, false);
        List<String> processes = new ArrayList<>();
        ActivityManager activityManager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which leaves the list empty instead of failing.
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo process : running) {
                // A process named com.app.sample with pid 1234 is shown as "com.app.sample
                // (1234)".
                processes.add(process.processName + " (" + process.pid + ")");
            }
        }
        // The list is a snapshot and is not refreshed while the screen is open.
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, processes));
        return list;
    }

    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        // Acts only on the back key, and only when the activity implements FragmentChange;
        // onCreateView registers this handler.
        if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
            ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
