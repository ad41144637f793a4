/*
 * Adapts an info item's comments for a list that always reports at least one row. With no comments
 * it yields a single placeholder row that binds nothing; otherwise it shows one row per comment.
 * Each row carries a floor number counting down from the highest comment count seen so far. Rows
 * reuse their inflated views through a CommentViewHolder stored in the view's tag.
 */
package com.ralraren.mdy.module.info.now;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.InfoDetailComment;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseListAdapter;

import java.util.ArrayList;

public final class InfoCommentAdapter extends BaseListAdapter<InfoDetailComment> {

    /**
     * Highest comment count seen so far; it only grows, so floor labels do not shrink when a
     * shorter list is set later.
     */
    int floorCount;

    protected Context context;
    protected LayoutInflater inflater;

    protected InfoCommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the larger of the old and new counts; an equal or lower value is ignored.
     */
    public final void updateFloorCount(int newFloorCount) {
        if(newFloorCount > this.floorCount){
            this.floorCount = newFloorCount;
        }
    }

    @Override
    public final void setItems(ArrayList<InfoDetailComment> comments) {
        // A null list leaves the floor count as it was, but is still passed on to the base class.
        if(comments != null){
            updateFloorCount(comments.size());
        }
        super.setItems(comments);
    }

    @Override
    public final int getCount() {
        // A null or empty list still reports one row, the placeholder.
        return items == null || items.size() == 0 ? 1 : items.size();
    }

    /**
     * The placeholder row shown with no comments has no comment behind it, so it takes no taps.
     */
    @Override
    public final boolean isEnabled(int i) {
        return items != null && items.size() > 0;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself rather than a comment object.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup group) {
        // get the view holder
        CommentViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_info_comment, null);
            holder = new CommentViewHolder(this);
            holder.avatarView = (CustomNetWorkImageView) view.findViewById(R.id.listitem_info_comment_avatar);
            holder.nameView = (TextView) view.findViewById(R.id.listitem_info_comment_name);
            holder.contentView = (TextView) view.findViewById(R.id.listitem_info_comment_content);
            holder.floorView = (TextView) view.findViewById(R.id.listitem_info_comment_floor);
            holder.dividerView = view.findViewById(R.id.listitem_info_comment_divider);

            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        // bind the data
        if (holder.adapter.items != null && holder.adapter.items.size() > 0) {
            // Relies on pos being below items.size(), which getCount guarantees whenever items is
            // non-empty.
            InfoDetailComment comment = holder.adapter.items.get(pos);
            // avatar
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.avatarView.setPlaceholder(R.drawable.glasses_girl_default);
            holder.avatarView.setRoundedImageUrl(User.getAvatarPath(comment.uid), NetworkManager.getInstance().getImageLoader());
            // name
            holder.nameView.setText(comment.uname);
            // content
            holder.contentView.setText(comment.content);
            // Floors count down from the top. With floorCount 10, row 0 shows 10楼 and row 9 shows
            // 1楼.
            holder.floorView.setText((holder.adapter.floorCount - pos) + "楼");
            // divider
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
