/*
 * Feeds MineFragment's grid: each cell shows one MineMenuItem's icon and title and gets a
 * MineMenuClickListener that carries that item. Cells are recycled through a MineMenuViewHolder
 * stored as the view tag. An item whose action is 100 becomes an invisible cell that cannot be
 * clicked.
 */
package com.ralraren.mdy.module.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.ClickableLayout;

import java.util.ArrayList;

public final class MineMenuAdapter extends BaseAdapter {

    ArrayList<MineMenuItem> items;
    Activity activity;
    LayoutInflater inflater;
    public MineMenuAdapter(Activity activity, ArrayList<MineMenuItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position rather than the entry, so code that needs the entry reads items
        // directly, as getView does.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MineMenuViewHolder holder = null;
        if(convertView == null) {
            // The holder caches the three child views so a recycled cell skips findViewById.
            convertView = inflater.inflate(R.layout.grid_item_mine_menu, null);
            holder = new MineMenuViewHolder(this);
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.container = (ClickableLayout) convertView.findViewById(R.id.container);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (MineMenuViewHolder) convertView.getTag();
        }
        MineMenuItem item = items.get(position);
        // Both branches set visibility and the listener explicitly because a recycled cell may
        // last have shown the other kind. For example, a hidden cell drawn into a former entry's
        // view must drop that entry's listener.
        if(item.action == 100) {
            holder.icon.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.INVISIBLE);
            holder.container.setOnClickListener(null);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(item.iconRes);
            holder.title.setText(item.title);
            // A new listener is made on each bind, so a click always uses the item currently at
            // this position.
            holder.container.setOnClickListener(new MineMenuClickListener(this, item));
        }

        return convertView;
    }

}
