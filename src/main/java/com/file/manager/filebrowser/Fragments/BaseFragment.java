/*
 * Works out storage figures when a screen is created and offers helpers that subclasses call.
 * onCreate asks StatFs about the internal storage root and about the path that Utils.StoragePath
 * gives for "ExternalStorage". It stores each used and total pair twice: as text from
 * Utils.formateSize and as a number of bytes. expand and collapse change a view's layout height
 * frame by frame through one Animation each, and animate times both. openAppUrlInPlayStore opens
 * an app's store page, in the store app when one handles the link, or else on the web.
 */
package com.file.manager.filebrowser.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Utils.Utils;

import java.io.File;

/**
 * Base of the app's screens: the used and total sizes of the internal storage and the SD card,
 * as texts and as bytes, an animated show and hide of a view, and the store page of an app.
 */
public class BaseFragment extends Fragment {
    /**
     * Filled in onCreate and not updated afterwards; the text and the number of a pair come from
     * the same StatFs reading.
     */
    public String usedInternalStorage, totalInternalStorage, usedExternalStorage, totalExternalStorage;
    public float internalTotalStorageSize, internalUsedStorageSize, externalTotalStorageSize, externalUsedStorageSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 is used bytes and index 1 is total bytes, as usedAndTotal returns them.
        long[] internal = usedAndTotal(Environment.getExternalStorageDirectory().getPath());
        usedInternalStorage = Utils.formateSize(internal[0]);
        totalInternalStorage = Utils.formateSize(internal[1]);
        internalUsedStorageSize = internal[0];
        internalTotalStorageSize = internal[1];
        long[] external = usedAndTotal(new Utils(getContext()).StoragePath("ExternalStorage"));
        usedExternalStorage = Utils.formateSize(external[0]);
        totalExternalStorage = Utils.formateSize(external[1]);
        externalUsedStorageSize = external[0];
        externalTotalStorageSize = external[1];
    }

    private static long[] usedAndTotal(String root) {
        // A null path, or one that is not a directory, gives zeros for both, so StatFs is never
        // asked about it.
        if (root == null || !new File(root).isDirectory()) {
            return new long[]{0, 0};
        }
        StatFs statFs = new StatFs(root);
        long total = statFs.getTotalBytes();
        // Used is total minus the bytes available to apps: a total of 64 GiB with 10 GiB available
        // gives 54 GiB used.
        return new long[]{total - statFs.getAvailableBytes(), total};
    }

    /**
     * Shows the view by growing it from nothing to its full height.
     */
    public void expand(final View view) {
        // Measures the view at the parent's exact width with no height limit, so targetHeight is
        // the height its content wants; the parent must already be laid out, or its width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The view starts one pixel tall, so it grows from almost nothing once it is made visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        animate(view, new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT so the view can still
                // resize with its content; before that it is a share of targetHeight, e.g. 0.25 of
                // 400 px is 100 px.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }
        }, targetHeight);
    }

    /**
     * Hides the view by shrinking it to nothing; it is gone at the end.
     */
    public void collapse(final View view) {
        // Starts from the height of the last measure, which is the view's shown height once it has
        // been laid out.
        final int initialHeight = view.getMeasuredHeight();
        animate(view, new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is GONE and its height is reset to WRAP_CONTENT, so showing
                // it again by any means gives its natural size.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        }, initialHeight);
    }

    private static void animate(View view, Animation animation, int height) {
        // One millisecond per dp of height: 300 px at density 3 is 100 dp, so the animation lasts
        // 100 ms; a height of 0 gives no duration.
        animation.setDuration((long) (height / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    public void openAppUrlInPlayStore(String packageName) {
        try {
            // The market scheme opens the store app; when no activity handles it, the same page is
            // opened as a web link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
