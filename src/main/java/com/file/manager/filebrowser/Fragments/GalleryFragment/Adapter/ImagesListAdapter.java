/*
 * Binds file or app rows into a RecyclerView for the screen that type names. The shown list is the
 * caller's own ArrayList, held without a copy, so filter's changes appear in the caller's list
 * too. updateFilterData stores a separate copy of the full list, and filter rebuilds the shown
 * list from that copy. Each bound row is filled from the model at its position: app rows from the
 * stored version and bitmap, the others from the file on disk and an icon.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.databinding.ListItemDocumentBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of a list of files or apps ("Apk" rows show the app's icon and version). It shows the list
 * that it is given; filter narrows that same list to the names that hold the text, out of the
 * full list last handed to updateFilterData, so a row's position is its index in that list.
 */
public class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.ViewHolder> {
    /**
     * Shared with the caller; filter clears it and refills it in place.
     */
    private final ArrayList<MediaFileListModel> list;
    /**
     * Filled only by updateFilterData; until then it is empty, and any filter empties the shown
     * list.
     */
    private final ArrayList<MediaFileListModel> all = new ArrayList<>();
    private final String type;
    private final Context context;

    public ImagesListAdapter(ArrayList<MediaFileListModel> list, String type, Context context) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    public void updateFilterData(ArrayList<MediaFileListModel> files) {
        all.clear();
        all.addAll(files);
    }

    public void filter(String text) {
        list.clear();
        for (MediaFileListModel model : all) {
            // Case-insensitive substring match: "Rep" finds "report.pdf", and an empty text keeps
            // every row of all.
            if (model.getFileName().toLowerCase().contains(text.toLowerCase())) {
                list.add(model);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaFileListModel model = list.get(position);
        holder.binding.fileName.setText(model.getFileName());
        holder.binding.fileSize.setText(model.getFileSize());
        // Only the exact type "Apk" shows a version name and a stored bitmap; other types read the
        // file's date from disk.
        if ("Apk".equals(type)) {
            holder.binding.fileCreated.setText(model.getAppVersionName());
            holder.binding.icon.setImageBitmap(model.getMediaBitmap());
        } else {
            // File.lastModified gives 0 for a file that no longer exists, so such rows show the
            // date for time 0.
            holder.binding.fileCreated.setText(Utils.getDateWithTime(new File(model.getFilePath()).lastModified()));
            if ("Gallery".equals(type)) {
                // Gallery rows load the image itself with Glide and show a placeholder until it is
                // ready.
                Glide.with(context).load(new File(model.getFilePath())).placeholder(R.drawable.ic_image_placeholder).into(holder.binding.icon);
            } else {
                holder.binding.icon.setImageResource(icon(model.getFileType()));
            }
        }
        // Applies the new values at once, so a recycled row is not drawn with the previous file's
        // data.
        holder.binding.executePendingBindings();
    }

    static int icon(String extension) {
        // String.valueOf turns a null extension into "null", which falls to the default; matching
        // is case-sensitive, so "PDF" also gets the text icon.
        switch (String.valueOf(extension)) {
            case "pdf":
                return R.drawable.pdf;
            case "doc":
            case "docx":
                return R.drawable.word;
            case "xls":
            case "xlsx":
                return R.drawable.excel;
            case "ppt":
            case "pptx":
                return R.drawable.ppt;
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "gz":
                return R.drawable.zipfolder;
            default:
                return R.drawable.ic_text;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemDocumentBinding binding;

        ViewHolder(ListItemDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
