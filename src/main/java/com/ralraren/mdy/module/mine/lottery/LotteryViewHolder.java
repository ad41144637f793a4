/*
 * Holds the four views of one lottery row, so LotteryAdapter can refill a recycled row without
 * looking them up again.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class LotteryViewHolder {

	final LotteryAdapter adapter;

	CustomNetWorkImageView imageView;

	TextView titleView;

	TextView timeView;

	TextView statusView;

	LotteryViewHolder(LotteryAdapter adapter) {
		this.adapter = adapter;
	}
}
