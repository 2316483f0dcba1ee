/*
 * Shows a list of songs in a RecyclerView with album art, size, duration and date, and supports
 * text search and multi-select. The full list given to setMediaFileListModelsList is kept in
 * filterSongList as the search source, while mediaFileListModels holds what is displayed and is
 * replaced by the filter's publishResults. A long press on a row turns on selection mode, and
 * after that a click toggles the row in selectedimagesData instead of opening the song. Selection
 * counts are pushed to the hosting context, which must be a MusicListActivity, and each selection
 * change triggers a rebind so the check icons follow the state.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.Music;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.MusicListActivity;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.databinding.AudioVideoListItemBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View type constants: getItemViewType reports a null list entry as ITEM_AD_TYPE and any other
     * entry as ITEM_MEDIA_TYPE.
     */
    public final int ITEM_MEDIA_TYPE = 0;
    public final int ITEM_AD_TYPE = 1;
    public UnifiedNativeAd nativeAd;
    ValueFilter valueFilter;
    Context context;
    private List<Music> mediaFileListModels;
    private List<Music> filterSongList;
    private OnItemClickListner onItemClickListner;
    /**
     * Holds the selected Music objects themselves, not positions, so a selection survives
     * filtering; the select, deselect and removeLongPress methods replace this list instead of
     * clearing it.
     */
    private ArrayList<Music> selectedimagesData = new ArrayList<>();
    /**
     * True while in selection mode; on each bind it decides whether the check views are shown, and
     * on a click it decides whether the row is toggled or opened.
     */
    private boolean isLongPress = false;

    public MusicListAdapter(Context context) {
        this.context = context;
        mediaFileListModels = new ArrayList<>();
        filterSongList = new ArrayList<>();
    }

    /**
     * Both fields point at the same list here, so the displayed list and the filter's source start
     * out identical; the caller's list is kept, not copied.
     */
    public void setMediaFileListModelsList(List<Music> mediaFileListModels) {
        this.mediaFileListModels = mediaFileListModels;
        filterSongList = mediaFileListModels;
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(AudioVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only media rows are bound; a row whose entry is null gets the ad view type and is left
        // as inflated.
        switch (getItemViewType(position)) {
            case ITEM_MEDIA_TYPE:
                onBindMediaViewHolder((MusicViewHolder) holder, position);
                break;

        }

    }

    public void onBindMediaViewHolder(MusicViewHolder holder, int position) {

        // Reads from the displayed list, so a position refers to the current filter result, not to
        // the full list.
        Music musics = mediaFileListModels.get(position);
        if (musics != null) {

            // Album art comes from the media store's album art URI for the song's album id; Glide
            // shows the music drawable while loading and caches both the original and the resized
            // image on disk.
            Uri albumArtUri = Uri.parse("content://media/external/audio/albumart/" + musics.getAlbumId());
            Glide.with(context).load(albumArtUri).apply(new RequestOptions().placeholder(R.drawable.music).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.binding.icon);

            holder.binding.fileName.setText(musics.getSongTitle());
            holder.binding.fileSize.setText(Utils.formateSize(musics.getSongSize()));
            // A duration of zero means none is stored, so the file is opened on the UI thread
            // during binding. A file without a duration tag shows zero.
            if (musics.getSongDuration() != 0)
                holder.binding.fileDuration.setText(Utils.setDuration(musics.getSongDuration()));
            else {
                // No stored duration, read it from the file itself
                MediaMetadataRetriever durationRetriever = new MediaMetadataRetriever();
                durationRetriever.setDataSource(musics.getSongPath());
                String time = durationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    // Freed right after the read, so the retriever does not stay open for each
                    // bound row.
                    durationRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The duration key gives milliseconds as a string, or null when the tag is
                // missing, and null is turned into zero.
                int duration = time == null ? 0 : Integer.parseInt(time);
                holder.binding.fileDuration.setText(Utils.setDuration(duration));
            }
            // The stored time is in seconds; widening to long before multiplying keeps it from
            // overflowing, for example 1,700,000,000 seconds times 1000 is far beyond the int
            // limit of about 2.1 billion.
            holder.binding.fileCreated.setText(Utils.getDate((long) musics.getLastModifiy() * 1000L));

            if (isLongPress) {
                holder.binding.multiselectCheck.setVisibility(View.VISIBLE);
                holder.binding.multiselectCheckImg.setVisibility(View.VISIBLE);
            } else {
                holder.binding.multiselectCheck.setVisibility(View.GONE);
                holder.binding.multiselectCheckImg.setVisibility(View.GONE);
            }
            // Membership is decided by Music.equals, so the check state follows the song object
            // even after filtering moves it to another position.
            if (selectedimagesData.contains(musics)) {
                holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_checked_round);
            } else {
                holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_uncheck_round);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mediaFileListModels.get(position) == null) {
            return ITEM_AD_TYPE;
        }
        return ITEM_MEDIA_TYPE;
    }

    @Override
    public int getItemCount() {
        return mediaFileListModels.size();
    }

    /**
     * Selects every entry of the displayed list, so after a search only the matching songs are
     * selected; the count is reported to the activity before the rebind.
     */
    public void selectAllImages() {

        selectedimagesData = new ArrayList<>();

        selectedimagesData.addAll(mediaFileListModels);
        ((MusicListActivity) context).setSelectedData(selectedimagesData.size());

        notifyDataSetChanged();
    }

    /**
     * Swaps in an empty list and reports zero, while selection mode itself stays on.
     */
    public void deSelectAllImages() {

        selectedimagesData = new ArrayList<>();

        ((MusicListActivity) context).setSelectedData(selectedimagesData.size());

        notifyDataSetChanged();
    }

    /**
     * Leaves selection mode and drops the selection without reporting a new count to the activity.
     */
    public void removeLongPress() {
        isLongPress = false;
        selectedimagesData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; a later selectAllImages, deSelectAllImages or
     * removeLongPress replaces the field, so a reference kept from before stops tracking the
     * selection.
     */
    public ArrayList<Music> getSelectedData() {
        return selectedimagesData;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every later search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // if constraint is empty return the original names
            if (constraint != null && constraint.length() > 0) {
                List<Music> filterList = new ArrayList<>();
                for (int i = 0; i < filterSongList.size(); i++) {

                    // Case-insensitive substring match on the title, for example the query "ro"
                    // keeps "Rock Song"; null entries are skipped, so a filtered result has no ad
                    // rows.
                    if (filterSongList.get(i) != null && (filterSongList.get(i).getSongTitle().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        filterList.add(filterSongList.get(i));

                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query restores the full list, including any null entries.
                results.count = filterSongList.size();
                results.values = filterSongList;

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the result; the selection is not touched, so
            // selected songs hidden by the filter stay selected.
            mediaFileListModels = (List<Music>) results.values;
            notifyDataSetChanged();
        }
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        AudioVideoListItemBinding binding;

        public MusicViewHolder(AudioVideoListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The divider color is picked once per holder from the theme key.
            if (ATEUtil.getATEKey(context).equals("dark_theme")) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_divider_white));
            } else {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_divider_black));
            }
            // The first long press turns on multi-select and adds the pressed row, once. It returns
            // false, but the rebind below ends the press, so no click follows.
            binding.getRoot().setOnLongClickListener(v -> {
                try {
                    // Checks the position against the displayed list size; if anything in the
                    // handler throws, the exception is dropped and the press has no further
                    // effect.
                    if (mediaFileListModels != null && mediaFileListModels.size() > getAdapterPosition()) {
                        ((MusicListActivity) context).selctLongPress();
                        isLongPress = true;

                        // Keeps a song from being added twice when its row is long pressed again
                        // in selection mode.
                        if (!selectedimagesData.contains(mediaFileListModels.get(getAdapterPosition()))) {
                            selectedimagesData.add(mediaFileListModels.get(getAdapterPosition()));
                        }

                        ((MusicListActivity) context).setSelectedData(selectedimagesData.size());
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
                return false;
            });
            binding.getRoot().setOnClickListener(v -> {
                if (isLongPress) {
                    try {
                        // Toggles the song, reports the new count to the activity and refreshes
                        // only this row.
                        if (selectedimagesData.contains(mediaFileListModels.get(getAdapterPosition()))) {
                            selectedimagesData.remove(mediaFileListModels.get(getAdapterPosition()));
                        } else {
                            selectedimagesData.add(mediaFileListModels.get(getAdapterPosition()));
                        }
                        ((MusicListActivity) context).setSelectedData(selectedimagesData.size());
                        notifyItemChanged(getAdapterPosition());
                    } catch (Exception e) {
                    }
                } else if (onItemClickListner != null && mediaFileListModels.size() != 0 && mediaFileListModels.get(getAdapterPosition()) != null) {

                    // Opens the song in another app picked by the user; this branch runs only when
                    // a listener has been set, though the listener itself is not called.
                    File file = new File(mediaFileListModels.get(getAdapterPosition()).getSongPath());
                    Uri imgUri;
                    // From Android N, file URIs may not be handed to other apps, so a content URI
                    // is requested from the FileProvider registered under the package name plus
                    // ".provider"; if that lookup throws, the plain file URI is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        } catch (Exception e) {
                            imgUri = Uri.fromFile(file);
                        }

                    } else {
                        imgUri = Uri.fromFile(file);
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(imgUri, "audio/*");
                    // Lets the receiving app read the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A chooser asks the user each time which app plays the song.
                    context.startActivity(Intent.createChooser(intent, null));
                }
            });

        }
    }
}
