/*
 * Stand-in for android-gif-drawable's GifImageView (its decoder is native Android code that cannot
 * load on the JVM): an ImageView that shows a GIF resource, from android:src or
 * setImageResource, as a running GifDrawable, and any other image as usual.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            GifDrawable drawable = new GifDrawable(getResources(), resId);
            setImageDrawable(drawable);
            drawable.start();
        } catch (IOException | RuntimeException e) {
            super.setImageResource(resId);
        }
    }
}
