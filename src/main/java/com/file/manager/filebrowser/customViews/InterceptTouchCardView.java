package com.file.manager.filebrowser.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

/**
 * A card that takes every touch itself, so a list inside it does not swallow the card's click.
 */
public class InterceptTouchCardView extends CardView {
    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
