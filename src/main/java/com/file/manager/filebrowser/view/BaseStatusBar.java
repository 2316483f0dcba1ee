package com.file.manager.filebrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar as tall as the system status bar, that keeps a full-screen layout's content below it.
 */
public class BaseStatusBar extends View {
    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
