/*
 * Feeds a RecyclerView preview of at most six storage entries from a list of
 * InternalStorageFilesModel, binding each into a ListItemCacheDataBinding tile. The caller swaps
 * the list in through setSearchList, which rebinds everything. onBindViewHolder then picks an icon
 * for each entry: Glide thumbnails for images, video and audio, and fixed drawables for
 * directories and other types. When there are more than six entries, the sixth tile overlays a
 * "+N" count of the remaining ones.
 */
package com.file.manager.filebrowser.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.databinding.ListItemCacheDataBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheFilesAdapter extends RecyclerView.Adapter<CacheFilesAdapter.SearchViewHolder> {

    /**
     * These byte units are the size thresholds in onBindViewHolder. GB is 1,073,741,824, which
     * still fits in an int.
     */
    private final int KB = 1024;
    private final int MG = KB * KB;
    private final int GB = MG * KB;
    public static int SEARCH_TYPE_STRING = 0;
    public static int SEARCH_TYPE_VIEW = 1;
    /**
     * Only setViewType and getViewType read or write this; binding never looks at it.
     */
    int searchType = SEARCH_TYPE_STRING;
    List<String> stringList;
    List<InternalStorageFilesModel> searchList;
    Context context;
    private String display_size;

    public CacheFilesAdapter(Context context) {
        this.context = context;
        this.stringList = new ArrayList<>();
        this.searchList = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStringList(List<String> stringList) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds every
        // visible tile.
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSearchList(List<InternalStorageFilesModel> searchList) {

        // getSearchList hands back this same reference, so changes made through it only appear
        // once the adapter is notified.
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    public List<InternalStorageFilesModel> getSearchList() {
        return searchList;
    }

    public void setViewType(int type) {
        this.searchType = type;
    }

    public int getViewType() {
        return searchType;
    }


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ListItemCacheDataBinding binding = ListItemCacheDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CacheFilesAdapter.SearchViewHolder holder, int position) {


        // The last visible tile shows how many more files are not displayed
        if (position == 5) {

            // Position 5 is the sixth and last tile because getItemCount stops at 6. With 9
            // entries it shows "+4", counting indexes 5 to 8, including the entry under this tile.
            holder.binding.fileCount.setText("+" + (searchList.size() - 5));
            holder.binding.fileCount.setVisibility(View.VISIBLE);
            holder.binding.fileBackground.setVisibility(View.VISIBLE);
        } else {
            // The overlay is hidden on purpose because holders are recycled: one that showed it at
            // position 5 can be rebound to another position.
            holder.binding.fileCount.setVisibility(View.GONE);
            holder.binding.fileBackground.setVisibility(View.GONE);
        }

        // Directories get the folder icon; their children are counted, and the result is discarded.
        InternalStorageFilesModel internalStorageFilesModel = searchList.get(position);
        // The path is checked on disk at each bind, so directory status and size reflect the file
        // at bind time.
        File file = new File(internalStorageFilesModel.getFilePath());
        if (file.isDirectory()) {
            holder.binding.icon.setImageResource(R.drawable.ic_folder);
            getFilesList(file.getPath());
        } else {
            // fileType is derived from the name alone and mimeType from the full path. The image,
            // video, audio and document tests use fileType, while the archive tests use mimeType.
            String fileType = FileUtil.getMimeType(file.getName());

            // The length is held as a double so the divisions below keep their fractions.
            double display_size_local = file.length();

            // Example: a 3,145,728-byte file is not above GB but is above MG, so it becomes "3.00
            // MB ". A file of 1,024 bytes or less falls to the bytes branch.
            if (display_size_local > GB) {
                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                display_size = String.format("%.2f GB ", display_size_local / GB);
            } else if (display_size_local < GB && display_size_local > MG) {
                display_size = String.format("%.2f MB ", display_size_local / MG);
            } else if (display_size_local < MG && display_size_local > KB) {
                display_size = String.format("%.2f KB ", display_size_local / KB);
            } else {
                display_size = String.format("%.2f bytes ", display_size_local);
            }

            String mimeType = FileUtil.getMimeType(internalStorageFilesModel.getFilePath());
            if (fileType != null) {
                if (fileType.startsWith("image/")) {

                    // The image itself is decoded as the thumbnail. The placeholder shows while it
                    // loads and stays if loading fails.
                    Uri imageUri = Uri.fromFile(file);


                    // The application context ties the request to the app's lifetime instead of a
                    // screen's.
                    Glide.with(AppController.getInstance().getApplicationContext()).load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.icon);
                } else if (fileType.startsWith("video/")) {
                    // The path string goes to Glide, which decodes a frame of the local video as
                    // the thumbnail, with the movies drawable as fallback.
                    Glide.with(AppController.getInstance().getApplicationContext()).load(internalStorageFilesModel.getFilePath())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.movies).error(R.drawable.movies))
                            .into(holder.binding.icon);
                } else if (fileType.startsWith("audio/")) {
                    // Unlike the image and video branches, audio loads through the adapter's own
                    // context.
                    Glide.with(context).load(file)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.music).error(R.drawable.music))
                            .into(holder.binding.icon);
                } else if (mimeType.equalsIgnoreCase("application/zip") || mimeType.equalsIgnoreCase("gzip") || mimeType.equalsIgnoreCase("gz")) {
                    // The tests run in order and the first match wins. Zip, gzip, rar and apk
                    // types all share the zipfolder drawable.
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/rar")) {
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (fileType.equalsIgnoreCase("pdf")) {
                    holder.binding.icon.setImageResource(R.drawable.pdf);
                } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx")) {
                    holder.binding.icon.setImageResource(R.drawable.word);
                } else if (fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlc") || fileType.equalsIgnoreCase("xld")) {
                    holder.binding.icon.setImageResource(R.drawable.excel);
                } else if (fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("ppsx") || fileType.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.ppt);
                } else if (fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("tex") || fileType.equalsIgnoreCase("text") || fileType.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.text);
                } else if (fileType.equalsIgnoreCase("xml")) {
                    holder.binding.icon.setImageResource(R.drawable.xml32);
                } else if (fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("htm")) {
                    holder.binding.icon.setImageResource(R.drawable.html32);
                } else if (fileType.equalsIgnoreCase("conf")) {
                    holder.binding.icon.setImageResource(R.drawable.config32);
                } else if (fileType.equalsIgnoreCase("apk")) {
                    try {
                        holder.binding.icon.setImageResource(R.drawable.appicon);
                    } catch (Exception e) {
                        holder.binding.icon.setImageResource(R.drawable.appicon);
                    }
                } else if (fileType.equalsIgnoreCase("jar")) {
                    holder.binding.icon.setImageResource(R.drawable.jar32);
                } else {
                    // Any other non-null type gets the text drawable. This differs from the
                    // generic file drawable used when no type is found.
                    holder.binding.icon.setImageResource(R.drawable.text);
                }
            } else {
                // Example: "/storage/photo.JPG" gives ".JPG", which matches case-insensitively. A
                // path with no dot at all gives an empty extension and the generic file icon.
                int dotIndex = file.getAbsolutePath().lastIndexOf(".");
                String extension = dotIndex >= 0 ? file.getAbsolutePath().substring(dotIndex) : "";
                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png")) {

                    Uri imageUri = Uri.fromFile(file);


                    // When no type is known, images and videos are chosen by extension alone and
                    // then loaded exactly as in the typed branches.
                    Glide.with(AppController.getInstance().getApplicationContext()).load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.icon);

                } else if (extension.equalsIgnoreCase(".mp4") || extension.equalsIgnoreCase(".m4v") || extension.equalsIgnoreCase(".wmv") || extension.equalsIgnoreCase(".3gp") || extension.equalsIgnoreCase(".mkv")) {

                    Uri imageUri = Uri.fromFile(file);

                    Glide.with(AppController.getInstance().getApplicationContext()).load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.movies).error(R.drawable.movies))
                            .into(holder.binding.icon);

                } else {
                    holder.binding.icon.setImageResource(R.drawable.file);
                }
            }


        }
        // This applies the binding's pending changes now, so the tile is complete before
        // RecyclerView measures and draws it.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // The grid is capped at six tiles; an empty list gives zero.
        if (searchList.size() > 6) {
            return 6;
        } else {
            return searchList.size();
        }
    }

    /**
     * This counts only direct children. listFiles returns null for a path that is not a readable
     * directory, and that case yields 0.
     */
    private int getFilesList(String path) {
        File selectedFileDir;
        selectedFileDir = new File(path);
        File[] listFiles;
        listFiles = selectedFileDir.listFiles();
        if (listFiles != null) {
            return listFiles.length;
        }
        return 0;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding so onBindViewHolder reaches the tile's views without
         * looking them up.
         */
        ListItemCacheDataBinding binding;

        public SearchViewHolder(ListItemCacheDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
