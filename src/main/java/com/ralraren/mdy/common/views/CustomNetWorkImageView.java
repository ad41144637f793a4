/*
 * A Volley NetworkImageView that uses one placeholder both while loading and on error, and that
 * can crop loaded bitmaps to a circle. Both constructors install the default placeholder, and the
 * placeholder setters replace both images together. setRoundedImageUrl sets a flag that
 * setImageBitmap checks when Volley delivers a loaded bitmap.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;

public class CustomNetWorkImageView extends NetworkImageView {

    public CustomNetWorkImageView(Context context) {
        super(context);
        setDefaultPlaceholder();
    }

    public CustomNetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultPlaceholder();
    }

    private void setDefaultPlaceholder() {
        setDefaultImageResId(R.drawable.placeholder);
        setErrorImageResId(R.drawable.placeholder);
    }

    /**
     * Switches both the loading image and the error image to the user placeholder.
     */
    public final void setAltPlaceholder() {
        setDefaultImageResId(R.drawable.placeholder_user);
        setErrorImageResId(R.drawable.placeholder_user);
    }

    public final void setPlaceholder(int resId) {
        setDefaultImageResId(resId);
        setErrorImageResId(resId);
    }

    /**
     * Same as setPlaceholder.
     */
    public final void setDefaultImage(int resId) {
        setPlaceholder(resId);
    }

    /**
     * Never reset once set, so every later bitmap delivered to this view is also cropped to a
     * circle.
     */
    private boolean rounded;

    /**
     * Loads the image like setImageUrl and shows it cut to a circle.
     */
    public final void setRoundedImageUrl(String url, ImageLoader imageLoader) {
        rounded = true;
        setImageUrl(url, imageLoader);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (rounded && bm != null) {
            // Only bitmaps are cropped. Placeholders set by resource ID do not pass through
            // setImageBitmap, and a null bitmap is passed on unchanged.
            bm = ImageFileUtils.toCircleBitmap(bm);
        }
        super.setImageBitmap(bm);
    }

}
