/*
 * Caches the child views of one comment row, so the adapter binds them without repeated lookups;
 * the holder is kept in the row view's tag.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;
import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class CommentViewHolder {
    final InfoCommentAdapter adapter;

    CustomNetWorkImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView floorView;
    View dividerView;

    CommentViewHolder(InfoCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
