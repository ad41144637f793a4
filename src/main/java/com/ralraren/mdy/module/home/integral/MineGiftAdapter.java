/*
 * Adapter for the user's exchanged gifts. The caller sets the gift list and must then notify the
 * adapter. Each recycled row shows the picture, title, cost, exchange time and a status badge.
 */
package com.ralraren.mdy.module.home.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Gift;
import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

/**
 * 我的兑换适配器
 */
public final class MineGiftAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<Gift> gifts;

    public MineGiftAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setGifts(ArrayList<Gift> gifts) {
        // Only stores the reference. The list is not redrawn until notifyDataSetChanged is called,
        // as GiftMineCallback does.
        this.gifts = gifts;
    }

    @Override
    public final int getCount() {
        // A null list yields no rows.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position rather than the Gift.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MineGiftViewHolder holder;
        // Views are looked up once per inflated row and cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_mine_gift, null);
            holder = new MineGiftViewHolder(this);
            holder.imageView = (CustomNetWorkImageView) convertView.findViewById(R.id.im_HeadPortrait);
            holder.titleView = (TextView) convertView.findViewById(R.id.im_Name);
            holder.costView = (TextView) convertView.findViewById(R.id.im_IntegralChange);
            holder.timeView = (TextView) convertView.findViewById(R.id.im_ChangeTime);
            holder.statusView = (TextView) convertView.findViewById(R.id.im_ChangeState);
            convertView.setTag(holder);
        } else {
            holder = (MineGiftViewHolder) convertView.getTag();
        }

        Gift gift = gifts.get(position);
        holder.imageView.setPlaceholder(R.drawable.no_image_pic);
        holder.imageView.setImageUrl(UrlHelper.buildUrl(gift.imgurl), NetworkManager.getInstance().getImageLoader());
        holder.titleView.setText(gift.title);
        holder.costView.setText("兑换金额：" + gift.cost + "金币");
        String timeSuffix = TimeFormatter.formatTimestamp(gift.extime, 101);
        holder.timeView.setText("兑换时间：" + timeSuffix);

        // Both states set the background and the text, so a recycled row never keeps the other
        // status.
        if (gift.exchangeOK()) {
            holder.statusView.setBackgroundResource(R.color.gray);
            holder.statusView.setText("已兑换");
        } else {
            holder.statusView.setBackgroundResource(R.color.gift_state_exchanging);
            holder.statusView.setText("兑换中");
        }
        return convertView;
    }
}
