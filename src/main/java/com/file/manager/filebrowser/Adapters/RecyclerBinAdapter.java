/*
 * Shows recycle-bin entries as rows with name, last-modified time, size or child count, and an
 * icon picked from the file's type, with Glide thumbnails for images, video and audio. A long
 * press turns on multi-select mode, tells the hosting RecycleBinActivity, and adds that row to
 * mMultiSelectData. Later taps toggle rows in and out while the mode lasts. Each selection change
 * reports the new count to the activity and redraws every row, and onBindViewHolder reads the same
 * flag and list to draw the check icon. removeLongPress ends the mode and empties the selection.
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
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.FileUtil;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.RecycleBinActivity;
import com.file.manager.filebrowser.databinding.ListItemDocumentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecyclerBinAdapter extends RecyclerView.Adapter<RecyclerBinAdapter.SearchViewHolder> {


    Context context;
    List<String> stringList;
    /**
     * Rows come only from this list. setSearchList stores the caller's list itself, so the
     * caller's later edits show after the next notify.
     */
    List<InternalStorageFilesModel> searchList;
    /**
     * Membership is tested with contains, so it follows the model's equals. selectAllImages,
     * deSelectAllImages and removeLongPress each replace it with a new list, so a reference taken
     * earlier from getSelectedData stops tracking the selection.
     */
    public ArrayList<InternalStorageFilesModel> mMultiSelectData = new ArrayList<>();


    /**
     * Only stored and returned by the view-type accessors; binding and layout ignore it.
     */
    int searchType = 0;
    /**
     * Byte thresholds for the size label: KB 1024, MG 1048576, GB 1073741824, which still fits in
     * an int because it is 2^30.
     */
    private final int KB = 1024;
    private final int MG = KB * KB;
    private final int GB = MG * KB;
    private String display_size;
    /**
     * Set true by a long press and false only by removeLongPress; while true, taps toggle
     * selection and every row shows its check icon.
     */
    public boolean multi_select_flag = false;


    public RecyclerBinAdapter(Context context) {
        this.context = context;
        stringList = new ArrayList<>();
        searchList = new ArrayList<>();
    }


    /**
     * The whole list is redrawn. The current selection is kept, even if its items are no longer in
     * the new list.
     */
    public void setSearchList(List<InternalStorageFilesModel> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }


    public void setViewType(int type) {
        searchType = type;

    }

    public int getViewType() {

        return searchType;

    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(ListItemDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final InternalStorageFilesModel mModel = searchList.get(position);

        // A null entry returns before any view is touched, so a recycled row keeps whatever its
        // previous item showed.
        if (mModel == null)
            return;


        if (multi_select_flag) {
            holder.binding.multiselectCheckImg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.multiselectCheckImg.setVisibility(View.GONE);
        }

        // The checked or unchecked image is set even while the icon is hidden, so it is already
        // correct when multi-select mode makes it visible.
        if (mMultiSelectData.contains(searchList.get(holder.getAdapterPosition()))) {
            holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_checked_round);
        } else {
            holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_uncheck_round);
        }





        holder.binding.fileName.setText(mModel.getFileName());

        File file = new File(mModel.getFilePath());
        // File.lastModified gives 0 for a file that no longer exists, so such a row shows whatever
        // date Utils formats for time zero.
        String date = Utils.getDateWithTime(file.lastModified());

        holder.binding.fileCreated.setText(date);

        // For a folder, the size line shows the number of direct children instead of a byte size.
        // A thumbnail still loading for the row's earlier file must not replace this row's icon.
        Glide.with(context).clear(holder.binding.icon);
        if (file.isDirectory()) {

            // Counts direct children only; a folder with 3 entries shows "3 item", with no plural.
            int filesList = getFilesList(file.getPath());
            String conttent = "" + filesList;
            holder.binding.fileSize.setText(conttent + " item");
            holder.binding.icon.setImageDrawable(ContextCompat.getDrawable
                    (context, R.drawable.ic_folder));

        } else {

            // s drives the type checks below. When it is null, no icon is set for a file, and the
            // row is left with whatever the clear above left in the view.
            String s = FileUtil.getMimeType(file.getAbsolutePath());

            // Kept as double so the divisions below give fractions, e.g. 1536 bytes gives 1536 /
            // 1024 = 1.50 KB.
            double bytes = file.length();

            // The comparisons are strict, so a value exactly on a boundary falls through: 1024
            // bytes prints "1024.00 bytes" and 1048576 prints "1048576.00 bytes". String.format
            // uses the default locale, so the decimal separator can differ by device.
            if (bytes > GB) {
                display_size = String.format("%.2f GB ", bytes / GB);
            } else if (bytes < GB && bytes > MG) {
                display_size = String.format("%.2f MB ", bytes / MG);
            } else if (bytes < MG && bytes > KB) {
                display_size = String.format("%.2f KB ", bytes / KB);
            } else {
                display_size = String.format("%.2f bytes ", bytes);
            }

            holder.binding.fileSize.setText(display_size);


            // A second lookup from the model's stored path; only the archive checks use it, and
            // the other checks use s.
            String mimeType = FileUtil.getMimeType(mModel.getFilePath());


            if (s != null) {


                // The image, video and audio prefix tests run first, so any media type gets a
                // thumbnail before the specific icon checks are tried.
                if (s.startsWith("image/")) {


                    Uri uri = Uri.fromFile(file);
                    // Loading through the application context ties this request to the app's
                    // lifecycle rather than the activity's.
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(uri)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_image_placeholder)
                                    .error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.icon);


                } else if (s.startsWith("video/")) {
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(mModel.getFilePath())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.movies)
                                    .error(R.drawable.movies))
                            .into(holder.binding.icon);

                } else if (s.startsWith("audio/")) {
                    // The music drawable is shown while loading, and it stays if no image can be
                    // decoded from the audio file.
                    Glide.with(context)
                            .load(file)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.music)
                                    .error(R.drawable.music))
                            .into(holder.binding.icon);


                } else if (mimeType.equalsIgnoreCase("application/zip") || mimeType.equalsIgnoreCase("gzip") || mimeType.equalsIgnoreCase("gz")) {


                    holder.binding.icon.setImageResource(R.drawable.zipfolder);

                } else if (mimeType.equalsIgnoreCase("application/rar")) {
                    holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {

                    // The extension keeps its leading dot, e.g. "/bin/app.apk" gives ".apk".
                    String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));


                    if (ext.equalsIgnoreCase(".apk"))
                        holder.binding.icon.setImageResource(R.drawable.appicon);
                    else
                        holder.binding.icon.setImageResource(R.drawable.zipfolder);
                } else if (s.equalsIgnoreCase("pdf")) {
                    // From here on, s is compared as a whole rather than by prefix. The one
                    // exception is the xml test, which matches any value containing "xml".
                    holder.binding.icon.setImageResource(R.drawable.pdf);
                } else if (s.equalsIgnoreCase("doc") || s.equalsIgnoreCase("docx")) {
                    holder.binding.icon.setImageResource(R.drawable.word);
                } else if (s.equalsIgnoreCase("xlsx") || s.equalsIgnoreCase("xls") || s.equalsIgnoreCase("xlc") || s.equalsIgnoreCase("xld")) {
                    holder.binding.icon.setImageResource(R.drawable.excel);
                } else if (s.equalsIgnoreCase("ppt") || s.equalsIgnoreCase("pptx") || s.equalsIgnoreCase("ppsx") || s.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.ppt);
                } else if (s.equalsIgnoreCase("txt") || s.equalsIgnoreCase("tex") || s.equalsIgnoreCase("text") || s.equalsIgnoreCase("pptm")) {
                    holder.binding.icon.setImageResource(R.drawable.text);
                } else if (s.contains("xml")) {
                    holder.binding.icon.setImageResource(R.drawable.xml32);
                } else if (s.equalsIgnoreCase("html") || s.equalsIgnoreCase("htm")) {
                    holder.binding.icon.setImageResource(R.drawable.html32);
                } else if (s.equalsIgnoreCase("conf")) {
                    holder.binding.icon.setImageResource(R.drawable.config32);
                } else {
                    if (s.equalsIgnoreCase("apk")) {
                        try {
                            holder.binding.icon.setImageResource(R.drawable.appicon);
                        } catch (Exception e) {
                            holder.binding.icon.setImageResource(R.drawable.appicon);

                        }


                    } else if (s.equalsIgnoreCase("jar")) {
                        holder.binding.icon.setImageResource(R.drawable.jar32);
                    } else {
                        // When the type lookup gave an unrecognised value, the file name's
                        // extension decides, case-insensitively: "photo.JPG" gives ".JPG" and
                        // loads as an image thumbnail.
                        String file_ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));


                        if (file_ext.equalsIgnoreCase(".jpg") || file_ext.equalsIgnoreCase(".jpeg") || file_ext.equalsIgnoreCase(".png")) {

                            Uri uri = Uri.fromFile(file);
                            Glide.with(AppController.getInstance().getApplicationContext())
                                    .load(uri)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.ic_image_placeholder)
                                            .error(R.drawable.ic_image_placeholder))
                                    .into(holder.binding.icon);


                        } else if (file_ext.equalsIgnoreCase(".mp4") || file_ext.equalsIgnoreCase(".m4v") || file_ext.equalsIgnoreCase(".wmv") || file_ext.equalsIgnoreCase(".3gp") || file_ext.equalsIgnoreCase(".mkv")) {

                            Uri uri = Uri.fromFile(file);

                            Glide.with(AppController.getInstance().getApplicationContext())
                                    .load(uri)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.movies)
                                            .error(R.drawable.movies))
                                    .into(holder.binding.icon);

                        } else if (file_ext.equalsIgnoreCase(".mp3") || file_ext.equalsIgnoreCase(".wma") || file_ext.equalsIgnoreCase(".ogg") || file_ext.equalsIgnoreCase(".m4a") || file_ext.equalsIgnoreCase(".m4p")) {
                            Glide.with(context)
                                    .load(file)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.music)
                                            .error(R.drawable.music))
                                    .into(holder.binding.icon);

                        } else
                            holder.binding.icon.setImageResource(R.drawable.file);

                    }

                }


            }


        }


        // Applies the data-binding changes now instead of on the next frame, so the recycled row
        // is drawn with the new values at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }


    /**
     * listFiles returns null when the path is not a readable directory, which becomes a count of
     * 0. Hidden entries are counted too.
     */
    private int getFilesList(String path) {
        File file = new File(path);
        File[] files = file.listFiles();

        if (files != null) {
            return files.length;
        } else {
            return 0;
        }

    }

    /**
     * A non-static inner class, so its click listeners can read and change the adapter's selection
     * fields and call notifyDataSetChanged.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        ListItemDocumentBinding binding;

        public SearchViewHolder(ListItemDocumentBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
            binding.getRoot().setOnLongClickListener(v -> {


                try {
                    // Checks that the holder's current position still lies inside the list before
                    // it is used to pick the item.
                    if (searchList != null && searchList.size() > getAdapterPosition()) {

                        ((RecycleBinActivity) context).selctLongPress();
                        // Setting the flag before the redraw below makes every row show its check
                        // icon.
                        multi_select_flag = true;

                        // An item already selected is not added twice.
                        if (!mMultiSelectData.contains(searchList.get(getAdapterPosition()))) {
                            mMultiSelectData.add(searchList.get(getAdapterPosition()));
                        }
                        ((RecycleBinActivity) context).setSelectedData(mMultiSelectData.size());
                        // Redraws all rows, not just this one, because entering the mode changes
                        // the check icon's visibility on every row.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }


                return false;
            });

            // Outside multi-select mode a tap does nothing here.
            binding.getRoot().setOnClickListener(v -> {
                if (multi_select_flag) {
                    try {
                        if (mMultiSelectData.contains(searchList.get(getAdapterPosition()))) {
                            mMultiSelectData.remove(searchList.get(getAdapterPosition()));
                        } else {
                            mMultiSelectData.add(searchList.get(getAdapterPosition()));
                        }
                        ((RecycleBinActivity) context).setSelectedData(mMultiSelectData.size());

                        notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            });
        }


    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<InternalStorageFilesModel> getSelectedData() {
        return mMultiSelectData;
    }

    /**
     * Selects every row, so the count sent to the activity equals searchList.size().
     */
    public void selectAllImages() {
        mMultiSelectData = new ArrayList<>();
        mMultiSelectData.addAll(searchList);
        ((RecycleBinActivity) context).setSelectedData(mMultiSelectData.size());
        notifyDataSetChanged();
    }

    public void deSelectAllImages() {
        mMultiSelectData = new ArrayList<>();
        ((RecycleBinActivity) context).setSelectedData(mMultiSelectData.size());
        notifyDataSetChanged();
    }

    /**
     * Unlike the select methods, this does not report a count to the activity.
     */
    public void removeLongPress() {
        multi_select_flag = false;
        mMultiSelectData = new ArrayList<>();
        notifyDataSetChanged();
    }

}
