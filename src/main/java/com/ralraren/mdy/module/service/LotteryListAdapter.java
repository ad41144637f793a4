/*
 * Shows one row per draw from the given list, with its date, open time and drawn numbers. Rows are
 * recycled through a LotteryListHolder kept in each view's tag.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.LotteryEntityList;

import java.util.ArrayList;

public final class LotteryListAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    ArrayList<LotteryEntityList> items;

    public LotteryListAdapter(Context ctx, ArrayList<LotteryEntityList> list)
    {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        items = list;
    }

    public final int getCount()
    {
        // A null list counts as zero rows.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    public final Object getItem(int position)
    {
        // Returns the boxed position rather than the draw entity.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        LotteryListHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.lottery_detail_item, null);
            holder = new LotteryListHolder(this);
            holder.dateText = (TextView)view.findViewById(R.id.itemview_lottery_detail_name);
            holder.timeText = (TextView)view.findViewById(R.id.itemview_lottery_detail_date);
            holder.codeText = (TextView)view.findViewById(R.id.itemview_lottery_detail_content);
            view.setTag(holder);
        } else
        {
            holder = (LotteryListHolder)view.getTag();
        }
        LotteryEntityList draw = items.get(position);
        holder.dateText.setText(draw.getDateString());
        holder.timeText.setText(draw.opentime);
        // The escaped comma character and ASCII commas become spaces, and each bar becomes a blue
        // bar with spaces around it, so "01,05,12|03" renders as 01 05 12 | 03 with the bar
        // colored; opencode must be non-null here.
        holder.codeText.setText(Html.fromHtml(draw.opencode.replace("\uFF0C", " ").replace(",", " ").replace("|", " <font color='#0066cb'>|</font> ")));
        return view;
    }
}
