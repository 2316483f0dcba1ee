/*
 * Feeds a RecyclerView of gallery albums: each FolderData entry becomes an album row and each null
 * entry becomes a native ad slot. The caller sets the list with setFolderData, picks one of three
 * layout sizes with setViewType and registers an AlbumClickListener that receives the tapped
 * album. onCreateViewHolder and onBindViewHolder both branch on the same viewListType, so the
 * holder class made for a row matches the cast used when binding it. Album rows show their name,
 * item count, media kind, optional size and date, and a Glide thumbnail of the first item, while
 * ad holders load their ad once when created. getFilter narrows the shown list by album name,
 * searching the full list kept in filterFolderList.
 */
package com.file.manager.filebrowser.Fragments.GalleryFragment.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.file.manager.filebrowser.Constants;
import com.file.manager.filebrowser.Interfaces.AlbumClickListener;
import com.file.manager.filebrowser.Model.FolderData;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.Constats;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.ads.LoadAds;
import com.file.manager.filebrowser.databinding.ListItemAdBinding;
import com.file.manager.filebrowser.databinding.ListItemAlbumBinding;
import com.file.manager.filebrowser.databinding.ListItemMediumAlbumBinding;
import com.file.manager.filebrowser.databinding.ListItemSmallAlbumBinding;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class ImageAlbumAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Created on the first getFilter call and reused for every later filter request.
     */
    ValueFilter valueFilter;
    boolean isDarkTheme;
    Context mContext;
    /**
     * The list currently displayed, replaced both by setFolderData and by filter results, and read
     * by every bind and count method; null entries mark ad positions.
     */
    private List<FolderData> folderDataList;
    AlbumClickListener albumClickListener;
    LoadAds loadAds;
    /**
     * getItemViewType returns this for non-null entries and ITEM_AD_TYPE for null ones.
     */
    public final int ITEM_MEDIA_TYPE = 0;
    public final int ITEM_AD_TYPE = 1;
    /**
     * Unfiltered source for ValueFilter. setFolderData points it at the same list object it gives
     * folderDataList, so a later filter result replaces only folderDataList and the next search
     * still starts from the full list.
     */
    List<FolderData> filterFolderList = new ArrayList<>();
    /**
     * Layout family chosen by setViewType; it decides both which holder class is created and which
     * binder runs.
     */
    int viewListType = Constants.LARGE_LIST_VIEW;
    public UnifiedNativeAd nativeAd;
    /**
     * Ad platform key, read from preferences in the constructor; the ad holders compare it
     * case-insensitively, and a key that matches none of them leaves the ad layout hidden.
     */
    public String showPlateformAd = "admob";

    public ImageAlbumAdapter(Context mContext) {
        this.folderDataList = new ArrayList<>();
        this.filterFolderList = new ArrayList<>();
        this.mContext = mContext;
        isDarkTheme = ATEUtil.getATEKey(mContext).equals("dark_theme");
        // Shared LoadAds instance that every ad holder uses to fill its layout.
        loadAds = LoadAds.getInstance(mContext);

        showPlateformAd = PreferencesUtils.getShowPlateformAd(mContext);
    }

    /**
     * Replaces both the shown list and the unfiltered list with the given list and redraws every
     * row; an active search is not reapplied, so the full list shows until the filter runs again.
     */
    public void setFolderData(List<FolderData> folderData) {
        this.folderDataList = folderData;
        filterFolderList = folderDataList;
        notifyDataSetChanged();
    }

    /** The list shown. */
    public List<FolderData> getFolderData() {
        return folderDataList;
    }

    public void setAlbumClickListener(AlbumClickListener albumClickListener) {
        this.albumClickListener = albumClickListener;
    }

    /**
     * Only stores the layout family. Rows already created keep their holder class until the
     * adapter is refreshed or reattached, and onBindViewHolder casts by the current value, so it
     * must not meet a holder from a different family.
     */
    public void setViewType(int viewType) {
        this.viewListType = viewType;
    }


    // view types 1 and 4 use the list layout, 2 and 5 the medium layout, all others the small layout
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The holder depends on two inputs: the layout family in viewListType and the item type
        // from getItemViewType. Example: MEDIUM_VIEW with a null entry yields AdMediumViewHolder,
        // whose constructor starts its ad load at once.
        if (viewListType == Constants.LARGE_VIEW || viewListType == Constants.LARGE_LIST_VIEW) {
            if (viewType == ITEM_MEDIA_TYPE) {
                return new AlbumViewHolder(ListItemAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new AdViewHolder(ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        } else if (viewListType == Constants.MEDIUM_VIEW || viewListType == Constants.MEDIUM_LIST_VIEW) {
            if (viewType == ITEM_MEDIA_TYPE) {
                return new AlbumMediumViewHolder(ListItemMediumAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new AdMediumViewHolder(ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        } else {
            if (viewType == ITEM_MEDIA_TYPE) {
                return new AlbumSmallViewHolder(ListItemSmallAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new AdSmallViewHolder(ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Ad rows are skipped here because each ad holder loads its content in its constructor;
        // only album rows are rebound per position.
        if (getItemViewType(position) == ITEM_MEDIA_TYPE) {
            // This branch must mirror onCreateViewHolder so that each cast matches the holder
            // class created for the current layout family.
            if (viewListType == Constants.LARGE_VIEW || viewListType == Constants.LARGE_LIST_VIEW) {
                onBindMediaViewHolder((AlbumViewHolder) holder, position);
            } else if (viewListType == Constants.MEDIUM_VIEW || viewListType == Constants.MEDIUM_LIST_VIEW) {
                onBindMediumMediaViewHolder((AlbumMediumViewHolder) holder, position);
            } else {
                onBindSmallMediaViewHolder((AlbumSmallViewHolder) holder, position);
            }

        }
    }


    public void onBindMediaViewHolder(AlbumViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty list skips all binding but still flushes pending bindings below.
        if (folderDataList.size() != 0) {

            FolderData folderData = folderDataList.get(position);

            holder.binding.albumName.setText(folderData.getBucketName());

            // The count is the number of items in the album, turned into text by concatenating
            // with an empty string, so 12 items shows as "12".
            holder.binding.imageCount.setText("" + folderData.getImagesData().size());

            if (folderData.getImagesData().size() != 0) {
                // The first item's type decides the label: type 1 reads images and hides the video
                // icon, and any other value reads videos and shows it.
                int type = folderData.getImagesData().get(0).getType();
                if (type == 1) {
                    holder.binding.albumType.setText("images");
                    holder.binding.videoIcon.setVisibility(View.GONE);

                } else {
                    holder.binding.albumType.setText("videos");
                    holder.binding.videoIcon.setVisibility(View.VISIBLE);
                }
            }

            // size and date are hidden in view type 4
            if (viewListType != Constants.LARGE_LIST_VIEW) {
                // Size comes from the album's total length and the date from its last modification
                // time, each formatted by Utils.
                holder.binding.albumSize.setText(Utils.formateSize(folderData.getLength()));
                holder.binding.albumLastModifiy.setText(Utils.getDate(folderData.getLastModified()));
            } else {
                // The text is cleared rather than left alone because holders are recycled, so text
                // from another row would otherwise remain.
                holder.binding.albumSize.setText("");
                holder.binding.albumLastModifiy.setText("");
            }


            if (folderData.getImagesData().size() != 0) {

                int type = folderData.getImagesData().get(0).getType();

                // The thumbnail is the first item's file, loaded by Glide with full disk caching;
                // the placeholder and error image follow the media kind, image or video.
                if (type == 1) {
                    Glide.with(mContext)
                            .load(folderData.getImagesData().get(0).getFilePath())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.albumImage);
                } else {
                    Glide.with(mContext)
                            .load(folderData.getImagesData().get(0).getFilePath())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder))
                            .into(holder.binding.albumImage);
                }
            }


            // The listener is attached on each bind and captures this row's FolderData, so a tap
            // reports the album bound last; while albumClickListener is null, taps do nothing.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (albumClickListener != null) {
                        albumClickListener.onImageAndVideoClick(folderData);
                    }
                }
            });
        }

        // Applies pending data binding changes now instead of on the next frame, so the row has
        // its content before RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    public void onBindMediumMediaViewHolder(AlbumMediumViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Reads the entry at position directly; RecyclerView passes only positions below
        // getItemCount.
        FolderData folderData = folderDataList.get(position);

        holder.binding.albumName.setText(folderData.getBucketName());

        holder.binding.imageCount.setText("" + folderData.getImagesData().size());

        if (folderData.getImagesData().size() != 0) {
            int type = folderData.getImagesData().get(0).getType();
            if (type == 1) {
                holder.binding.albumType.setText("images");
                holder.binding.videoIcon.setVisibility(View.GONE);

            } else {
                holder.binding.albumType.setText("videos");
                holder.binding.videoIcon.setVisibility(View.VISIBLE);
            }
        }

        // size and date are hidden in view type 5
        if (viewListType != Constants.MEDIUM_LIST_VIEW) {
            holder.binding.albumSize.setText(Utils.formateSize(folderData.getLength()));
            holder.binding.albumLastModifiy.setText(Utils.getDate(folderData.getLastModified()));
        } else {
            holder.binding.albumSize.setText("");
            holder.binding.albumLastModifiy.setText("");
        }


        if (folderData.getImagesData().size() != 0) {
            int type = folderData.getImagesData().get(0).getType();
            if (type == 1) {
                Glide.with(mContext)
                        .load(folderData.getImagesData().get(0).getFilePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                        .into(holder.binding.albumImage);
            } else {
                Glide.with(mContext)
                        .load(folderData.getImagesData().get(0).getFilePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder))
                        .into(holder.binding.albumImage);
            }
        }

        // Captures this row's FolderData; a tap reports that album to the listener, if one is set.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumClickListener != null) {
                    albumClickListener.onImageAndVideoClick(folderData);
                }
            }
        });

        holder.binding.executePendingBindings();
    }


    public void onBindSmallMediaViewHolder(AlbumSmallViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Same binding steps for the small layout, where SMALL_LIST_VIEW is the variant that
        // clears size and date.
        FolderData folderData = folderDataList.get(position);

        holder.binding.albumName.setText(folderData.getBucketName());

        holder.binding.imageCount.setText("" + folderData.getImagesData().size());

        if (folderData.getImagesData().size() != 0) {
            int type = folderData.getImagesData().get(0).getType();
            if (type == 1) {
                holder.binding.albumType.setText("images");
                holder.binding.videoIcon.setVisibility(View.GONE);

            } else {
                holder.binding.albumType.setText("videos");
                holder.binding.videoIcon.setVisibility(View.VISIBLE);
            }
        }

        // size and date are hidden in view type 6
        if (viewListType != Constants.SMALL_LIST_VIEW) {
            holder.binding.albumSize.setText(Utils.formateSize(folderData.getLength()));
            holder.binding.albumLastModifiy.setText(Utils.getDate(folderData.getLastModified()));
        } else {
            holder.binding.albumSize.setText("");
            holder.binding.albumLastModifiy.setText("");
        }


        if (folderData.getImagesData().size() != 0) {
            int type = folderData.getImagesData().get(0).getType();
            if (type == 1) {
                Glide.with(mContext)
                        .load(folderData.getImagesData().get(0).getFilePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                        .into(holder.binding.albumImage);
            } else {
                Glide.with(mContext)
                        .load(folderData.getImagesData().get(0).getFilePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder))
                        .into(holder.binding.albumImage);
            }
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumClickListener != null) {
                    albumClickListener.onImageAndVideoClick(folderData);
                }
            }
        });

        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (folderDataList != null) {
            return folderDataList.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {

        // A null entry marks an ad slot, so ads are placed by putting null into the list at the
        // wanted position.
        if (folderDataList.get(position) == null) {
            return ITEM_AD_TYPE;
        } else {
            return ITEM_MEDIA_TYPE;
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ListItemAlbumBinding binding;

        public AlbumViewHolder(ListItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        ListItemAdBinding binding;

        public AdViewHolder(ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The ad view starts hidden, and the loader for the matching platform receives
            // layoutAds together with that platform's large ad layout. An exception during loading
            // is printed, and the slot stays empty.
            try {
                binding.layoutAds.setVisibility(View.GONE);
                if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null, R.layout.ads_album);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null, R.layout.ads_album_facebook);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null, R.layout.ads_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class AdMediumViewHolder extends RecyclerView.ViewHolder {
        ListItemAdBinding binding;

        public AdMediumViewHolder(ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Same as AdViewHolder, but with the medium ad layouts.
            try {
                binding.layoutAds.setVisibility(View.GONE);
                if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null, R.layout.ads_medium_album);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null, R.layout.ads_medium_album_facebook);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null, R.layout.ads_medium_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class AdSmallViewHolder extends RecyclerView.ViewHolder {
        ListItemAdBinding binding;

        public AdSmallViewHolder(ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Same as AdViewHolder, but with the small ad layouts.
            try {
                binding.layoutAds.setVisibility(View.GONE);
                if (showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null, R.layout.ads_small_album);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)) {
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null, R.layout.ads_small_album_facebook);
                } else if (showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)) {
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null, R.layout.ads_small_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class AlbumMediumViewHolder extends RecyclerView.ViewHolder {

        ListItemMediumAlbumBinding binding;

        public AlbumMediumViewHolder(ListItemMediumAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AlbumSmallViewHolder extends RecyclerView.ViewHolder {

        ListItemSmallAlbumBinding binding;

        public AlbumSmallViewHolder(ListItemSmallAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Filter getFilter() {
        // One ValueFilter is created on the first call and shared afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            FilterResults results = new FilterResults();
            // Runs on a worker thread under the Filter contract. A non-empty query keeps the
            // albums whose name contains it, ignoring case: query "cam" keeps "Camera" and
            // "WebCam" and drops ad slots. A null or empty query returns the full unfiltered list,
            // ad slots included.
            if (query != null && query.length() > 0) {

                List<FolderData> filterList = new ArrayList<>();
                for (int i = 0; i < filterFolderList.size(); i++) {
                    // Skipping null entries keeps ad slots out of search results and avoids
                    // calling getBucketName on them.
                    if (filterFolderList.get(i) != null) {
                        if ((filterFolderList.get(i).getBucketName().toLowerCase()).contains(query.toString().toLowerCase())) {
                            filterList.add(filterFolderList.get(i));
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterFolderList.size();
                results.values = filterFolderList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and swaps the shown list for the result, while
            // filterFolderList keeps the full list for the next query.
            folderDataList = (List<FolderData>) results.values;
            notifyDataSetChanged();
        }
    }

}
