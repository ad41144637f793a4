/*
 * A tab header built from the share_switch layout, holding a title text and a divider line.
 * Selecting it only recolors the title, blue when on and gray when off, and stores the flag in a
 * field. setTabSelected passes its argument straight to setHighlighted.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

public final class TipBarView extends RelativeLayout {
    public TipBarView(Context context) {
        super(context);
        // Inflating into this view attaches the layout's children here, so the findViewById
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.share_switch, this);
        titleView = (TextView) findViewById(R.id.tab_title);
        this.divider = findViewById(R.id.divider);
    }

    public final void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setHighlighted(boolean on) {
        this.selected = on;
        if (on) {
            titleView.setTextColor(getResources().getColor(
                    R.color.theme_blue_color
            ));
        } else {
            titleView.setTextColor(getResources().getColor(
                    R.color.theme_gray_color
            ));
        }
    }

    public final void setTabSelected(boolean on) {
        setHighlighted(on);
    }

    private View divider;
    private TextView titleView;
    private boolean selected;
}
