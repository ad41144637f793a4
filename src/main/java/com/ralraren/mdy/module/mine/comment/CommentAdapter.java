/*
 * Binds a list of Comment items into item_comment rows for the user's reviews screen. The title
 * shows the group-buy name or the shop name, depending on the type given at construction. getView
 * reuses rows through a CommentViewHolder stored as the view's tag and fills in the text, time and
 * rating. It also resets each row to its collapsed state and measures the text to decide whether
 * the expand icon gets a CommentExpandListener. Rows come from the items list kept by
 * BaseListAdapter.
 */
package com.ralraren.mdy.module.mine.comment;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.entities.Comment;
import com.ralraren.mdy.module.main.BaseListAdapter;

public final class CommentAdapter extends BaseListAdapter<Comment> {

    LayoutInflater inflater;
    /**
     * Fixed for the adapter's life: 0 selects tuanname for the title, and any other value selects
     * shopname.
     */
    int type;

    public CommentAdapter(Context context, int type) {
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list shows no rows until data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment, null);

            // The holder keeps a reference to this adapter so the binding below can read type
            // through it.
            holder = new CommentViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.comment_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
            holder.expandedContentView = (TextView) convertView
                    .findViewById(R.id.comment_content_expand);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_rating);
            holder.expandIcon = (ImageView) convertView.findViewById(R.id.comment_content_icon);

            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = items.get(position);

        if (holder.adapter.type == 0) {
            holder.titleView.setText(comment.tuanname);
        } else {
            holder.titleView.setText(comment.shopname);
        }

        holder.timeView.setText(TimeFormatter.formatTimestamp(comment.addtime, 103));
        holder.contentView.setText(comment.content);
        holder.expandedContentView.setText(comment.content);
        // A recycled row starts collapsed, whatever the row showed before.
        holder.contentView.setVisibility(View.VISIBLE);
        holder.expandedContentView.setVisibility(View.GONE);
        holder.expandIcon.setImageResource(R.drawable.list_item_line_down);
        // comment.rating is text, and Float.parseFloat throws if it is not a number; "4.5", for
        // example, shows four and a half stars.
        holder.ratingBar.setRating(Float.parseFloat(comment.rating));

        // Rows under three lines hide the expand icon. The count comes from laying the text out
        // at the list's width, since a fresh row has no layout yet.
        if (new StaticLayout(comment.content, holder.expandedContentView.getPaint(), parent.getWidth(),
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount() < 3) {
            holder.expandIcon.setVisibility(View.GONE);
        } else {
            holder.expandIcon.setVisibility(View.VISIBLE);
            // Each bind attaches a new listener tied to this row's holder, replacing any listener
            // set on an earlier bind.
            holder.expandIcon.setOnClickListener(new CommentExpandListener(holder));
        }

        return convertView;
    }
}
