/*
 * Network image view that keeps the width it is offered and sets its height from the drawable's
 * aspect ratio.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 宽度由布局决定，高度按图片比例调整
 */
public class CustomReSizableNetWorkImageView extends CustomNetWorkImageView {

    public CustomReSizableNetWorkImageView(Context context) {
        super(context);
    }

    public CustomReSizableNetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Integer arithmetic, truncated: a width of 600 with a 200×100 image gives 600*100/200
            // = 300.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            // With no drawable, or one of unknown size such as before the image loads, normal
            // measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
