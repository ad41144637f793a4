/*
 * List adapter for the gift catalogue. It keeps the last GiftList and a coin count, builds one
 * recycled row per gift, and colours each price by whether the coins cover it. GiftListCallback
 * supplies the list, and after an exchange CoinCountdownRunnable overwrites coins and refreshes
 * the list.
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
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Gift;
import com.ralraren.mdy.entities.GiftList;
import com.ralraren.mdy.url.UrlHelper;

/**
 * 积分兑换适配器
 */
public final class GiftAdapter extends BaseAdapter {
    LayoutInflater inflater;
    GiftList giftList;
    /**
     * Coins used only for the price colouring. This can differ from the activity's balance while
     * the countdown runs.
     */
    int coins;

    public GiftAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setGiftList(GiftList giftList) {
        this.giftList = giftList;
        try {
            // Any failure, including a null list or an unparseable coin string, leaves coins at 0,
            // so every positive price shows as unaffordable.
            this.coins = Integer.parseInt(giftList.coins);
        } catch (Exception e) {
            e.printStackTrace();
            coins = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return (giftList == null || giftList.giftlist == null) ? 0 : giftList.giftlist.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself rather than the Gift. Callers read gifts from the activity's
        // list.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        // Each row is inflated once and its child views are cached in a holder tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_gift, null);
            holder = new GiftViewHolder(this);
            holder.imageView = (CustomNetWorkImageView) convertView.findViewById(R.id.ig_HeadPortrait);
            holder.titleView = (TextView) convertView.findViewById(R.id.ig_Name);
            holder.infoView = (TextView) convertView.findViewById(R.id.ig_Description);
            holder.priceView = (TextView) convertView.findViewById(R.id.ig_Integral);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }

        Gift entity = giftList.giftlist.get(position);
        // Image and texts are set on every bind, because a recycled row still carries the previous
        // gift's values.
        holder.imageView.setPlaceholder(R.drawable.no_image_pic);
        holder.imageView.setImageUrl(UrlHelper.buildUrl(entity.imgurl), NetworkManager.getInstance().getImageLoader());
        holder.titleView.setText(entity.gname);
        holder.infoView.setText(entity.ginfo);
        holder.priceView.setText(entity.price);

        try {
            // With coins 300, a price of 300 gets the highlighted background, while 301 or a
            // non-numeric price gets grey. Every branch sets a background, so a recycled row never
            // keeps its old one.
            if (coins >= Integer.parseInt(entity.price)) {
                holder.priceView.setBackgroundResource(R.drawable.background_gift_price);
            } else {
                holder.priceView.setBackgroundResource(R.color.gray);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.priceView.setBackgroundResource(R.color.gray);
        }
        return convertView;
    }
}
