/*
 * A RelativeLayout whose click listener is stored and whose icon can be switched between a
 * clickable caret and a non-clickable state.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralraren.mdy.R;

public class ClickableLayout extends RelativeLayout {
    View.OnClickListener clickListener;
    boolean clickable = true;
    ImageView iconView;

    public ClickableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setClickEnabled(boolean clickable) {
        this.clickable = clickable;
        setClickable(clickable);
        // When iconView is null, only the layout's own clickable flag changes.
        if (iconView != null) {
            if (clickable) {
                iconView.setImageResource(R.drawable.btn_group_caret);
                iconView.setClickable(true);
                iconView.setOnClickListener(clickListener);
            } else {
                iconView.setImageResource(getResources().getColor(R.color.transparent));
                iconView.setClickable(false);
                iconView.setOnClickListener(null);
            }
        }

    }
    
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored in clickListener rather than passed to super here. Further setup
        // is deferred by posting a LayoutImageRunnable to this view's message queue.
        clickListener = l;
        post(new LayoutImageRunnable(this));
    }
}
