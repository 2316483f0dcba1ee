/*
 * Shows music albums in a RecyclerView in one of three layout sizes, with null list slots rendered
 * as native ad rows. The size stored by setViewType decides, in both onCreateViewHolder and
 * onBindViewHolder, which holder class is built and which bind method casts it, so both calls must
 * see the same size. Album rows show the name, song count, an optional size and cover art from the
 * media store's album-art URI, and a tap goes to the AlbumClickListener. setAlbumData stores one
 * list as both the shown list and the filter source; ValueFilter narrows only the shown list by
 * album name.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.net.Uri;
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
import com.file.manager.filebrowser.Model.MusicAlbum;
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

public class MusicAlbumAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * A non-null album gets ITEM_MEDIA_TYPE and a null slot gets ITEM_AD_TYPE.
     */
    public final int ITEM_MEDIA_TYPE=0,ITEM_AD_TYPE=1;
    /**
     * The list displayed; filtering replaces it with the matched subset.
     */
    private List<MusicAlbum> folderDataList;
    Context mContext;
    LoadAds loadAds;
    boolean isDarkTheme;
    AlbumClickListener albumClickListener;
    /**
     * Layout size as one of the Constants view codes, LARGE_LIST_VIEW by default; any code other
     * than the large or medium ones falls through to the small layout.
     */
    int viewListType=Constants.LARGE_LIST_VIEW;
    /**
     * Unfiltered list that ValueFilter searches; it is the same object handed to setAlbumData.
     */
    List<MusicAlbum> filterFolderList;
    ValueFilter valueFilter;
    public UnifiedNativeAd nativeAd;
    /**
     * Ad network name read from preferences; the ad holders compare it with the Constats keys,
     * ignoring case, and a value matching none of them loads no ad.
     */
    public String showPlateformAd="admob";

    public MusicAlbumAdapter(Context mContext) {
        folderDataList=new ArrayList<>();
        this.mContext=mContext;
        filterFolderList=new ArrayList<>();
        isDarkTheme= ATEUtil.getATEKey(mContext).equals("dark_theme");
        // The ad loader and the network choice are read once here, so a later preference change
        // reaches this adapter only when a new one is built.
        loadAds=LoadAds.getInstance(mContext);
        showPlateformAd= PreferencesUtils.getShowPlateformAd(mContext);
    }

    /**
     * Sets the shown list and the source list to one object, which clears any search narrowing,
     * and redraws all rows.
     */
    public void setAlbumData(List<MusicAlbum> folderDataList){
        this.folderDataList=folderDataList;
        this.filterFolderList=folderDataList;
        notifyDataSetChanged();
    }

    public void setAlbumClickListener(AlbumClickListener listener){
        this.albumClickListener=listener;
    }

    /**
     * Stores the layout size without any refresh; onCreateViewHolder and onBindViewHolder read it
     * on their next call.
     */
    public void setViewType(int viewType){
        this.viewListType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LARGE_VIEW and LARGE_LIST_VIEW share the full-size layouts, the two medium codes share
        // the medium ones, and every other code gets the small ones; each size has its own ad
        // holder, which starts its ad load in its constructor.
        if (viewListType == Constants.LARGE_VIEW || viewListType == Constants.LARGE_LIST_VIEW) {
            if (viewType == ITEM_MEDIA_TYPE) {
                ListItemAlbumBinding albumBinding = ListItemAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AlbumViewHolder(albumBinding);
            } else {
                ListItemAdBinding binding = ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AdViewHolder(binding);
            }
        } else if (viewListType == Constants.MEDIUM_VIEW || viewListType == Constants.MEDIUM_LIST_VIEW) {
            if (viewType == ITEM_MEDIA_TYPE) {
                ListItemMediumAlbumBinding binding = ListItemMediumAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AlbumMediumViewHolder(binding);
            } else {
                ListItemAdBinding binding = ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AdMediumViewHolder(binding);
            }
        } else {
            if (viewType == ITEM_MEDIA_TYPE) {
                ListItemSmallAlbumBinding binding = ListItemSmallAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AlbumSmallViewHolder(binding);
            } else {
                ListItemAdBinding binding = ListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AdSmallViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows need no binding here because their holder started loading the ad on creation;
        // album rows pick the bind method by the same size test used at creation, so the cast
        // matches the holder built there.
        if(getItemViewType(position)==ITEM_MEDIA_TYPE) {
            if (viewListType == Constants.LARGE_VIEW || viewListType == Constants.LARGE_LIST_VIEW)
                onBindMediaViewHolder(((AlbumViewHolder) holder), position);
            else if (viewListType == Constants.MEDIUM_VIEW || viewListType == Constants.MEDIUM_LIST_VIEW)
                onBindMediumMediaViewHolder(((AlbumMediumViewHolder) holder), position);
            else onBindSmallMediaViewHolder(((AlbumSmallViewHolder) holder), position);
        }
    }

    public void onBindMediaViewHolder(AlbumViewHolder holder, int position) {
        // The position indexes the shown list, so after a search it refers to the filtered subset.
        MusicAlbum model=folderDataList.get(position);
        holder.binding.albumName.setText(model.getAlbumName());
        // The count is the number of songs in the album, shown as plain text.
        holder.binding.imageCount.setText(""+model.getSongList().size());
        holder.binding.albumType.setText("Songs");
        holder.binding.videoIcon.setVisibility(View.GONE);
        // LARGE_LIST_VIEW blanks the size and last-modified fields; the other sizes show the
        // formatted length and never set last-modified.
        if(viewListType!=Constants.LARGE_LIST_VIEW) {
            holder.binding.albumSize.setText(Utils.formateSize(model.getLength()));
        }else {
            holder.binding.albumSize.setText("");
            holder.binding.albumLastModifiy.setText("");
        }
        // Cover art is requested from the media store album-art content URI built from the album
        // id, with a placeholder shown until it loads.
        Glide.with(mContext).load(Uri.parse("content://media/external/audio/albumart/" + model.getAlbumId()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_music_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.albumImage);

        // The listener is set on each bind so a click carries this row's album, not the album the
        // recycled holder first showed; the null check allows binding before a listener is set.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(albumClickListener!=null) albumClickListener.onMusicClick(model);
            }
        });

        // Applies the binding's pending changes at once, so the row is complete before it is laid
        // out.
        holder.binding.executePendingBindings();
    }
    public void onBindMediumMediaViewHolder(AlbumMediumViewHolder holder, int position) {
        // Same steps as onBindMediaViewHolder on the medium binding; this path runs only for the
        // medium sizes, so the size check below always takes its first branch.
        MusicAlbum model=folderDataList.get(position);
        holder.binding.albumName.setText(model.getAlbumName());
        holder.binding.imageCount.setText(""+model.getSongList().size());
        holder.binding.albumType.setText("Songs");
        holder.binding.videoIcon.setVisibility(View.GONE);
        if(viewListType!=Constants.LARGE_LIST_VIEW) {
            holder.binding.albumSize.setText(Utils.formateSize(model.getLength()));
        }else {
            holder.binding.albumSize.setText("");
            holder.binding.albumLastModifiy.setText("");
        }
        Glide.with(mContext).load(Uri.parse("content://media/external/audio/albumart/" + model.getAlbumId()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_music_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.albumImage);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(albumClickListener!=null) albumClickListener.onMusicClick(model);
            }
        });

        holder.binding.executePendingBindings();
    }

    public void onBindSmallMediaViewHolder(AlbumSmallViewHolder holder, int position) {
        // Same steps on the small binding; the size check again always takes its first branch,
        // because the small path never runs under LARGE_LIST_VIEW.
        MusicAlbum model=folderDataList.get(position);
        holder.binding.albumName.setText(model.getAlbumName());
        holder.binding.imageCount.setText(""+model.getSongList().size());
        holder.binding.albumType.setText("Songs");
        holder.binding.videoIcon.setVisibility(View.GONE);
        if(viewListType!=Constants.LARGE_LIST_VIEW) {
            holder.binding.albumSize.setText(Utils.formateSize(model.getLength()));
        }else {
            holder.binding.albumSize.setText("");
            holder.binding.albumLastModifiy.setText("");
        }
        Glide.with(mContext).load(Uri.parse("content://media/external/audio/albumart/" + model.getAlbumId()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_music_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.albumImage);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(albumClickListener!=null) albumClickListener.onMusicClick(model);
            }
        });

        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return folderDataList !=null? folderDataList.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot marks an ad row; getItemCount bounds the positions asked for, so the index
        // stays inside the list.
        if (folderDataList.get(position) != null) return ITEM_MEDIA_TYPE;
        else return ITEM_AD_TYPE;
    }

    @Override
    public Filter getFilter() {
        // Creates the filter on first use and returns the same instance afterwards.
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }
    public class AlbumSmallViewHolder extends RecyclerView.ViewHolder {

        ListItemSmallAlbumBinding binding;

        public AlbumSmallViewHolder(@NonNull ListItemSmallAlbumBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    public class AdSmallViewHolder extends RecyclerView.ViewHolder {

        ListItemAdBinding binding;

        public AdSmallViewHolder(@NonNull ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            try {
                // The ad container starts hidden, and the loader for the chosen network gets it
                // with that network's small-size layout; any exception is only printed, so an ad
                // failure does not stop the holder from being created.
                binding.layoutAds.setVisibility(View.GONE);
                if(showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null,R.layout.ads_small_album);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)){
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null,R.layout.ads_small_album_facebook);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)){
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null,R.layout.ads_small_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class AlbumMediumViewHolder extends RecyclerView.ViewHolder {

        ListItemMediumAlbumBinding binding;

        public AlbumMediumViewHolder(@NonNull ListItemMediumAlbumBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    public class AdMediumViewHolder extends RecyclerView.ViewHolder {

        ListItemAdBinding binding;

        public AdMediumViewHolder(@NonNull ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            try {
                // Medium ad rows use the same network choice with the medium layouts.
                binding.layoutAds.setVisibility(View.GONE);
                if(showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null,R.layout.ads_medium_album);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)){
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null,R.layout.ads_medium_album_facebook);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)){
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null,R.layout.ads_medium_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        ListItemAlbumBinding binding;

        public AlbumViewHolder(@NonNull ListItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        ListItemAdBinding binding;

        public AdViewHolder(@NonNull ListItemAdBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            try {
                // Large ad rows use the same choice with the full-size layouts; the load starts
                // once per holder, so a recycled ad holder does not start a new one.
                binding.layoutAds.setVisibility(View.GONE);
                if(showPlateformAd.equalsIgnoreCase(Constats.ADMOB_AD_KEY)) {
                    loadAds.loadNativeAd(binding.layoutAds, null,R.layout.ads_album);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.FACEBOOK_AD_KEY)){
                    loadAds.loadfacebookNativeAd(binding.layoutAds, null,R.layout.ads_album_facebook);
                }else if(showPlateformAd.equalsIgnoreCase(Constats.APP_NEXT_AD_KEY)){
                    loadAds.loadAppNextNativeAd(binding.layoutAds, null,R.layout.ads_album_app_next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * value filter will filter adapter on basis of search key to show result
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full source list; otherwise albums whose name
            // contains the query, ignoring case, are kept and null ad slots are dropped, so a
            // search result has no ad rows. Example: "rock" against "Rock Hits" and "Jazz" keeps
            // only "Rock Hits".
            if(constraint != null && constraint.length()>0) {
                List<MusicAlbum> filterList=new ArrayList<MusicAlbum>();
                for(int i=0;i<(filterFolderList.size());i++) {
                    if (filterFolderList.get(i)!=null) {
                        if ((filterFolderList.get(i).getAlbumName().toLowerCase())
                                .contains(constraint.toString().toLowerCase())) {
                            filterList.add(filterFolderList.get(i));
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }else {
                results.count = filterFolderList.size();
                results.values = filterFolderList;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,FilterResults results) {
            // Replaces only the shown list; filterFolderList stays whole, so clearing the query
            // brings back all albums and ad slots.
            folderDataList=(List<MusicAlbum>) results.values;
            notifyDataSetChanged();
        }
    }

}
