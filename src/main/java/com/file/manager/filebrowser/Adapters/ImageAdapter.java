/*
 * Shows a list of media entries in a RecyclerView, loading each thumbnail with Glide and tracking
 * a multi-select mode that a long press turns on. setMediaFileListModelsList stores one list as
 * both the shown list and the filter's source. ValueFilter later replaces only the shown list with
 * a name-matched subset, so item count, binding and the row click handlers all read the narrowed
 * list. The selection list and the mode flag are shared by the row listeners and the select-all,
 * deselect-all and removeLongPress calls. Most selection changes report the new count to the
 * hosting AlbumImageViewActivity. setMediaFileListModelsList has to run before the list is laid
 * out, since getItemCount reads mediaFileListModels.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.AlbumImageViewActivity;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.databinding.ImagesListItemViewBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View-type codes returned by getItemViewType: a null entry in the list gets ITEM_AD_TYPE,
     * anything else ITEM_MEDIA_TYPE.
     */
    public final int ITEM_MEDIA_TYPE=0,ITEM_AD_TYPE=1;
    private OnItemClickListner onItemClickListner;
    /**
     * The list currently displayed; after a search it is the filtered subset, not the full set.
     */
    private  List<MediaFileListModel> mediaFileListModels;
    /**
     * Full, unfiltered list that ValueFilter searches; it is the same object passed to
     * setMediaFileListModelsList, so later changes to that list show up here too.
     */
    private List<MediaFileListModel> filterImageList;
    Context context;
    ValueFilter valueFilter;
    /**
     * Entries chosen in multi-select mode; membership is tested with contains, so matching relies
     * on MediaFileListModel's equals.
     */
    private ArrayList<MediaFileListModel> selectedimagesData = new ArrayList<>();
    /**
     * True while multi-select mode is on; rows then show their check controls, and a click toggles
     * selection instead of reaching the item listener.
     */
    private boolean isLongPress=false;
    public UnifiedNativeAd nativeAd;
    public ImageAdapter(Context context) {
        this.context=context;
        filterImageList=new ArrayList<>();
    }

    /**
     * Points both the shown list and the filter source at the same list, which clears any earlier
     * search narrowing, then redraws every row.
     */
    public void setMediaFileListModelsList(List<MediaFileListModel> mediaFileListModels) {
        this.mediaFileListModels=mediaFileListModels;
        this.filterImageList=mediaFileListModels;
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner listner){
        this.onItemClickListner=listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Media rows inflate ImagesListItemViewBinding and wrap it in an ImageViewHolder, whose
        // constructor also attaches the long-press and click handlers.
        if(viewType==ITEM_MEDIA_TYPE){
            ImagesListItemViewBinding binding=ImagesListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new ImageViewHolder(binding);
        }else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only media rows are bound; the cast holds because onCreateViewHolder builds an
        // ImageViewHolder for that type.
        if(getItemViewType(position)==ITEM_MEDIA_TYPE)
            onBindMediaViewHolder(((ImageViewHolder) holder),position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list count as media; inside it, a null slot marks an ad
        // row.
        if (mediaFileListModels.size()>position){
            if (mediaFileListModels.get(position) != null) return ITEM_MEDIA_TYPE;
            else return ITEM_AD_TYPE;
        }
        else return ITEM_MEDIA_TYPE;
    }

    public void onBindMediaViewHolder(ImageViewHolder holder, int position) {

        MediaFileListModel imageData = mediaFileListModels.get(position);
        if (imageData != null) {
            // Glide loads the file path into the icon, caching on disk with DiskCacheStrategy.ALL
            // and showing the placeholder until the image arrives.
            Glide.with(context)
                    .load(imageData.getFilePath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder))
                    .into(holder.binding.icon);

            holder.binding.fileName.setText(imageData.getFileName());
            holder.binding.fileSize.setText(imageData.getFileSize());

            // The line is shown only for entries whose type is 2, the videos, with their duration
            // and size, and hidden for all others.
            if (imageData.getType() == 2) {
                // An empty duration is treated as 0; otherwise the text is parsed as an integer,
                // so a non-numeric duration throws NumberFormatException here. The formatted
                // duration and length are joined by two spaces.
                holder.binding.fileSize.setText(Utils.setDuration(TextUtils.isEmpty(imageData.getDuration()) ? 0 : Integer.parseInt(imageData.getDuration())) + "  " + Utils.formateSize(imageData.getLength()));
                holder.binding.fileSize.setVisibility(View.VISIBLE);
            } else holder.binding.fileSize.setVisibility(View.GONE);


            // The check controls follow the adapter-wide mode, so every row flips together when
            // notifyDataSetChanged runs after a mode change.
            if (isLongPress) {
                holder.binding.multiselectCheck.setVisibility(View.VISIBLE);
                holder.binding.multiselectCheckImg.setVisibility(View.VISIBLE);
            } else {
                holder.binding.multiselectCheck.setVisibility(View.GONE);
                holder.binding.multiselectCheckImg.setVisibility(View.GONE);
            }
            // Each branch sets both the check icon and the overlay, so a recycled holder never
            // keeps the previous row's selection look.
            if (selectedimagesData.contains(imageData)) {
                holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_checked_round);
                holder.binding.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_uncheck_round);
                holder.binding.selectedView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search only the matches are counted.
        return mediaFileListModels.size();
    }

    /**
     * Replaces the selection with a new list holding every shown entry, so with an active search
     * only the matches are selected; the context must be an AlbumImageViewActivity for the count
     * update.
     */
    public void selectAllImages() {
        selectedimagesData = new ArrayList<>();
        selectedimagesData.addAll(mediaFileListModels);
        ((AlbumImageViewActivity) context).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
    }

    /**
     * Empties the selection but leaves multi-select mode on, then reports a count of 0.
     */
    public void deSelectAllImages() {
        selectedimagesData = new ArrayList<>();
        ((AlbumImageViewActivity) context).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
    }

    /**
     * Leaves multi-select mode and drops the selection without sending the activity a new count.
     */
    public void removeLongPress() {
        isLongPress = false;
        selectedimagesData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /** The list shown, which a search may have narrowed. */
    public List<MediaFileListModel> getMediaFileListModelsList() {
        return mediaFileListModels;
    }

    /**
     * Returns the live selection list, so a caller's changes reach the adapter; select-all,
     * deselect-all and removeLongPress swap in a new list, and an older reference stops tracking
     * it.
     */
    public ArrayList<MediaFileListModel> getSelectedData() {
        return selectedimagesData;
    }

    @Override
    public Filter getFilter() {
        // Creates the filter on first use and returns the same instance afterwards.
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImagesListItemViewBinding binding;

        public ImageViewHolder(ImagesListItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A long press enters multi-select mode and adds this row to the selection, once.
            // Returning false leaves the event unconsumed; the rebind below ends the press, so no
            // click follows.
            binding.getRoot().setOnLongClickListener(v -> {
                try {
                    // The size check keeps getAdapterPosition inside the shown list; any exception
                    // in this block is swallowed, so the press then has no effect.
                    if(mediaFileListModels!=null && mediaFileListModels.size()>getAdapterPosition()) {
                        ((AlbumImageViewActivity) context).selctLongPress();
                        isLongPress = true;
                        // The contains check keeps a row from being added twice when it is
                        // long-pressed again.
                        if (!selectedimagesData.contains(mediaFileListModels.get(getAdapterPosition()))) {
                            selectedimagesData.add(mediaFileListModels.get(getAdapterPosition()));
                        }
                        ((AlbumImageViewActivity) context).setSelectedData(selectedimagesData.size());

                        // A full refresh is needed because entering the mode changes the check
                        // controls on every row, not only this one.
                        notifyDataSetChanged();
                    }
                }catch (Exception e){}
                return false;
            });


            binding.getRoot().setOnClickListener(v -> {
                // In multi-select mode a click toggles this row's membership and refreshes only
                // this row; otherwise the position goes to the item listener, if one is set.
                if (isLongPress) {
                    try {
                        if (selectedimagesData.contains(mediaFileListModels.get(getAdapterPosition()))) {
                            selectedimagesData.remove(mediaFileListModels.get(getAdapterPosition()));
                        } else {
                            selectedimagesData.add(mediaFileListModels.get(getAdapterPosition()));
                        }
                        ((AlbumImageViewActivity) context).setSelectedData(selectedimagesData.size());
                        notifyItemChanged(getAdapterPosition());
                    } catch (Exception e) {
                    }
                } else {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });


        }
    }
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full source list itself; otherwise matching is a
            // case-insensitive substring test on the file name, and null entries are left out of
            // the result.
            if(constraint != null && constraint.length()>0) {
                List<MediaFileListModel> filterList=new ArrayList<MediaFileListModel>();
                for(int i=0;i<(filterImageList.size());i++) {
                    if (filterImageList.get(i)!=null) {
                        if ((filterImageList.get(i).getFileName().toLowerCase())
                                .contains(constraint.toString().toLowerCase())) {
                            filterList.add(filterImageList.get(i));
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }else {
                results.count = filterImageList.size();
                results.values = filterImageList;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,FilterResults results) {
            // Swaps the shown list for the result and redraws; the source list is untouched, so a
            // later empty query restores everything. Example: query "IMG" against names
            // "img_1.jpg" and "cat.png" keeps only "img_1.jpg".
            mediaFileListModels=(List<MediaFileListModel>) results.values;
            notifyDataSetChanged();
        }

    }


}
