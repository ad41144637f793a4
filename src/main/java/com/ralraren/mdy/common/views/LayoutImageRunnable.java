package com.ralraren.mdy.common.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Posted work that adds an ImageView sized from the layout's current width and height. It must run
 * after the layout has been measured, because both are 0 before that.
 */
final class LayoutImageRunnable implements Runnable {

    LayoutImageRunnable(ClickableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.iconView = new ImageView(layout.getContext());
        // Clicks land on this overlay: it takes the layout's id so handlers that switch on ids match.
        layout.iconView.setId(layout.getId());
        layout.iconView.setLayoutParams(new RelativeLayout.LayoutParams(
                layout.getWidth(), layout.getHeight()));
        layout.setClickEnabled(layout.clickable);
        layout.addView(layout.iconView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                layout.getHeight()));
    }

    private final ClickableLayout layout;
}
