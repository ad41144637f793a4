/*
 * Caches the views of one order row so OrderListAdapter can rebind a recycled row without
 * repeating findViewById lookups.
 */
package com.ralraren.mdy.module.mine.order;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class OrderListViewHolder {

	final OrderListAdapter adapter;

	CustomNetWorkImageView picture;

	TextView titleText;

	TextView orderNumberText;

	TextView quantityText;

	TextView totalPriceText;

	TextView timeText;

	TextView actionText;

	TextView priceLabelText;

	OrderListViewHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
