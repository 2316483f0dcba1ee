/*
 * Decodes a drawable resource, downsampled to about 200 by 200 pixels, and returns that bitmap,
 * also writing it as PNG to an in-memory stream. CompressImage reads the image size in a
 * bounds-only first pass and passes it to calculateInSampleSize to pick the decode step.
 */
package com.file.manager.filebrowser.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    private final     Context context;
    private           int     quality = 0;

    public BitmapUtil(Context context) {
        this.context = context;
    }

    public Bitmap CompressImage(int imageSource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // read only the image bounds so the sample size can be computed
        BitmapFactory.decodeResource(context.getResources(), imageSource, options);
        // The second pass decodes pixels at the computed step, using a 16 KB scratch buffer.
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), imageSource, options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An unset quality of 0 becomes 50; PNG is lossless, so the encoder ignores the quality
        // value.
        bmp.compress(Bitmap.CompressFormat.PNG,
                quality == 0 ? 50 : quality,
                byteArrayOutputStream);

        return bmp;
    }

    public void setImageQuality(int imageQuality) {
        this.quality = imageQuality;
    }

    /**
     * Starts from the smaller rounded ratio of image size to target, then grows by one until the
     * sampled pixel count is at most twice the target area. Example: 1000 by 800 against 200 by
     * 200 gives min(5, 4) = 4, and 800000 / 16 = 50000 is under 80000, so 4. A 3000 by 100 strip
     * starts at 1 and ends at 2, since 300000 / 4 = 75000.
     */
    public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);

            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
}
