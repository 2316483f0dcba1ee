/*
 * Shows up to five files from a list as a compact strip of icons, and the fifth cell is covered by
 * a "+N" badge that counts the remaining entries. setSearchList replaces the whole list and
 * redraws it. onBindViewHolder then builds a File from each model's path and picks an icon: Glide
 * loads real thumbnails for images and videos, and other types get fixed drawables. Type detection
 * tries FileUtil.getMimeType first and falls back to the path's own suffix when that returns null.
 * Each regular file's size is also formatted into display_size during binding.
 */
package com.file.manager.filebrowser.Adapters;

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
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.databinding.ListItemCacheDataBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheMediaAdapter extends RecyclerView.Adapter<CacheMediaAdapter.SearchViewHolder> {
    /**
     * Binary units: MG is 1,048,576 and GB is 1,073,741,824, which still fits in an int.
     */
    private final int KB = 1024;
    private final int MG = KB * KB;
    private final int GB = MG * KB;
    Context context;
    List<String> stringList;
    List<MediaFileListModel> searchList;
    /**
     * Every bind of a regular file overwrites this, so it holds the size text of the most recently
     * bound row, not of any particular position.
     */
    private String display_size;
    /**
     * The view-type accessors store and return this, but onCreateViewHolder ignores it and always
     * inflates the same layout.
     */
    int searchType = 0;

    public CacheMediaAdapter(Context context) {
        this.context = context;
        this.stringList = new ArrayList<>();
        this.searchList = new ArrayList<>();

    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the caller's list object, and getSearchList hands back that same object.
     * notifyDataSetChanged rebinds every visible row because no finer change is reported.
     */
    public void setSearchList(List<MediaFileListModel> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    public List<MediaFileListModel> getSearchList() {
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
        // attachToParent is false because RecyclerView adds the row itself.
        return new SearchViewHolder(ListItemCacheDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        MediaFileListModel mediaFileListModel = searchList.get(position);
        // A null entry returns before any view is touched, so the row keeps whatever a recycled
        // holder last showed.
        if (mediaFileListModel == null) {
            return;
        }
        String extension = null;
        // Position 4 is the last cell getItemCount allows, and it carries the count of entries
        // beyond the first four. With 9 entries it reads "+5", and with exactly 5 entries it reads
        // "+1".
        if (position == 4) {
            holder.binding.fileCount.setText("+" + (searchList.size() - 4));
            holder.binding.fileCount.setVisibility(View.VISIBLE);
            holder.binding.fileBackground.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may have been used at position 4, so the badge is hidden
            // explicitly for every other cell.
            holder.binding.fileCount.setVisibility(View.GONE);
            holder.binding.fileBackground.setVisibility(View.GONE);
        }
        File file = new File(mediaFileListModel.getFilePath());
        if (file.isDirectory()) {
            // Directories skip the icon and size logic, and getFilesList only counts their
            // entries.
            getFilesList(file.getPath());
        } else {
            extension = FileUtil.getMimeType(file.getName());
            double length = file.length();
            // Example: 1,572,864 bytes is above MG but below GB, so it prints "1.50 MB ".
            // String.format uses the default locale, so the decimal separator may be a comma.
            if (length > GB) {
                display_size = String.format("%.2f GB ", length / GB);
            } else if (length < GB && length > MG) {
                display_size = String.format("%.2f MB ", length / MG);
            } else if (length < MG && length > KB) {
                display_size = String.format("%.2f KB ", length / KB);
            } else {
                display_size = String.format("%.2f bytes ", length);
            }

            // The branches below test both MIME-style values ("image/", "application/zip") and
            // bare extensions ("pdf", "docx"). They accept either form from FileUtil.getMimeType.
            // This value is taken from the full path, while extension comes from the file name
            // only.
            String mimeType = FileUtil.getMimeType(mediaFileListModel.getFilePath());
            // Order matters here: the image/, video/ and audio/ prefixes are tested before any
            // exact match.
            if (extension != null) {
                if (extension.startsWith("image/")) {
                    Uri uri = Uri.fromFile(file);
                    // The request is made on the application context, and the placeholder doubles
                    // as the error image.
                    Glide.with(AppController.getInstance().getApplicationContext()).load(uri).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder)
                            .error(R.drawable.ic_image_placeholder)).into(holder.binding.icon);
                } else if (extension.startsWith("video/")) {
                    // The video is loaded by its path string, so Glide draws a frame from it, with
                    // the movies drawable shown meanwhile or on failure.
                    Glide.with(AppController.getInstance().getApplicationContext()).load(mediaFileListModel.getFilePath())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.movies)
                                    .error(R.drawable.movies)).into(holder.binding.icon);
                } else if (extension.startsWith("audio/")) {
                    // Audio files use the adapter's own context rather than the application's.
                    Glide.with(context).load(file).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.music)
                            .error(R.drawable.music)).into(holder.binding.icon);
                } else if (mimeType.equalsIgnoreCase("application/zip") ||
                        mimeType.equalsIgnoreCase("gzip") ||
                        mimeType.equalsIgnoreCase("gz")) {
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/rar")) {
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {
                    // APK rows show the installed app's icon when the model carries a package
                    // name, and the archive drawable otherwise.
                    if (mediaFileListModel.getAppPackageName() != null && !mediaFileListModel.getAppPackageName().isEmpty()) {
                        holder.binding.icon.setImageDrawable(Utils.parsePackageIcon(context, mediaFileListModel.getAppPackageName()));
                    } else {
                        holder.binding.icon.setImageResource(R.drawable.zipfolder);
                    }
                } else if (extension.equalsIgnoreCase("pdf")) {
                    holder.binding.icon.setImageResource(R.drawable.pdf);
                } else if (extension.equalsIgnoreCase("doc") ||
                        extension.equalsIgnoreCase("docx")) {
                    holder.binding.icon.setImageResource(R.drawable.word);
                } else if (extension.equalsIgnoreCase("xlsx") ||
                        extension.equalsIgnoreCase("xls") ||
                        extension.equalsIgnoreCase("xlc") ||
                        extension.equalsIgnoreCase("xld")) {
                    holder.binding.icon.setImageResource(R.drawable.excel);
                } else if (extension.equalsIgnoreCase("ppt") ||
                        extension.equalsIgnoreCase("pptx") ||
                        extension.equalsIgnoreCase("ppsx") ||
                        extension.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.ppt);
                } else if (extension.equalsIgnoreCase("txt") ||
                        extension.equalsIgnoreCase("tex") ||
                        extension.equalsIgnoreCase("text") ||
                        extension.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.text);
                }else if (extension.equalsIgnoreCase("xml")) {
                    holder.binding.icon.setImageResource(R.drawable.xml32);
                } else if (extension.equalsIgnoreCase("html") ||
                        extension.equalsIgnoreCase("htm")) {
                    holder.binding.icon.setImageResource(R.drawable.html32);
                } else if (extension.equalsIgnoreCase("conf")) {
                    holder.binding.icon.setImageResource(R.drawable.config32);
                } else if (extension.equalsIgnoreCase("apk")) {
                    try {
                        holder.binding.icon.setImageResource(R.drawable.appicon);
                    } catch (Exception e) {
                        holder.binding.icon.setImageResource(R.drawable.appicon);
                    }
                } else if (extension.equalsIgnoreCase("jar")) {
                    holder.binding.icon.setImageResource(R.drawable.jar32);
                } else {
                    // Any other non-null type that no branch above matched falls back to the text
                    // drawable.
                    holder.binding.icon.setImageResource(R.drawable.text);
                }
            } else {
                // This is the fallback when no type was found. The suffix is cut from the absolute
                // path with its dot kept and compared ignoring case; for example,
                // "/sdcard/Clip.MP4" gives ".MP4".
                extension = null;
                if (file.getAbsolutePath().lastIndexOf(".") != -1) {
                    extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                }
                if (extension != null) {
                    // A package name takes precedence over the suffix in this branch too.
                    if (mediaFileListModel.getAppPackageName() != null && !mediaFileListModel.getAppPackageName().isEmpty()) {
                        holder.binding.icon.setImageDrawable(Utils.parsePackageIcon(context, mediaFileListModel.getAppPackageName()));
                    } else if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png")) {
                        Uri uri = Uri.fromFile(file);
                        Glide.with(AppController.getInstance().getApplicationContext()).load(uri).apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder)
                                .error(R.drawable.ic_image_placeholder)).into(holder.binding.icon);
                    } else if (extension.equalsIgnoreCase(".mp4") || extension.equalsIgnoreCase(".m4v") || extension.equalsIgnoreCase(".wmv") || extension.equalsIgnoreCase(".3gp") || extension.equalsIgnoreCase(".mkv")) {
                        Uri uri = Uri.fromFile(file);
                        Glide.with(AppController.getInstance().getApplicationContext()).load(uri).apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.movies)
                                .error(R.drawable.movies)).into(holder.binding.icon);
                    } else if (extension.equalsIgnoreCase(".mp3") || extension.equalsIgnoreCase(".wma") || extension.equalsIgnoreCase(".m4a") || extension.equalsIgnoreCase(".m4p")) {
                        holder.binding.icon.setImageResource(R.drawable.music);
                    } else {
                        holder.binding.icon.setImageResource(R.drawable.file);
                    }
                } else {
                    // A path with no dot anywhere gets the generic file drawable.
                    holder.binding.icon.setImageResource(R.drawable.file);
                }
            }
        }
        // Applies the pending binding changes now, inside this bind, rather than on the next
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Caps the strip at five cells; entries beyond that appear only as the badge count at
        // position 4.
        if (searchList.size() > 5)
            return 5;
        return searchList.size();
    }

    /**
     * Counts the direct entries of a directory. listFiles returns null for a non-directory or an
     * unreadable path, and that counts as 0.
     */
    private int getFilesList(String path) {
        int size = 0;
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            size = files.length;
        }
        return size;
    }

    /**
     * Holds the generated binding so that each bind reaches the row's views without lookups.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        ListItemCacheDataBinding binding;

        public SearchViewHolder(ListItemCacheDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
