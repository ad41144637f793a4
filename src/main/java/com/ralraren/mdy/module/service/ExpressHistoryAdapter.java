/*
 * Lists saved express queries, each row showing the company icon and a label made from the company
 * title and the tracking number. Each inflated row keeps an ExpressHistoryHolder in its tag, so
 * recycled rows reuse the looked-up views.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.BorderImageView;
import com.ralraren.mdy.entities.ExpressHistory;

import java.util.ArrayList;

public final class ExpressHistoryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ExpressHistory> histories;

    public ExpressHistoryAdapter(Context context, ArrayList<ExpressHistory> histories) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.histories = histories;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows instead of throwing.
        return histories == null ? 0 : histories.size();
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
        ExpressHistoryHolder h;
        if (v == null) {
            // The row is inflated with a null parent, so the layout params of the root element in
            // the XML are not applied.
            v = inflater.inflate(R.layout.item_express_history, null);
            h = new ExpressHistoryHolder(this);
            h.iconView = (BorderImageView) v.findViewById(R.id.itemExpressHistoryIcon);
            h.nameView = (TextView) v.findViewById(R.id.itemExpressHistoryName);
            v.setTag(h);
        } else
            h = (ExpressHistoryHolder) v.getTag();
        final ExpressHistory history = histories.get(position);
        // The context is read through the holder's owner, which is this adapter, so it is the same
        // object as the context field.
        h.iconView.setImageBitmap(history.getIcon(h.owner.context));
        // The label is the company title found by the history's company code, then a space, then
        // nu; for example, a title "X" and nu "123" give "X 123". String.valueOf turns a null
        // title into "null".
        h.nameView.setText(new StringBuilder(String.valueOf(ExpressSearchActivity.findCategoryByCom(history.company).title)).append(" ").append(history.nu).toString());
        return v;
    }
}
