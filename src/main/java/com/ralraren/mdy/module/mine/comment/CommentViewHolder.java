/*
 * Caches the views of one item_comment row, kept as the row's tag, along with the adapter whose
 * type decides the title text.
 */
package com.ralraren.mdy.module.mine.comment;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class CommentViewHolder {

    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView expandedContentView;
    RatingBar ratingBar;
    ImageView expandIcon;
}
