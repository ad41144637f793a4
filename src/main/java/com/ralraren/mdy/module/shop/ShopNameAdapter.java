/*
 * Adapter for a list of name strings. Each row is inflated from row_shop_keyword and shows one
 * string through a ShopNameViewHolder kept in the row's tag. The list is kept by reference as
 * passed in, and clear() drops it so the count becomes zero.
 */
package com.ralraren.mdy.module.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;

import java.util.ArrayList;

public final class ShopNameAdapter extends BaseAdapter {

    ArrayList<String> items;

    Context context;
    LayoutInflater inflater;

    public ShopNameAdapter(Context context, ArrayList<String> keywordList) {
        this.context = context;
        this.items = keywordList;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        items = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself rather than the string at that position.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ShopNameViewHolder shopNameViewHolder;
        // A row is inflated only when no recycled view is offered; a recycled row already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_shop_keyword, null);
            shopNameViewHolder = new ShopNameViewHolder(this);
            shopNameViewHolder.nameView = (TextView) convertView.findViewById(R.id.text_keyword);
            convertView.setTag(shopNameViewHolder);
        } else {
            shopNameViewHolder = (ShopNameViewHolder) convertView.getTag();
        }

        // getCount reports 0 while items is null, so no row is requested then.
        String shopName = items.get(pos);
        shopNameViewHolder.nameView.setText(shopName);
        return convertView;
    }
}
