/*
 * Lists past violation queries, each row showing a record's hphm value and its formatted time.
 * Rows are recycled through an IllegalHistoryHolder kept in the view tag, so the two child lookups
 * happen only when a row is inflated.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.IllegalHistory;

import java.util.ArrayList;

public final class IllegalHistoryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<IllegalHistory> histories;

    public IllegalHistoryAdapter(Context context, ArrayList<IllegalHistory> histories) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.histories = histories;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows, so the adapter can be attached before any history is
        // loaded.
        return histories == null ? 0 : histories.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Returns the position itself rather than the record.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        IllegalHistoryHolder h;
        if (v == null) {
            // The row is inflated with a null parent, so the root layout params from the XML are
            // not applied.
            v = inflater.inflate(R.layout.item_illegal_history, null);
            h = new IllegalHistoryHolder(this);
            h.plateView = (TextView) v.findViewById(R.id.itemIllegalHistoryPlate);
            h.timeView = (TextView) v.findViewById(R.id.itemIllegalHistoryTime);
            v.setTag(h);
        } else
            h = (IllegalHistoryHolder) v.getTag();
        final IllegalHistory history = histories.get(position);
        h.plateView.setText(history.hphm);
        h.timeView.setText(history.getTimeString());
        return v;
    }
}
