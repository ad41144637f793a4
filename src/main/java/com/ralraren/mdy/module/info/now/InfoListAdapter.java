/*
 * Adapter for a fragment's list of InfoEntity items. Each row uses the info_item_1 layout through
 * a recycled InfoItemView holder. getView binds the item and wires its comment area to a
 * CommentButtonClickListener that carries the adapter, the item and the position. When compactMode
 * is set, rows lose their header padding and hide the bottom area.
 */
package com.ralraren.mdy.module.info.now;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.module.main.BaseListAdapter;

public final class InfoListAdapter extends BaseListAdapter<InfoEntity>{



    /**
     * The LayoutInflater used to inflate Views.
     */
    LayoutInflater inflater;

    /**
     * The Activity of the fragment holding this list.
     */
    Activity activity;

    public InfoListAdapter(Fragment fragment){
        this.fragment = fragment;
        // The activity is read only once, here, so the fragment must already be attached when the
        // adapter is built.
        activity = fragment.getActivity();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // A null items list counts as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int index) {
        return index;
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    /**
     * Fragment holding this list.
     */
    Fragment fragment;


    boolean compactMode = false;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        InfoItemView holder;
        // Rows are recycled: a new view gets a holder stored as its tag, and a reused view gets
        // its holder back from that tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.info_item_1, null);
            holder = new InfoItemView();
            holder.findViews(convertView);
            convertView.setTag(holder);
        }else{
            holder = (InfoItemView) convertView.getTag();
        }
        final InfoEntity newsEntity = items.get(position);
        holder.init(activity, newsEntity);
        holder.bind();
        // A new listener is made on each bind so it holds this row's item and position, not those
        // of the recycled view.
        holder.commentLayout.setOnClickListener(new CommentButtonClickListener(this, newsEntity, position));
        if (compactMode){
            holder.headerLayout.setPadding(0, 0, 0, 0);
            holder.bottomLayout.setVisibility(View.GONE);
        }
        return convertView;
    }


}
