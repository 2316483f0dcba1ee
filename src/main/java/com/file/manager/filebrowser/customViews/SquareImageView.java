/*
 * A square ImageView: it measures normally, then forces its height to equal whatever width it
 * measured.
 */
package com.file.manager.filebrowser.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure must run first, because getMeasuredWidth only holds the width it
        // settled on; a 300px-wide spec gives a 300 by 300 view whatever height was offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the measured width so the view stays square
        final int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}
