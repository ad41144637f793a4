/*
 * Binds the loaded group-buy orders to list rows. Each row shows the order image, title, formatted
 * order time and status text. Rows are recycled through a ViewHolder kept in the row's tag, so
 * each view is looked up once per inflated row.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgCheFangMine;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class TgChefangListAdapter extends BaseListAdapter<TgCheFangMine> {
    LayoutInflater inflater;

    public TgChefangListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Items may be unset before the first page arrives; the list then reports no rows instead
        // of failing.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // The position itself is returned as the item, not the order; the item click listener
        // reads the order from the fragment's data list instead.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_tg_chefang_list, null);
            viewHolder = new ViewHolder(this);
            viewHolder.imageView = (CustomNetWorkImageView) view.findViewById(R.id.itemview_mine_tgchefang_img);
            viewHolder.titleText = (TextView) view.findViewById(R.id.itemview_mine_tgchefang_title);
            viewHolder.timeText = (TextView) view.findViewById(R.id.serial_number);
            viewHolder.statusText = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so the lookups above are skipped.
            viewHolder = (ViewHolder) view.getTag();
        }
        TgCheFangMine order = this.items.get(position);
        // Every field is rebound on each call, so a recycled row never keeps values from the order
        // it showed before.
        viewHolder.imageView.setImageUrl(UrlHelper.buildUrl(order.picurl), NetworkManager.getInstance().getImageLoader());
        viewHolder.titleText.setText(order.title);
        viewHolder.timeText.setText("参团时间: " + TimeFormatter.formatTimestamp(order.time_order, 103));
        viewHolder.statusText.setText("团购状态：" + order.getStatusString());
        return view;
    }
}
