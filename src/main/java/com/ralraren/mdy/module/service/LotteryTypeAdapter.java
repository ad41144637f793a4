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

/**
 * Adapter for the lottery overview. Each row covers one lottery type and shows an icon, the type's
 * display name, a date and the latest numbers.
 */
public final class LotteryTypeAdapter extends BaseAdapter
{
    Context context;
    ArrayList<LotteryEntity> entities;
    LayoutInflater inflater;
    /**
     * Maps a lottery type key to its display title. A type missing from this map gives a null
     * title, and the row's title shows empty.
     */
    HashMap<String, String> typeNames;

    public LotteryTypeAdapter(Context context1, ArrayList<LotteryEntity> arraylist, HashMap<String, String> hashmap)
    {
        context = context1;
        inflater = LayoutInflater.from(context1);
        entities = arraylist;
        typeNames = hashmap;
    }

    public final int getCount()
    {
        // A null list counts as empty.
        if(entities == null)
            return 0;
        else
            return entities.size();
    }

    public final Object getItem(int i)
    {
        // Returns the position, not the lottery entry.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LotteryViewHolder lotteryviewholder;
        // Views are looked up only on first inflation; recycled rows reuse the tagged holder.
        if(view == null)
        {
            view = inflater.inflate(R.layout.lottery_main_item, null);
            lotteryviewholder = new LotteryViewHolder(this);
            lotteryviewholder.icon = (ImageView)view.findViewById(R.id.itemview_lottery_main_icon);
            lotteryviewholder.titleText = (TextView)view.findViewById(R.id.itemview_lottery_main_name);
            lotteryviewholder.subtitleText = (TextView)view.findViewById(R.id.itemview_lottery_main_date);
            lotteryviewholder.valueText = (TextView)view.findViewById(R.id.itemview_lottery_main_content);
            view.setTag(lotteryviewholder);
        } else
        {
            lotteryviewholder = (LotteryViewHolder)view.getTag();
        }
        LotteryEntity lotteryentity = entities.get(i);
        // The icon bitmap is requested from the entity again on every bind.
        lotteryviewholder.icon.setImageBitmap(lotteryentity.getIcon(lotteryviewholder.adapter.context));
        lotteryviewholder.titleText.setText(typeNames.get(lotteryentity.type));
        lotteryviewholder.subtitleText.setText(lotteryentity.getDateString());
        // Uses the same number formatting as the draw list: commas become spaces and "|" becomes a
        // blue padded bar.
        lotteryviewholder.valueText.setText(Html.fromHtml(lotteryentity.opencode.replace("\uFF0C", " ").replace(",", " ").replace("|", " <font color='#0066cb'>|</font> ")));
        return view;
    }
}
