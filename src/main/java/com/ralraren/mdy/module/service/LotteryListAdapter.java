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

/**
 * Adapter for one lottery's draw history. Each row shows a date, an open time and the formatted
 * numbers.
 */
public final class LotteryListAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    ArrayList<LotteryEntityList> items;

    public LotteryListAdapter(Context context1, ArrayList<LotteryEntityList> arraylist)
    {
        context = context1;
        inflater = LayoutInflater.from(context1);
        items = arraylist;
    }

    public final int getCount()
    {
        // A null list counts as empty instead of failing.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    public final Object getItem(int i)
    {
        // Returns the position, not the draw entry.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LotteryListHolder lotterylistholder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in their tag.
        if(view == null)
        {
            view = inflater.inflate(R.layout.lottery_detail_item, null);
            lotterylistholder = new LotteryListHolder(this);
            lotterylistholder.dateText = (TextView)view.findViewById(R.id.itemview_lottery_detail_name);
            lotterylistholder.timeText = (TextView)view.findViewById(R.id.itemview_lottery_detail_date);
            lotterylistholder.codeText = (TextView)view.findViewById(R.id.itemview_lottery_detail_content);
            view.setTag(lotterylistholder);
        } else
        {
            lotterylistholder = (LotteryListHolder)view.getTag();
        }
        LotteryEntityList lotteryentitylist = items.get(i);
        lotterylistholder.dateText.setText(lotteryentitylist.getDateString());
        lotterylistholder.timeText.setText(lotteryentitylist.opentime);
        // Full-width and ASCII commas both become spaces, and each "|" becomes a blue bar padded
        // with spaces. For example, "01,02|03" displays as "01 02 | 03" with the bar colored.
        lotterylistholder.codeText.setText(Html.fromHtml(lotteryentitylist.opencode.replace("\uFF0C", " ").replace(",", " ").replace("|", " <font color='#0066cb'>|</font> ")));
        return view;
    }
}
