/*
 * Shows the current folder path as a row of breadcrumb segments, one string per item, with an
 * arrow after each segment except the last. The entry at index 1 is shown as "Internal storage" or
 * "Sd card" when it equals the external storage directory or the path Utils returns for
 * "ExternalStorage", and every other entry shows its text as given. The theme is read once in the
 * constructor and sets the arrow tint for each holder.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.appthemeengine.util.TintHelper;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.databinding.ListItemPathBinding;

import java.util.ArrayList;
import java.util.List;

public class PathAdapter extends RecyclerView.Adapter<PathAdapter.PathViewHolder> {

    List<String> pathList;
    Context context;
    boolean isDarkTheme;

    public PathAdapter(Context context) {
        this.context = context;
        pathList = new ArrayList<>();
        isDarkTheme = ATEUtil.getATEKey(context).equals("dark_theme");
    }

    /**
     * Keeps the caller's list itself, and getPathList returns that same list.
     */
    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }

    public List<String> getPathList() {
        return pathList;
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PathViewHolder(ListItemPathBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        String path = pathList.get(position);
        // A new Utils is built on every bind to look up the path compared for the SD card label.
        Utils utils = new Utils(context);
        // Only index 1 is relabelled, and the comparison ignores case: an entry equal to the
        // external storage directory's absolute path shows "Internal storage".
        if (position == 1) {
            if (!path.isEmpty()) {
                if (pathList.get(position).equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    holder.binding.pathName.setText("Internal storage");
                } else if (pathList.get(position).equalsIgnoreCase(utils.StoragePath("ExternalStorage"))) {
                    holder.binding.pathName.setText("Sd card");
                } else holder.binding.pathName.setText(path);
            } else holder.binding.pathName.setText(path);
        } else holder.binding.pathName.setText(path);

        // With three segments, positions 0 and 1 show the arrow and position 2 hides it.
        if(position==pathList.size()-1)
            holder.binding.arrow.setVisibility(View.GONE);
        else
            holder.binding.arrow.setVisibility(View.VISIBLE);

        // Applies the binding at once, so a recycled row does not show its previous text.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    public class PathViewHolder extends RecyclerView.ViewHolder {

        ListItemPathBinding binding;

        public PathViewHolder(ListItemPathBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            if (isDarkTheme) {
                TintHelper.setTint(binding.arrow, context.getResources().getColor(R.color.white));
            } else {
                TintHelper.setTint(binding.arrow, context.getResources().getColor(R.color.black));
            }
        }
    }
}
