/*
 * Stand-in for the App Theme Engine's TintHelper (the library is not served): tints an image.
 */
package com.afollestad.appthemeengine.util;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class TintHelper {
    public static void setTint(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
