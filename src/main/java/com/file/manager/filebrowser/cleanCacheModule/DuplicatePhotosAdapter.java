/*
 * Shows a flat list that mixes String group headers and MediaFileListModel images in a
 * RecyclerView, choosing each row's type from the element's runtime class. Tapping an image row
 * adds it to or removes it from a selection list, and binding draws the check marks from that
 * list, so the state survives view recycling. Binding an image row also calls setDeleteCount on
 * the hosting DuplicatePhotosActivity, so the context given to the constructor must be that
 * activity. selectAllImages rebuilds the selection from each model's isSelected flag.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.databinding.ImagesListItemViewBinding;
import com.file.manager.filebrowser.databinding.ListItemHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class DuplicatePhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_HEADER_TYPE = 0;
    public static final int ITEM_PHOTOS_TYPE = 1;
    int firstPosition = 0;
    /**
     * Membership is tested with contains, which relies on MediaFileListModel equality.
     * selectAllImages and deSelectAllImages replace this list with a new one, so a list already
     * returned by getSelectedData keeps its old contents.
     */
    private ArrayList<MediaFileListModel> selectedimagesData = new ArrayList<>();
    boolean isNotify = false;
    Context context;
    /**
     * Holds only String headers and MediaFileListModel images; any other type is classed as an
     * image and fails the cast on bind.
     */
    List<Object> duplicateImageList;


    public DuplicatePhotosAdapter(Context context) {
        this.context = context;
        this.duplicateImageList = new ArrayList<>();
        this.selectedimagesData = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row. The selection is
     * not cleared, so models missing from the new list stay selected.
     */
    public void setDuplicateImageList(List<Object> duplicateImageList){
        this.duplicateImageList = duplicateImageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_HEADER_TYPE:
                firstPosition = 0;
                return new HeaderViewHolder(ListItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case ITEM_PHOTOS_TYPE:
                return new PhotosViewHolder(ImagesListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Reached only for a view type other than the two above, and getItemViewType never returns
        // one.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (getItemViewType(position)) {
            case ITEM_HEADER_TYPE:
                onBindHeaderViewHolder((HeaderViewHolder) viewHolder, position);
                break;
            case ITEM_PHOTOS_TYPE:
                onBindPhotoViewHolder((PhotosViewHolder) viewHolder, position);
                break;
        }
    }

    public void onBindPhotoViewHolder(PhotosViewHolder viewHolder, int pos) {

        MediaFileListModel currentItem = (MediaFileListModel) duplicateImageList.get(pos);
        viewHolder.binding.multiselectCheck.setVisibility(View.VISIBLE);
        // The check state comes from the selection list, not the model's isSelected flag, so a
        // recycled holder never shows a stale mark.
        if (selectedimagesData.contains(currentItem)) {
            viewHolder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_checked_round);
            viewHolder.binding.selectedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_uncheck_round);
            viewHolder.binding.selectedView.setVisibility(View.GONE);
        }

        viewHolder.binding.fileName.setText(currentItem.getFileName());
        viewHolder.binding.fileSize.setVisibility(View.GONE);
        Glide.with(context).load(currentItem.getFilePath()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_placeholder)).into(viewHolder.binding.icon);

        firstPosition = 1;
        ((DuplicatePhotosActivity)context).setDeleteCount();
        viewHolder.binding.executePendingBindings();
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int pos) {
        String currentItem = (String) duplicateImageList.get(pos);
        viewHolder.binding.headerText.setText(currentItem);
        viewHolder.binding.executePendingBindings();
    }

    public class PhotosViewHolder extends RecyclerView.ViewHolder {

        ImagesListItemViewBinding binding;

        public PhotosViewHolder(ImagesListItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A tap adds or removes the item at the holder's current adapter position.
            // notifyItemChanged then rebinds only that row, which redraws its check mark and
            // refreshes the delete count. Any exception, such as a position that is no longer
            // valid, is printed and the tap is ignored.
            binding.getRoot().setOnClickListener(view -> {
                try {
                    if (selectedimagesData.contains(duplicateImageList.get(getAdapterPosition()))) {
                        selectedimagesData.remove(duplicateImageList.get(getAdapterPosition()));

                    } else {
                        MediaFileListModel mediaItem = (MediaFileListModel) duplicateImageList.get(getAdapterPosition());
                        selectedimagesData.add(mediaItem);
                    }
                    isNotify = true;
                    notifyItemChanged(getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListItemHeaderBinding binding;

        public HeaderViewHolder(ListItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return duplicateImageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list ["Group", img, img] gives the types 0, 1, 1, and each header's
        // text is the String itself.
        if (duplicateImageList.get(position) instanceof String) {
            return ITEM_HEADER_TYPE;
        } else {
            return ITEM_PHOTOS_TYPE;
        }
    }


    /**
     * Only models whose isSelected is true are added. For example, three images with one of them
     * flagged give a one-item selection.
     */
    public void selectAllImages() {
        selectedimagesData = new ArrayList<>();
        for (Object list : duplicateImageList) {
            if (list instanceof String) {
                firstPosition = 0;
            } else {
                MediaFileListModel imageModel = (MediaFileListModel) list;
                if (imageModel.isSelected) {
                    selectedimagesData.add(imageModel);
                }
                firstPosition = 1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A new empty list followed by a full redraw clears every check mark and resets the delete
     * count on rebind.
     */
    public void deSelectAllImages() {
        selectedimagesData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later taps show up in it until the next select-all or deselect-all
     * replaces it.
     */
    public ArrayList<MediaFileListModel> getSelectedData() {
        return selectedimagesData;
    }
}
