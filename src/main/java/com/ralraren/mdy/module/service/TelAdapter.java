/*
 * Shows a phone directory that mixes section titles and entries in one list. It uses two view
 * types so that the list recycles title rows only into title rows and entry rows only into entry
 * rows. Title rows show the title, while entry rows show the title as a name plus the tel number.
 * Children are found with findViewById on every bind instead of being cached in a holder.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.TelEntity;

import java.util.ArrayList;

public final class TelAdapter extends BaseAdapter {

    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;
    ArrayList<TelEntity> tels;
    LayoutInflater inflater;

    public TelAdapter(Context context, ArrayList<TelEntity> telList) {
        this.tels = telList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getViewTypeCount() {
        // This must match the two values getItemViewType can return, 0 and 1.
        return 2;
    }

    @Override
    public final int getCount() {
        return tels.size();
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
    public final int getItemViewType(final int position) {
        // The type is decided by the entity itself, so a title entry and an ordinary entry can
        // appear in any order.
        return tels.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        // A recycled view comes from the pool of the same type, so a non-null v already has the
        // layout this position needs.
        if (v == null) {
            switch (itemViewType) {
                case TYPE_TITLE:
                    v = inflater.inflate(R.layout.item_tel_title, null);
                    break;
                case TYPE_ITEM:
                    v = inflater.inflate(R.layout.item_tel, null);
                    break;
            }
        }
        final TelEntity entity = tels.get(position);
        switch (itemViewType) {
            case TYPE_TITLE:
                ((TextView) v.findViewById(R.id.itemTelTitle)).setText(entity.title);
                break;
            case TYPE_ITEM:
                // Both ids belong to item_tel, so this branch only works on views inflated for
                // TYPE_ITEM.
                TextView nameView = (TextView) v.findViewById(R.id.itemTelName);
                TextView telView = (TextView) v.findViewById(R.id.itemTelLine);
                nameView.setText(entity.title);
                telView.setText(entity.tel);
                break;
        }
        return v;
    }
}
