/*
 * Adapter for the coin log. Its items come from the base list adapter through setItems, and each
 * row shows the time, type and amount, styled by whether the entry spent or earned coins.
 * CoinLogCallback creates it once and resets its items after every page.
 */
package com.ralraren.mdy.module.home.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.entities.Integral;
import com.ralraren.mdy.module.main.BaseListAdapter;

/**
 * 积分日志适配器
 */
public final class IntegralAdapter extends BaseListAdapter<Integral> {
    Context context;
    LayoutInflater inflater;

    public IntegralAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // A null item list counts as empty, so the list can be shown before any page arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the log entry.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        IntegralItemHolder holder;
        // Each row is inflated once and its views are cached in the tag holder, so recycled rows
        // reuse them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_integral, null);
            holder = new IntegralItemHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.iell_Income);
            holder.titleView = (TextView) convertView.findViewById(R.id.iell_State);
            holder.valueView = (TextView) convertView.findViewById(R.id.iell_Time);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.iell_Description);
            holder.actionView = (TextView) convertView.findViewById(R.id.iell_Integral);
            convertView.setTag(holder);
        } else {
            holder = (IntegralItemHolder) convertView.getTag();
        }

        Integral entity = items.get(position);
        holder.valueView.setText(TimeFormatter.formatTimestamp(entity.times, 103));
        holder.subtitleView.setText(entity.type);
        // Both branches set the label, background, text colour and amount, so a recycled row never
        // keeps the other kind's styling.
        if (entity.isCost()) {
            holder.titleView.setText("消费");
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
            holder.actionView.setTextColor(context.getResources().getColor(R.color.black));
            holder.actionView.setText(entity.num);
        } else {
            holder.titleView.setText("赚取");
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
            // Earned amounts get a plus sign; spent amounts are shown as the server sent them. For
            // example, num 20 shows as +20 when earned and as 20 when spent.
            holder.actionView.setText("+" + entity.num);
        }
        return convertView;
    }
}
