/*
 * Top-level row of the category popup. It inflates icon, title, count and arrow views and keeps
 * them package-private, so CategoryPopupView can fill them and RowClickListener can toggle the
 * row's background.
 */
package com.ralraren.mdy.common.views.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

public final class CategoryRowView extends LinearLayout {
    ImageView iconView;
    TextView titleView;
    TextView numsView;
    ImageView arrowView;

    public CategoryRowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.category_b_row, this);
        this.iconView = ((ImageView) findViewById(R.id.icon));
        this.titleView = ((TextView) findViewById(R.id.title));
        this.numsView = ((TextView) findViewById(R.id.nums));
        this.arrowView = ((ImageView) findViewById(R.id.arrow));
    }

    /**
     * RowClickListener clears the previous row before setting this one, which keeps at most one
     * row showing the selected drawable.
     */
    public final void setSelectedBackground(boolean selected) {
        if (selected) {
            setBackgroundResource(R.drawable.category_b_item_bg_selected);
            return;
        }
        setBackgroundResource(R.drawable.category_b_item_bg_normal);
    }
}
