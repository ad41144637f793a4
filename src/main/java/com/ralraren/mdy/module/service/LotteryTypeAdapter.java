/*
 * Lists one row per lottery type, each with an icon, a title looked up by type in the names map,
 * the draw date and the drawn numbers. Rows are recycled through a LotteryViewHolder kept in each
 * view's tag.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.LotteryEntity;

import java.util.ArrayList;
import java.util.HashMap;

public final class LotteryTypeAdapter extends BaseAdapter
{
    Context context;
    ArrayList<LotteryEntity> entities;
    LayoutInflater inflater;
    HashMap<String, String> typeNames;

    public LotteryTypeAdapter(Context ctx, ArrayList<LotteryEntity> list, HashMap<String, String> names)
    {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        entities = list;
        typeNames = names;
    }

    public final int getCount()
    {
        // A null list counts as zero rows.
        if(entities == null)
            return 0;
        else
            return entities.size();
    }

    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        LotteryViewHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.lottery_main_item, null);
            holder = new LotteryViewHolder(this);
            holder.icon = (ImageView)view.findViewById(R.id.itemview_lottery_main_icon);
            holder.titleText = (TextView)view.findViewById(R.id.itemview_lottery_main_name);
            holder.subtitleText = (TextView)view.findViewById(R.id.itemview_lottery_main_date);
            holder.valueText = (TextView)view.findViewById(R.id.itemview_lottery_main_content);
            view.setTag(holder);
        } else
        {
            holder = (LotteryViewHolder)view.getTag();
        }
        LotteryEntity lottery = entities.get(position);
        // The icon is built with the holder's adapter context, which is the context passed to the
        // constructor.
        holder.icon.setImageBitmap(lottery.getIcon(holder.adapter.context));
        // A type missing from typeNames yields a null title.
        holder.titleText.setText(typeNames.get(lottery.type));
        holder.subtitleText.setText(lottery.getDateString());
        // The escaped comma character and ASCII commas become spaces and each bar is wrapped in a
        // blue font tag, so "3,8|1" shows as 3 8 | 1 with the bar colored.
        holder.valueText.setText(Html.fromHtml(lottery.opencode.replace("\uFF0C", " ").replace(",", " ").replace("|", " <font color='#0066cb'>|</font> ")));
        return view;
    }
}
