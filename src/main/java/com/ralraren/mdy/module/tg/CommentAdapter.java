/*
 * Binds Comment entries from the inherited items list to review rows showing user name, formatted
 * date, text and star rating. Rows are recycled through a ReviewViewHolder kept as the row's tag,
 * so view lookups happen once per inflated row. The showActions flag decides whether each row's
 * header and footer sections appear.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.entities.Comment;
import com.ralraren.mdy.module.main.BaseListAdapter;

public final class CommentAdapter extends BaseListAdapter<Comment> {

	LayoutInflater inflater;
	/**
	 * Read on every bind through the holder's adapter reference, which is this adapter; changing
	 * it affects only rows bound afterwards.
	 */
	boolean showActions = false;

	public CommentAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.review_item, null);
			viewHolder = new ReviewViewHolder(this);

			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tgcomment_username);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.tgcomment_date);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.tgcomment_content);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar1);
			viewHolder.headerView = convertView.findViewById(R.id.relativeLayout1);
			viewHolder.footerView = convertView.findViewById(R.id.linearLayout1);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReviewViewHolder) convertView.getTag();
		}

		Comment review = items.get(position);
		viewHolder.nameText.setText(review.uname);
		String date = TimeFormatter.formatTimestamp(review.addtime, 103);
		viewHolder.dateText.setText(date);
		viewHolder.contentText.setText(review.content);
		// The rating string is parsed as a float; Float.parseFloat throws if it is null or not a
		// number.
		viewHolder.ratingBar.setRating(Float.parseFloat(review.rating));

		// Both branches set visibility explicitly because a recycled row keeps the visibility from
		// its previous bind.
		if (viewHolder.adapter.showActions) {
			viewHolder.headerView.setVisibility(View.VISIBLE);
			viewHolder.footerView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.headerView.setVisibility(View.GONE);
			viewHolder.footerView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
