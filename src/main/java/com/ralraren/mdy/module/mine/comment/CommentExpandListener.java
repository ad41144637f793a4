/*
 * Toggles one comment row between its short and full text when the expand icon is tapped. It swaps
 * which of the two TextViews is visible and flips the icon between the down and up arrows, keeping
 * all state in the views of the holder it was built with.
 */
package com.ralraren.mdy.module.mine.comment;

import android.view.View;

import com.ralraren.mdy.R;

final class CommentExpandListener implements View.OnClickListener {

    final CommentViewHolder holder;

    CommentExpandListener(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.contentView.getVisibility() == View.VISIBLE) {
            holder.contentView.setVisibility(View.GONE);
            holder.expandedContentView.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.list_item_line_up);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.expandedContentView.setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.list_item_line_down);
        }
    }
}
