/*
 * Renders tracking events as a timeline. Each row shows the event time and text, and a date header
 * with a divider appears only on an event whose day differs from the previous row's. Only the
 * first row gets the blue node and background, and every other row is gray. Rows are recycled
 * through an ExpressResultHolder kept in the view tag.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.ExpressResult;

import java.util.ArrayList;

public final class ExpressResultAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<ExpressResult> results;

    public ExpressResultAdapter(Context context, ArrayList<ExpressResult> results) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override
    public final int getCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        ExpressResultHolder h;
        if (v == null) {
            v = inflater.inflate(R.layout.item_express_result, null);
            h = new ExpressResultHolder(this);
            h.timeView = (TextView) v.findViewById(R.id.itemExpressResultTime);
            h.divider = v.findViewById(R.id.itemExpressResultDate);
            h.iconView = (ImageView) v.findViewById(R.id.itemExpressResultIcon);
            h.contentView = (TextView) v.findViewById(R.id.itemExpressResultContent);
            v.setTag(h);
        } else
            h = (ExpressResultHolder) v.getTag();
        final ExpressResult result = results.get(position);
        // the day header is shown only on the first entry of each day
        if (position == 0 || !result.isSameDay(results.get(position - 1).time)) {
            // For example, events on day 1, day 1 and day 2 show the header at rows 0 and 2 and
            // hide it at row 1, because the check compares each event with the previous entry's
            // time field.
            h.timeView.setVisibility(View.VISIBLE);
            h.divider.setVisibility(View.VISIBLE);
            h.timeView.setText(result.getTimeString());
            // Only position 0 is blue, so a later row that starts a new day keeps the header but
            // uses the gray styling.
            if (position == 0) {
                h.iconView.setImageResource(R.drawable.timeline_node_blue);
                h.contentView.setBackgroundResource(R.drawable.timeline_blue);
            } else {
                h.iconView.setImageResource(R.drawable.timeline_node_gray);
                h.contentView.setBackgroundResource(R.drawable.timeline_gray);
            }
        } else {
            // Both branches set visibility and both drawables explicitly, because a recycled row
            // may still carry the header or the blue styling from its earlier position.
            h.timeView.setVisibility(View.GONE);
            h.divider.setVisibility(View.GONE);
            h.iconView.setImageResource(R.drawable.timeline_node_gray);
            h.contentView.setBackgroundResource(R.drawable.timeline_gray);
        }
        // The content text is the raw time field, two spaces, then the event text.
        h.contentView.setText(new StringBuilder(String.valueOf(result.time)).append("  ").append(result.context).toString());
        return v;
    }
}
