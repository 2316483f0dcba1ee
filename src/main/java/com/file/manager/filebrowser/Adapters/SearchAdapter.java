/*
 * Shows search results as rows with name, last-modified time, size or child count, and an icon
 * chosen from the file's type, with Glide thumbnails for images, video and audio. The rows have no
 * selection: the check box is hidden on every bind. The divider colour is picked once per holder
 * from a theme flag read when the adapter is built. setSearchList replaces the rows and redraws
 * them all.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.InternalStorageFilesModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.databinding.ListItemTableRowSmallBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {


    /**
     * Possible values for searchType. They are only stored and returned, and do not change the row
     * layout.
     */
    public static int SEARCH_TYPE_STRING = 0;
    public static int SEARCH_TYPE_VIEW = 1;
    Context context;
    List<String> stringList;
    /**
     * Holds the caller's list itself, which getSearchList hands back unchanged.
     */
    List<InternalStorageFilesModel> searchList;


    int searchType = SEARCH_TYPE_STRING;

    private final int KB = 1024;
    private final int MG = KB * KB;
    private final int GB = MG * KB;
    private String display_size;
    /**
     * Read once in the constructor, so a theme change after creation does not recolour dividers.
     */
    boolean isDarkTheme;


    public SearchAdapter(Context context) {
        this.context = context;
        stringList = new ArrayList<>();
        searchList = new ArrayList<>();

        // Dark dividers are used only when the ATE key is exactly "dark_theme"; any other key gets
        // the black divider.
        isDarkTheme = ATEUtil.getATEKey(context).equals("dark_theme");
    }


    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    public void setSearchList(List<InternalStorageFilesModel> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    public List<InternalStorageFilesModel> getSearchList() {
        return searchList;
    }


    public void setViewType(int type) {
        searchType = type;

    }

    public int getViewType() {

        return searchType;

    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(ListItemTableRowSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Hidden on every bind, because this adapter has no multi-select mode.
        holder.binding.multiselectCheck.setVisibility(View.GONE);
        final InternalStorageFilesModel mModel = searchList.get(position);
        holder.binding.topView.setText(mModel.getFileName());

        File file = new File(mModel.getFilePath());
        String date = Utils.getDateWithTime(file.lastModified());

        holder.binding.creationDatetime.setText(date);

        // A thumbnail still loading for the row's earlier file must not replace this row's icon.
        Glide.with(context).clear(holder.binding.rowImage);
        if (file.isDirectory()) {

            int filesList = getFilesList(file.getPath());
            String conttent = "" + filesList;
            // Direct children only: 5 entries shows "5 item".
            holder.binding.bottomView.setText(conttent + " item");
            holder.binding.rowImage.setImageDrawable(ContextCompat.getDrawable
                    (context, R.drawable.ic_folder));

        } else {

            // The type is looked up from the bare file name, not from the full path.
            String s = FileUtil.getMimeType(file.getName());

            double bytes = file.length();

            // Same strict thresholds as the recycle-bin adapter, so exactly 1024 bytes shows as
            // "1024.00 bytes" and 2048 shows as "2.00 KB".
            if (bytes > GB) {
                display_size = String.format("%.2f GB ", bytes / GB);
            } else if (bytes < GB && bytes > MG) {
                display_size = String.format("%.2f MB ", bytes / MG);
            } else if (bytes < MG && bytes > KB) {
                display_size = String.format("%.2f KB ", bytes / KB);
            } else {
                display_size = String.format("%.2f bytes ", bytes);
            }

            holder.binding.bottomView.setText(display_size);


            // The archive checks use the type stored on the model, while the other checks use s.
            String mimeType = mModel.getMineType();


            if (s != null) {


                if (s.startsWith("image/")) {


                    Uri uri = Uri.fromFile(file);
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(uri)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_image_placeholder)
                                    .error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.rowImage);


                } else if (s.startsWith("video/")) {
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(mModel.getFilePath())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.movies)
                                    .error(R.drawable.movies))
                            .into(holder.binding.rowImage);

                } else if (s.startsWith("audio/")) {
                    Glide.with(context)
                            .load(file)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.music)
                                    .error(R.drawable.music))
                            .into(holder.binding.rowImage);


                } else if (mimeType.equalsIgnoreCase("application/zip") || mimeType.equalsIgnoreCase("gzip") || mimeType.equalsIgnoreCase("gz")) {


                    holder.binding.rowImage.setImageResource(R.drawable.zipfolder);

                } else if (mimeType.equalsIgnoreCase("application/rar")) {
                    holder.binding.rowImage.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {
                    // Package archives get the zip icon here, with no check for an .apk extension.
                    holder.binding.rowImage.setImageResource(R.drawable.zipfolder);
                } else if (s.equalsIgnoreCase("pdf")) {
                    holder.binding.rowImage.setImageResource(R.drawable.pdf);
                } else if (s.equalsIgnoreCase("doc") || s.equalsIgnoreCase("docx")) {
                    holder.binding.rowImage.setImageResource(R.drawable.word);
                } else if (s.equalsIgnoreCase("xlsx") || s.equalsIgnoreCase("xls") || s.equalsIgnoreCase("xlc") || s.equalsIgnoreCase("xld")) {
                    holder.binding.rowImage.setImageResource(R.drawable.excel);
                } else if (s.equalsIgnoreCase("ppt") || s.equalsIgnoreCase("pptx") || s.equalsIgnoreCase("ppsx") || s.equalsIgnoreCase("pptm")) {
                    holder.binding.rowImage.setImageResource(R.drawable.ppt);
                } else if (s.equalsIgnoreCase("txt") || s.equalsIgnoreCase("tex") || s.equalsIgnoreCase("text") || s.equalsIgnoreCase("pptm")) {
                    holder.binding.rowImage.setImageResource(R.drawable.ic_text);
                } else if (s.equalsIgnoreCase("xml")) {
                    holder.binding.rowImage.setImageResource(R.drawable.xml32);
                } else if (s.equalsIgnoreCase("html") || s.equalsIgnoreCase("htm")) {
                    holder.binding.rowImage.setImageResource(R.drawable.html32);
                } else if (s.equalsIgnoreCase("conf")) {
                    holder.binding.rowImage.setImageResource(R.drawable.config32);
                } else {
                    if (s.equalsIgnoreCase("apk")) {

                        try {
                            holder.binding.rowImage.setImageResource(R.drawable.appicon);
                        } catch (Exception e) {
                            holder.binding.rowImage.setImageResource(R.drawable.appicon);

                        }


                    } else if (s.equalsIgnoreCase("jar")) {
                        holder.binding.rowImage.setImageResource(R.drawable.jar32);
                    } else {
                        // Any other recognised type gets the text icon.
                        holder.binding.rowImage.setImageResource(R.drawable.ic_text);
                    }

                }

            } else {

                // Files whose type lookup gives null get the generic file icon.
                holder.binding.rowImage.setImageResource(R.drawable.file);
            }
        }


        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }


    private int getFilesList(String path) {
        File file = new File(path);
        File[] files = file.listFiles();

        if (files != null) {
            return files.length;
        } else {
            return 0;
        }

    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        ListItemTableRowSmallBinding binding;

        public SearchViewHolder(ListItemTableRowSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The colour is set once when the holder is created, because the theme flag does not
            // change after construction.
            if (isDarkTheme) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.md_divider_white));

            } else {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.md_divider_black));
            }


        }
    }
}
