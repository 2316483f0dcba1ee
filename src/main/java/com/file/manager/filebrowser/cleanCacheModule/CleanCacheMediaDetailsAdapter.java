/*
 * Feeds a RecyclerView of media files on the clean-cache screen, drawing every item either as a
 * list row or as a grid tile according to one mode value passed in with the data. Binding reads
 * file facts from disk, such as size, modification time and directory entry count, and either
 * picks an icon by extension or loads a thumbnail through Glide. A shared selection list is filled
 * by long press, toggled by taps, and reset by the select, deselect and removeLongPress methods.
 * Long press, taps and the select and deselect methods report the new selection count to the
 * hosting activity, so the adapter must be built with that activity as its context.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Utils;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.file.manager.filebrowser.databinding.ImagesListItemViewBinding;
import com.file.manager.filebrowser.databinding.TablerowBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The holder type follows fileType for the whole adapter, so all rows share one layout at a time.
 */
public class CleanCacheMediaDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be the CleanCacheMediaDetailsActivity instance, because the selection handlers and the
     * select and deselect methods cast it to that type to report counts.
     */
    Context mContext;
    private String display_size;
    /**
     * Byte thresholds for the size label; GB is 1,073,741,824, which still fits in an int.
     */
    private final int KB = 1024;
    private final int MG = KB * KB;
    private final int GB = MG * KB;
    /**
     * Set from outside to allow long-press selection; in list mode it also decides whether the
     * check mark is shown, while grid tiles ignore it for visibility.
     */
    boolean isLongClickDisplay = true;
    List<MediaFileListModel> mediaFileList;
    /**
     * Read by both holders' tap handlers to choose between toggling the selection and forwarding
     * the tap to onItemClickListner.
     */
    private boolean isLongPress = true;
    /**
     * Items picked by the user, matched with the model's equals; the reset methods replace this
     * list instead of clearing it, so a reference obtained earlier from getSelectedData keeps its
     * old contents.
     */
    private ArrayList<MediaFileListModel> selectedimagesData = new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    /**
     * Display mode for the whole list: 0 builds list rows, any other value builds grid tiles, and
     * getItemViewType returns it for every position.
     */
    int fileType;

    public CleanCacheMediaDetailsAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts empty so that getItemCount and binding work before any data arrives.
        mediaFileList = new ArrayList<>();
    }

    public void setMediaFileList(List<MediaFileListModel> mediaFileList, int fileType) {
        // Keeps the caller's list itself, not a copy, so later appends by the single-item overload
        // also change the caller's list.
        this.mediaFileList = mediaFileList;
        this.fileType = fileType;
        // A full refresh is needed because a new mode changes the holder type of every row.
        notifyDataSetChanged();
    }

    public void setMediaFileList(MediaFileListModel mediaFileList, int position) {
        // Appends to the end of the current list, then reports the insertion at the index where
        // indexOf finds the item; this is the new last index when no equal item was already
        // present.
        this.mediaFileList.add(mediaFileList );
        notifyItemInserted(this.mediaFileList.indexOf(mediaFileList));
    }

    public void setLongClickDisplay(boolean isLongClickDisplay){
        this.isLongClickDisplay = isLongClickDisplay;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The viewType argument is not consulted; fileType alone chooses the layout, which matches
        // getItemViewType returning the same value.
        if (fileType == 0) {
            return new ListViewHolder(TablerowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new GridViewHolder(ImagesListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on 0 for list and 1 for grid mirrors the holder built in onCreateViewHolder,
        // so the casts below hold for those two values.
        switch (getItemViewType(position)) {
            case 0:
                onBindListViewHolder((ListViewHolder) holder, position);
                break;
            case 1:
                onBindGridViewHolder((GridViewHolder) holder, position);
                break;
        }
    }

    public void onBindListViewHolder(ListViewHolder holder, int position) {
        MediaFileListModel mediaFileListModel = mediaFileList.get(position);

        // The check mark shows only when selection mode is on and long-press selection is allowed;
        // holders are reused, so both branches must set visibility.
        if (isLongPress && isLongClickDisplay) {
            holder.binding.multiselectCheck.setVisibility(View.VISIBLE);
        } else {
            holder.binding.multiselectCheck.setVisibility(View.GONE);
        }

        // Selection state is read again on every bind because a recycled row may still carry the
        // check image of another item.
        if (selectedimagesData.contains(mediaFileListModel)) {
            holder.binding.multiselectCheck.setImageResource(R.drawable.ic_checked_round);
        } else {
            holder.binding.multiselectCheck.setImageResource(R.drawable.ic_uncheck_round);
        }

        File file = new File(mediaFileListModel.getFilePath());

        holder.binding.topView.setText(mediaFileListModel.getFileName());
        // Shows the last-modified time first; for plain files this is hidden further down and
        // shown again only with the model's creation date.
        holder.binding.creationDatetime.setText(Utils.getDateWithTime(file.lastModified()));
        if (file.isDirectory()) {

            // Counts direct entries only, so a folder holding two files and one subfolder shows "3
            // item".
            int file_list_length = getFilesList(file.getPath());

            holder.binding.bottomView.setText(file_list_length + " item");
            holder.binding.rowImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_folder));
        } else {
            // Picks the largest unit the size exceeds: 1,572,864 bytes is above MG (1,048,576) but
            // below GB, so it prints as "1.50 MB "; 500 bytes prints as "500.00 bytes ".
            // String.format uses the default locale, so the decimal separator can differ between
            // devices.
            double length = (double) file.length();
            if (length > GB) {
                display_size = String.format("%.2f GB ", length / GB);
            } else if (length < GB && length > MG) {
                display_size = String.format("%.2f MB ", length / MG);
            } else if (length < MG && length > KB) {
                display_size = String.format("%.2f KB ", length / KB);
            } else {
                display_size = String.format("%.2f bytes ", length);
            }
            if (file.isHidden()) {
                holder.binding.bottomView.setText("(hidden) | " + display_size);
            } else {
                holder.binding.bottomView.setText(display_size);
            }

            String extension_type = "";
            // Takes everything from the last dot of the full path, dot included; a path with no
            // dot at all leaves the empty string, which later falls through to the generic file
            // icon.
            if (file.getAbsolutePath().lastIndexOf(".") != -1) {
                extension_type = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
            }
            // Hidden first so that a recycled row never keeps a date left over from a previous
            // item.
            holder.binding.creationDatetime.setVisibility(View.GONE);
            // The creation date is shown only when the model carries one whose text is not empty,
            // and it replaces the last-modified time set above.
            if (extension_type != null && !extension_type.equalsIgnoreCase("apk") && mediaFileListModel.getFileCreatedTimeDatel() != null && !mediaFileListModel.getFileCreatedTimeDatel().toString().equals("")) {
                holder.binding.creationDatetime.setVisibility(View.VISIBLE);
                holder.binding.creationDatetime.setText(Utils.getDateWithTime(mediaFileListModel.getFileCreatedTimeDatel().getTime()));
            }

            if (extension_type != null) {
                // Strips the dot so the checks below compare bare extensions such as pdf or MP4,
                // ignoring case.
                extension_type = extension_type.replace(".", "");
                if (extension_type.equalsIgnoreCase("pdf")) {
                    holder.binding.rowImage.setImageResource(R.drawable.pdf);
                } else if (extension_type.equalsIgnoreCase("mp3") || extension_type.equalsIgnoreCase("wma") || extension_type.equalsIgnoreCase("ogg") || extension_type.equalsIgnoreCase("m4a") || extension_type.equalsIgnoreCase("m4p") || extension_type.equalsIgnoreCase("acc")) {

                    File imageFile = new File(mediaFileListModel.getFilePath());

                    // Audio thumbnails are requested from the file itself with the music drawable
                    // as placeholder; unlike the image and video branches no error drawable is
                    // set, and the adapter context is used instead of the application context.
                    Glide.with(mContext).load(imageFile).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.music)).into(holder.binding.rowImage);

                } else if (extension_type.equalsIgnoreCase("png") || extension_type.equalsIgnoreCase("jpg") || extension_type.equalsIgnoreCase("jpeg") || extension_type.equalsIgnoreCase("gif") || extension_type.equalsIgnoreCase("tiff")) {

                    File imageFile = new File(mediaFileListModel.getFilePath());

                    // Loaded through the application context, so Glide does not tie the request to
                    // the screen's lifecycle; the placeholder also serves as the error image when
                    // decoding fails.
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(imageFile)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_image_placeholder)
                                    .error(R.drawable.ic_image_placeholder))
                            .into(holder.binding.rowImage);
                } else if (extension_type.equalsIgnoreCase("zip") || extension_type.equalsIgnoreCase("gzip") || extension_type.equalsIgnoreCase("gz")) {

                    holder.binding.rowImage.setImageResource(R.drawable.zipfolder);

                } else if (extension_type.equalsIgnoreCase("m4v") || extension_type.equalsIgnoreCase("wmv") || extension_type.equalsIgnoreCase("3gp")
                        || extension_type.equalsIgnoreCase("mp4") || extension_type.equalsIgnoreCase("mkv")) {


                    File imageFile = new File(mediaFileListModel.getFilePath());

                    Glide.with(AppController.getInstance().getApplicationContext())
                            .load(imageFile)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_video_placeholder)
                                    .error(R.drawable.ic_video_placeholder))
                            .into(holder.binding.rowImage);

                } else if (extension_type.equalsIgnoreCase("doc") || extension_type.equalsIgnoreCase("docx")) {
                    holder.binding.rowImage.setImageResource(R.drawable.word);
                } else if (extension_type.equalsIgnoreCase("xls") || extension_type.equalsIgnoreCase("xlsx")) {
                    holder.binding.rowImage.setImageResource(R.drawable.excel);
                } else if (extension_type.equalsIgnoreCase("ppt") || extension_type.equalsIgnoreCase("pptx")) {
                    holder.binding.rowImage.setImageResource(R.drawable.ppt);
                } else if (extension_type.equalsIgnoreCase("html")) {
                    holder.binding.rowImage.setImageResource(R.drawable.html32);
                } else if (extension_type.equalsIgnoreCase("xml")) {
                    holder.binding.rowImage.setImageResource(R.drawable.xml32);
                } else if (extension_type.equalsIgnoreCase("conf")) {
                    holder.binding.rowImage.setImageResource(R.drawable.config32);
                } else if (extension_type.equalsIgnoreCase("apk")) {
                    // Remote paths with the smb scheme get the default app icon without a package
                    // lookup; local ones try the icon for the stored package name and fall back to
                    // the same default on any exception.
                    if (mediaFileListModel.getFilePath().startsWith("smb://")) {
                        holder.binding.rowImage.setImageResource(R.drawable.appicon);
                    } else {
                        try {
                            holder.binding.rowImage.setImageDrawable(Utils.parsePackageIcon(mContext, mediaFileListModel.getAppPackageName()));
                        } catch (Exception e) {
                            holder.binding.rowImage.setImageResource(R.drawable.appicon);
                        }
                    }
                } else if (extension_type.equalsIgnoreCase("jar")) {
                    holder.binding.rowImage.setImageResource(R.drawable.jar32);
                } else if (extension_type.equalsIgnoreCase("log")) {

                    holder.binding.rowImage.setImageResource(R.drawable.ic_log);

                } else if (extension_type.equalsIgnoreCase("temp") || extension_type.equalsIgnoreCase("tmp")) {
                    holder.binding.rowImage.setImageResource(R.drawable.ic_temp);
                } else if (extension_type.equalsIgnoreCase("txt") || extension_type.equalsIgnoreCase("tex") || extension_type.equalsIgnoreCase("text") || extension_type.equalsIgnoreCase("pptm")) {
                    holder.binding.rowImage.setImageResource(R.drawable.text);
                } else {

                    // Any extension not listed above, including the empty one, gets the generic
                    // file icon.
                    holder.binding.rowImage.setImageResource(R.drawable.file);
                }

            } else {
                if (mediaFileListModel.getFileCreatedTimeDatel() != null && !mediaFileListModel.getFileCreatedTimeDatel().toString().equals("")) {
                    holder.binding.creationDatetime.setVisibility(View.VISIBLE);
                    holder.binding.creationDatetime.setText(Utils.getDateWithTime(mediaFileListModel.getFileCreatedTimeDatel().getTime()));

                }
                holder.binding.rowImage.setImageResource(R.drawable.file);
            }

        }
        // Applies pending binding changes right away, so the row has its final content before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    public void onBindGridViewHolder(GridViewHolder holder, int position) {
        MediaFileListModel data = mediaFileList.get(position);

        // Grid tiles show both check views whenever selection mode is on, without the
        // isLongClickDisplay condition used by list rows.
        if (isLongPress) {
            holder.binding.multiselectCheck.setVisibility(View.VISIBLE);
            holder.binding.multiselectCheckImg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.multiselectCheck.setVisibility(View.GONE);
            holder.binding.multiselectCheckImg.setVisibility(View.GONE);
        }

        // selectedView is the overlay that marks a chosen tile; like the check image it is set in
        // both branches because tiles are reused.
        if (selectedimagesData.contains(data)) {
            holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_checked_round);
            holder.binding.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.multiselectCheckImg.setImageResource(R.drawable.ic_uncheck_round);
            holder.binding.selectedView.setVisibility(View.GONE);
        }

        holder.binding.fileName.setText(data.getFileName());

        // type 2 is a video item
        if (data.getType() == 2) {
            Glide.with(mContext).load(data.getFilePath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder)).into(holder.binding.icon);
            // Duration text containing a colon is shown as it is; otherwise it is read as
            // milliseconds, so 90000 becomes 90 seconds before formatting. Text with neither a
            // colon nor digits makes parseLong throw.
            if (data.getDuration() != null)
                if (data.getDuration().contains(":")) {
                    holder.binding.fileSize.setText(data.getDuration());
                } else {
                    String sdure = Utils.makeShortTimeString(mContext, (Long.parseLong(data.getDuration()) / 1000));
                    holder.binding.fileSize.setText(sdure);
                }

            holder.binding.fileSize.setVisibility(View.VISIBLE);
        } else {
            // Non-video tiles hide the duration slot and load the path with the image placeholder
            // only.
            holder.binding.fileSize.setVisibility(View.GONE);
            Glide.with(mContext).load(data.getFilePath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder)).into(holder.binding.icon);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Returns 0 when listFiles gives null, which happens when the path is not a directory or
     * cannot be read.
     */
    private int getFilesList(String path) {
        File directory = new File(path);
        File[] files = directory.listFiles();
        if (files != null) {
            return files.length;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return fileType;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setMediaFileList is called with null, is replaced with an
        // empty one so later get and add calls have a list to work on.
        if (mediaFileList != null) {
            return mediaFileList.size();
        }
        mediaFileList = new ArrayList<>();
        return 0;
    }

    public void selectAllImages() {
        // Copies every current item into a fresh list; the previous selection object stays as it
        // was for anyone still holding it.
        selectedimagesData = new ArrayList<>();
        selectedimagesData.addAll(mediaFileList);
        ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
        isLongPress = true;
    }

    public void deSelectAllImages() {
        selectedimagesData = new ArrayList<>();
        ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
        notifyDataSetChanged();
        // Leaves selection mode on after clearing, so later taps still toggle items.
        isLongPress = true;
    }

    public void removeLongPress() {
        // Drops the selection without telling the activity and redraws, so every check mark shows
        // unchecked.
        isLongPress = true;
        selectedimagesData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public ArrayList<MediaFileListModel> getSelectedData() {
        // Returns the live list, so later toggles show through it until a reset method replaces
        // it.
        return selectedimagesData;
    }

    /**
     * Builds a short flag string: a readable, writable directory gives "-drw" and a read-only file
     * gives "-r"; a missing flag is left out rather than marked.
     */
    public String getFilePermissions(File file) {

        String per = "-";
        if (file.isDirectory()) {
            per = per + "d";
        }

        if (file.canRead()) {
            per = per + "r";
        }
        if (file.canWrite()) {
            per = per + "w";
        }

        return per;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImagesListItemViewBinding binding;

        public GridViewHolder(@NonNull ImagesListItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // On long press the item is added once. It returns false, but the rebind below ends the
            // press, so no click follows.
            binding.getRoot().setOnLongClickListener(v -> {
                if(isLongClickDisplay)
                    try {
                        // Checks the size before reading the item; a position of NO_POSITION (-1)
                        // passes this check but makes get throw, which the catch below absorbs.
                        if (mediaFileList != null && mediaFileList.size() > getAdapterPosition()) {
                            ((CleanCacheMediaDetailsActivity) mContext).selctLongPress();
                            // Turns selection mode on and adds the pressed item once; the contains
                            // check stops a repeated long press from adding a duplicate.
                            isLongPress = true;
                            if (!selectedimagesData.contains(mediaFileList.get(getAdapterPosition()))) {
                                selectedimagesData.add(mediaFileList.get(getAdapterPosition()));
                            }
                            ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
                            // Redraws every tile because entering selection mode changes the check
                            // views on all of them.
                            notifyDataSetChanged();
                        }
                    } catch (Exception  e) {
                        e.printStackTrace();
                    }
                return false;
            });

            binding.getRoot().setOnClickListener(v -> {
                if (isLongPress) {
                    try {
                        // A tap in selection mode flips the item, removing it if present and
                        // adding it otherwise, and then the count goes to the activity.
                        if (selectedimagesData.contains(mediaFileList.get(getAdapterPosition()))) {
                            selectedimagesData.remove(mediaFileList.get(getAdapterPosition()));
                        } else {
                            selectedimagesData.add(mediaFileList.get(getAdapterPosition()));
                        }
                        ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
                        notifyDataSetChanged();
                    } catch (Exception  e) {
                        e.printStackTrace();
                    }
                } else {
                    // Outside selection mode the tap is forwarded as a position, and ignored when
                    // no listener is set.
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        TablerowBinding binding;

        public ListViewHolder(@NonNull TablerowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Same long-press flow as the grid holder: it enters selection mode, adds the item
            // once and reports the count, but only when isLongClickDisplay allows it.
            binding.getRoot().setOnLongClickListener(v -> {
                if(isLongClickDisplay)
                try {
                    if (mediaFileList != null && mediaFileList.size() > getAdapterPosition()) {
                        ((CleanCacheMediaDetailsActivity) mContext).selctLongPress();
                        isLongPress = true;
                        if (!selectedimagesData.contains(mediaFileList.get(getAdapterPosition()))) {
                            selectedimagesData.add(mediaFileList.get(getAdapterPosition()));
                        }
                        ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
                        notifyDataSetChanged();
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                return false;
            });

            binding.getRoot().setOnClickListener(v -> {
                if (isLongPress) {
                    try {
                        if (selectedimagesData.contains(mediaFileList.get(getAdapterPosition()))) {
                            selectedimagesData.remove(mediaFileList.get(getAdapterPosition()));
                        } else {
                            selectedimagesData.add(mediaFileList.get(getAdapterPosition()));
                        }
                        ((CleanCacheMediaDetailsActivity) mContext).setSelectedData(selectedimagesData.size());
                        // Unlike the grid, only the tapped row is redrawn, since toggling one item
                        // changes no other row.
                        notifyItemChanged(getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }

}
