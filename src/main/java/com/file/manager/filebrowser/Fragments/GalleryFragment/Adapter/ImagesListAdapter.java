// Placeholder: completed by the issue "Documents, archives and apps".
package com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.file.manager.filebrowser.Model.MediaFileListModel;

import java.util.ArrayList;

public class ImagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ImagesListAdapter(ArrayList<MediaFileListModel> list, String type, Context context) {
    }

    public void updateFilterData(ArrayList<MediaFileListModel> list) {
    }

    public void filter(String text) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
