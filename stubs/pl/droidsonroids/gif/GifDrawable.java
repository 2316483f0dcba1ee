/*
 * Stand-in for android-gif-drawable's GifDrawable (its decoder is native Android code that cannot
 * load on the JVM): draws the GIF's first frame through BitmapFactory and, while running, ends a
 * loop each time the GIF's frame delays have passed, telling its listeners.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private final long loopDuration;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::endLoop;
    private boolean running;
    private int loopNumber;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("Not a GIF");
        }
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        loopDuration = loopDuration(data);
    }

    /** Sums the delays of the graphic control extensions, in hundredths of a second. */
    private static long loopDuration(byte[] data) {
        long hundredths = 0;
        for (int i = 0; i + 5 < data.length; i++) {
            if (data[i] == 0x21 && (data[i + 1] & 0xff) == 0xF9 && data[i + 2] == 4) {
                hundredths += (data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8;
            }
        }
        return Math.max(hundredths * 10, 100);
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    private void endLoop() {
        int finished = loopNumber++;
        for (AnimationListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCompleted(finished);
        }
        // Loops repeat for as long as the drawable runs, ignoring any loop count in the GIF, which
        // the library's GifDrawable obeys by stopping after the last loop.
        if (running) {
            handler.postDelayed(loopEnd, loopDuration);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(loopEnd, loopDuration);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the first frame is ever drawn in this stub, while the library's GifDrawable draws
        // each frame in turn as the animation runs.
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
