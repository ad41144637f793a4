/*
 * Binds the activity's violation list to ListView rows, one row per violation. Count and rows are
 * read from activity.result on every call, so the adapter keeps no copy of the data. Each row
 * caches its views in an IllegalResultHolder kept in the view's tag, and getView fills four text
 * lines and the background.
 */
package com.ralraren.mdy.module.service;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.IllegalEntity;

final class IllegalResultAdapter extends BaseAdapter
{
    final IllegalResultActivity activity;

    IllegalResultAdapter(IllegalResultActivity illegalResultActivity)
    {
        super();
        activity = illegalResultActivity;
    }

    public final int getCount()
    {
        // A missing result or a missing list both count as zero rows.
        if(activity.result != null && activity.result.list != null)
            return activity.result.list.size();
        else
            return 0;
    }

    public final Object getItem(int position)
    {
        // Returns the boxed position rather than the violation entity.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        IllegalResultHolder holder = null;
        // A row is inflated only when no recycled view is offered; its views are looked up once
        // and cached in the tag.
        if(view == null)
        {
            view = activity.getLayoutInflater().inflate(R.layout.illegal_result_item, null);
            holder = new IllegalResultHolder(this);
            holder.rowLayout = (LinearLayout)view.findViewById(R.id.illegal_result_parent);
            holder.carText = (TextView)view.findViewById(R.id.illegal_result_line1);
            holder.addressText = (TextView)view.findViewById(R.id.illegal_result_line2);
            holder.descriptionText = (TextView)view.findViewById(R.id.illegal_result_line3);
            holder.penaltyText = (TextView)view.findViewById(R.id.illegal_result_line4);
            view.setTag(holder);
        } else
        {
            holder = (IllegalResultHolder)view.getTag();
        }
        IllegalEntity.ViolationCar violation = activity.result.list.get(position);
        // Alternate row background colors
        int colorId;
        // The background is set on every call because a recycled view still carries the color of
        // the row it last showed; positions 0, 2, 4 get one color and 1, 3, 5 the other.
        if(position % 2 == 0)
            colorId = R.color.tg_comment_tip_text_enable;
        else
            colorId = R.color.illegal_result_bg_odd;
        holder.rowLayout.setBackgroundColor(activity.getResources().getColor(colorId));
        holder.carText.setText((new StringBuilder(String.valueOf(violation.car_number))).append("  ").append(violation.date).append("  ").append(violation.time).toString());
        holder.addressText.setText((new StringBuilder("\u8fdd\u7ae0\u5730\u70B9\uFF1A")).append(violation.address).toString());
        holder.descriptionText.setText((new StringBuilder("\u8fdd\u7ae0\u884C\u4E3A\uFF1A")).append(violation.description).toString());
        // The fine, points and status values are each wrapped in a red font tag, and Html.fromHtml
        // turns the markup into styled text.
        holder.penaltyText.setText(Html.fromHtml((new StringBuilder("\u7F5A\u6B3E&nbsp&nbsp<font color=\"#e92018\">")).append(violation.content).append("</font> &nbsp \u6263\u5206&nbsp&nbsp<font color=\"#e92018\">").append(violation.integral).append("</font> &nbsp \u5904\u7F5A\u72B6\u6001&nbsp&nbsp<font color=\"#e92018\">").append(violation.status).append("</font>").toString()));
        return view;
    }
}
