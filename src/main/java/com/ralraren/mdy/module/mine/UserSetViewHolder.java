/*
 * Caches the child views of one settings row, so UserSetAdapter.getView can refill a recycled row
 * without looking views up again.
 */
package com.ralraren.mdy.module.mine;

import android.widget.ImageView;
import android.widget.TextView;

final class UserSetViewHolder {
	final UserSetAdapter adapter;
	ImageView iconView;
	ImageView arrowView;
	ImageView extraIconView;

	TextView titleView;
	TextView hintView;

	UserSetViewHolder(UserSetAdapter adapter) {
		this.adapter = adapter;
	}

}
