/*
 * Backs a grid or list of express categories, where each row shows a category's icon and title.
 * Rows are recycled through an ExpressCategoryHolder stored as the row view's tag, so the two
 * child lookups run only once for each inflated row.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.BorderImageView;
import com.ralraren.mdy.entities.ExpressCategory;

import java.util.ArrayList;

public final class ExpressCategoryAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<ExpressCategory> categories;

    public ExpressCategoryAdapter(Context context, ArrayList<ExpressCategory> categories) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // Returns the position itself rather than the category, so callers look the entity up in
        // their own list by position.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        ExpressCategoryHolder h;
        if (v == null) {
            v = inflater.inflate(R.layout.item_express_category, null);
            h = new ExpressCategoryHolder(this);
            h.iconView = (BorderImageView) v.findViewById(R.id.itemExpressCategoryIcon);
            h.nameView = (TextView) v.findViewById(R.id.itemExpressCategoryName);
            // The recycled branch below casts this tag back, so every row this adapter returns
            // must carry an ExpressCategoryHolder.
            v.setTag(h);
        } else
            h = (ExpressCategoryHolder) v.getTag();
        final ExpressCategory category = categories.get(position);
        // The category builds the icon bitmap on each bind, using the adapter's context.
        h.iconView.setImageBitmap(category.getIcon(context));
        h.nameView.setText(category.title);
        return v;
    }
}
