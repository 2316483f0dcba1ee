/*
 * Pages through a list of media files full screen, with one SubsamplingScaleImageView per page.
 * Each page is registered in Rotate_ImageObject under its position when created and removed when
 * the pager destroys it. rotate uses that map to replace a page's image with a bitmap that Glide
 * decodes and this code rotates. The rotation index CurrentAngle_Postition is shared by all pages
 * and resets whenever a different position is rotated. Pages whose file has a video extension show
 * an overlay that opens the file in an external viewer through a FileProvider URI.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.file.manager.filebrowser.Model.MediaFileListModel;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.activity.OnItemClickListner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FullImageViewPagerAdapter extends PagerAdapter {
    /**
     * This is 104,857,600 bytes; decoded bitmaps above it are halved in each dimension before
     * rotating.
     */
    private static final int MAX_BITMAP_SIZE = 100 * 1024 * 1024;
    /**
     * Rotation steps indexed by CurrentAngle_Postition: 0→90, 1→180, 2→-90, 3→0. The index starts
     * at -1, meaning no rotation chosen yet, and starts again when another page is rotated.
     */
    Integer[] Angle = {90, 180, -90, 0};
    private SparseArray<SubsamplingScaleImageView> Rotate_ImageObject = new SparseArray<>();
    /**
     * The last page rotate was called for, or -1 before any call.
     */
    private int rotatedPosition = -1;
    private ArrayList<MediaFileListModel> imagesData;
    private ArrayList<Integer> angleList;
    private int CurrentAngle_Postition = -1;
    private Context mContext;
    private OnItemClickListner itemClickListner;

    public FullImageViewPagerAdapter(Context context, ArrayList<MediaFileListModel> imagesData, OnItemClickListner listner) {
        this.mContext = context;
        this.imagesData = imagesData;
        this.itemClickListner = listner;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is false because the page is added to the container explicitly further
        // down.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_full_imageview, container, false);
        try {
            SubsamplingScaleImageView imageView = layout.findViewById(R.id.img_full_imageview);
            // Kept by pager position, which rotate() reads it by.
            Rotate_ImageObject.put(position, imageView);
            getExifOrientation(imagesData.get(position).getFilePath());

            imageView.setImage(ImageSource.uri(imagesData.get(position).getFilePath()));
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListner != null) {
                        // Reports the page position, which is captured when the page is created.
                        itemClickListner.onItemClick(position);
                    }
                }
            });
            RelativeLayout videoview = layout.findViewById(R.id.img_video);
            // Only files with a video extension reveal the overlay; for other files it keeps its
            // layout visibility.
            if (isValidFile(new File(imagesData.get(position).getFilePath()))) {
                videoview.setVisibility(View.VISIBLE);
            }
            videoview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // The player reads the file through the app's provider.
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(imagesData.get(position).getFilePath()));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        // NEW_TASK lets the start succeed from a non-activity context, and the
                        // read grant lets the viewer open the provider URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            Log.d("TAG", "instantiateItem: " + position);
            // The tag is "myview" followed by the position, for example "myview3", so a page's
            // view can be found by position.
            layout.setTag("myview" + position);
            container.addView(layout);
        } catch (Exception e) {
        }
        return layout;
    }

    public void freeMemory() {
        // Asks the runtime to run finalizers and collect garbage; these calls are requests, not
        // guarantees.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    private boolean isValidFile(File file) {
        String Name = file.getName();
        // Takes the text after the last dot, so "clip.MKV" gives "MKV". A name with no dot is
        // compared whole, because lastIndexOf returns -1 and the substring starts at 0.
        String FileExt = Name.substring(Name.lastIndexOf(".") + 1);
        return FileExt.equalsIgnoreCase("m4v") || FileExt.equalsIgnoreCase("wmv") || FileExt.equalsIgnoreCase("3gp") || FileExt.equalsIgnoreCase("mp4") || FileExt.equalsIgnoreCase("mkv") || FileExt.equalsIgnoreCase("flv") || FileExt.equalsIgnoreCase("avi");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry keeps rotate from finding a view that is no longer in the pager.
        Rotate_ImageObject.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping the existing ones.
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        int size = 0;
        try {

            // Returns zero for a null or empty list.
            if (imagesData != null && imagesData.size() > 0) {
                size = imagesData.size();
            }
        } catch (Exception e) {
        }
        return size;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated layout itself, so a page's view and its key are the
        // same object.
        return view == object;
    }

    /**
     * Type 1 steps forward through Angle, type 2 steps backward, type 3 turns by 180 (index 0↔2,
     * 1↔3). From the initial -1, type 1 lands on 0 (90), type 2 on 2 (-90) and type 3 on 1 (180).
     * From 3, type 1 wraps to 0.
     */
    public void rotate(int Type_Of_Rotate, int position) {
        Log.d("TAG", "rotate: " + position + "---" + Rotate_ImageObject.size());
        if (Rotate_ImageObject != null && Rotate_ImageObject.size() > 0) {
            // Rotating a different page restarts the index at -1, so that page's first turn starts
            // from the unrotated image.
            if (position != rotatedPosition) {
                rotatedPosition = position;
                CurrentAngle_Postition = -1;
            }
            if (Type_Of_Rotate == 1) {
                CurrentAngle_Postition++;
                if (CurrentAngle_Postition >= 4) {
                    CurrentAngle_Postition = 0;
                }
            } else if (Type_Of_Rotate == 2) {

                CurrentAngle_Postition--;
                // Trace: from -1, the decrement gives -2, which maps to 2 (-90). From 0, it gives
                // -1, and the next check turns that into 3 (0 degrees).
                if (CurrentAngle_Postition == -2) {
                    CurrentAngle_Postition = 2;
                }
                if (CurrentAngle_Postition < 0) {
                    CurrentAngle_Postition = 3;
                }

            } else if (Type_Of_Rotate == 3) {
                // A list copy of Angle, used for the indexOf lookups of the opposite angle.
                angleList = new ArrayList<>(Arrays.asList(Angle));
                // Not yet rotated counts as 0 degrees.
                if (CurrentAngle_Postition < 0) {
                    CurrentAngle_Postition = 3;
                }
                if (CurrentAngle_Postition >= 4) {
                    CurrentAngle_Postition = 0;
                }
                if (Angle[CurrentAngle_Postition] == 180) {
                    CurrentAngle_Postition = angleList.indexOf(0);
                } else if (Angle[CurrentAngle_Postition] == 0) {
                    CurrentAngle_Postition = angleList.indexOf(180);
                } else if (Angle[CurrentAngle_Postition] == 90) {
                    CurrentAngle_Postition = angleList.indexOf(-90);
                } else if (Angle[CurrentAngle_Postition] == -90) {
                    CurrentAngle_Postition = angleList.indexOf(90);
                }
            }
            Log.d("TAG", "rotate: " + position + "=" + imagesData.get(position).getFilePath());

            // Decoding always starts from the original file, so the angle is absolute: each call
            // sets the final orientation rather than adding to the previous one.
            Glide.with(mContext)
                    .asBitmap()
                    .load(imagesData.get(position).getFilePath())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.ic_image_placeholder))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide, and the page keeps its
                            // current image.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // CurrentAngle_Postition is read here, when decoding finishes, so a
                            // rotate call made in the meantime decides the angle used.
                            Bitmap rotatedBitmap;
                            // Example: 192,000,000 bytes exceeds the limit, and halving the width
                            // and height quarters it to 48,000,000 bytes before the rotated copy
                            // is made.
                            if (resource.getByteCount() > MAX_BITMAP_SIZE) {
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, resource.getWidth() / 2, resource.getHeight() / 2, false);
                                Matrix matrix = new Matrix();
                                matrix.postRotate(Angle[CurrentAngle_Postition]);
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                            } else {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(Angle[CurrentAngle_Postition]);
                                rotatedBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                            }
                            // Glide calls this on its own thread; the view takes the image on the main one.
                            SubsamplingScaleImageView imageView = Rotate_ImageObject.get(position);
                            imageView.post(() -> imageView.setImage(ImageSource.cachedBitmap(rotatedBitmap)));
                            // Returning false lets Glide continue its normal handling. submit()
                            // has no view target, so this callback is the only place the result is
                            // used.
                            return false;
                        }
                    }).submit();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

    /**
     * Maps the file's EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180
     * and ROTATE_270 gives 270. A missing tag, any other value or a file that cannot be opened
     * gives 0. The 270 here differs from the -90 entry used in Angle.
     */
    public static int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        if (exif != null) {
            // -1 is the value returned when the tag is absent.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (rotation != -1) {
                if (rotation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
                else if (rotation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
                else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270;
            }
        }
        return degree;
    }
}
