/*
 * Child-category entry of the popup. It inflates its layout into itself, caches the title and
 * count text views, and shows a Category's title and nums once bound. highlight recolours the
 * title to mark the current pick.
 */
package com.ralraren.mdy.common.views.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.Category;

public final class CategoryItemView extends LinearLayout {
    private Category category;
    private TextView titleView;
    private TextView numsView;

    public CategoryItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.category_b_child_item, this);
        this.titleView = ((TextView) findViewById(R.id.title));
        this.numsView = ((TextView) findViewById(R.id.nums));
    }

    public final void highlight() {
        this.titleView.setTextColor(getResources().getColor(R.color.item_highlight_text));
    }

    public final void bindCategory(Category category) {
        this.category = category;
        this.titleView.setText(category.title);
        // nums is a String, so this takes the text overload of setText rather than the resource-id
        // one.
        this.numsView.setText(category.nums);
    }
}
