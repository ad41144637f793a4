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
        // items is null until the first page arrives, so the list shows no rows instead of
        // throwing.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, not the entry. Code that needs the entry reads the data
        // list directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row and holder are built only when no recycled view is offered. Recycled rows
        // reuse the holder stored in their tag.
        if (view == null) {
            View inflate = this.inflater.inflate(R.layout.item_tg_chefang_list, (ViewGroup) null);
            ViewHolder newHolder = new ViewHolder(this);
            newHolder.imageView = (CustomNetWorkImageView) inflate.findViewById(R.id.itemview_mine_tgchefang_img);
            newHolder.titleText = (TextView) inflate.findViewById(R.id.itemview_mine_tgchefang_title);
            newHolder.timeText = (TextView) inflate.findViewById(R.id.serial_number);
            newHolder.statusText = (TextView) inflate.findViewById(R.id.status);
            inflate.setTag(newHolder);
            view = inflate;
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TgCheFangMine tgCheFangMine = (TgCheFangMine) this.items.get(i);
        // Every field is rebound on each call, because a recycled row still shows the previous
        // entry's image and texts.
        viewHolder.imageView.setImageUrl(UrlHelper.buildUrl(tgCheFangMine.picurl), NetworkManager.getInstance().getImageLoader());
        viewHolder.titleText.setText(tgCheFangMine.title);
        viewHolder.timeText.setText("参团时间: " + TimeFormatter.formatTimestamp(tgCheFangMine.time_order, 103));
        viewHolder.statusText.setText("团购状态：" + tgCheFangMine.getStatusString());
        return view;
    }
}
