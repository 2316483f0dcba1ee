/*
 * Displays the internal storage summary from values in Constants: a circular gauge, the used
 * percentage with at most one decimal (45.67 shows as "45.7%"), the total, and one formatted size
 * for each kind of file. The fragment registers itself with AppController as the back-press
 * receiver when its view is built. On back, it asks the activity to switch to the home fragment.
 */
package com.file.manager.filebrowser.Utils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DecimalFormat;

/**
 * The internal storage's used share, total and the size of each kind of file, as the storage scan
 * left them in Constants; back returns Home.
 */
public class StorageAnalyzer extends Fragment implements MainActivity.ButtonBackPressListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getInstance().setButtonBackPressed(this);
        View view = inflater.inflate(R.layout.list_item_cleaner_storage_view, container, false);
        ((CircularProgressBar) view.findViewById(R.id.internal_progress)).setProgress(Constants.internalStorageProgress);
        ((TextView) view.findViewById(R.id.storagePercentage)).setText(new DecimalFormat("##.#").format(Constants.internalStorageProgress) + "%");
        ((TextView) view.findViewById(R.id.totalSize)).setText(Constants.internalStorageSize);
        // Views and sizes are paired by index, so both arrays must keep the same order; for
        // example, the third label gets the video size.
        int[] views = {R.id.imageSize, R.id.audioSize, R.id.videoSize, R.id.documentSize, R.id.installationSize, R.id.othersSize};
        long[] sizes = {Constants.internalImageSpace, Constants.internalAudioSpace, Constants.internalVideoSpace,
                Constants.internalDocumentSpace, Constants.internalApplicationSpace, Constants.internalOtherSpace};
        for (int i = 0; i < views.length; i++) {
            ((TextView) view.findViewById(views[i])).setText(Utils.formateSize(sizes[i]));
        }
        return view;
    }

    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        // Does nothing for other keys or when the host activity doesn't implement FragmentChange.
        if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
            ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
