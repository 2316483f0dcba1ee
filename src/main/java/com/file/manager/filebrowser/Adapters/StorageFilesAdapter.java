package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.view.View;

import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage browser's rows: the search rows, with a check box per row while files are being
 * selected; rows that are no local file (an SMB share's, an archive's entries) show the date,
 * size and folder that the listing read.
 */
public class StorageFilesAdapter extends SearchAdapter {
    private final List<InternalStorageFilesModel> selected = new ArrayList<>();
    private boolean selecting;

    public StorageFilesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        InternalStorageFilesModel model = getSearchList().get(position);
        if (!new File(model.getFilePath()).exists()) {
            holder.binding.creationDatetime.setText(Utils.getDateWithTime(model.getLastModified()));
            holder.binding.bottomView.setText(model.isDir() ? "" : Utils.formateSize(model.getLength()));
            if (model.isDir()) {
                holder.binding.rowImage.setImageResource(R.drawable.ic_folder);
            }
        }
        holder.binding.multiselectCheck.setVisibility(selecting ? View.VISIBLE : View.GONE);
        holder.binding.multiselectCheck.setImageResource(selected.contains(getSearchList().get(position)) ? R.drawable.ic_checked : R.drawable.ic_uncheck);
    }

    public List<InternalStorageFilesModel> getSelectedData() {
        return selected;
    }

    public boolean isSelecting() {
        return selecting;
    }

    /** Starts selecting, or toggles the row when already selecting. */
    public void toggle(InternalStorageFilesModel model) {
        selecting = true;
        if (!selected.remove(model)) {
            selected.add(model);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(getSearchList());
        }
        notifyDataSetChanged();
    }

    public void removeLongPress() {
        selecting = false;
        selected.clear();
        notifyDataSetChanged();
    }
}
