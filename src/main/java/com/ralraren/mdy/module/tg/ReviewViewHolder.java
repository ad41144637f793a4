/*
 * Plain holder for the views of one review row, tied to the CommentAdapter it was made for.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

final class ReviewViewHolder
{
  View headerView;
  TextView nameText;
  RatingBar ratingBar;
  TextView dateText;
  TextView contentText;
  View footerView;
  final CommentAdapter adapter;

  ReviewViewHolder(CommentAdapter adapter)
  {
    this.adapter = adapter;
  }
}
