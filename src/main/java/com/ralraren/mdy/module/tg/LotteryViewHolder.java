/*
 * Caches one lottery row's child views so LotteryListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.ralraren.mdy.module.tg;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class LotteryViewHolder {
	final LotteryListAdapter adapter;
	CustomNetWorkImageView image;
	TextView priceText, oldPriceText, titleText, descText, dateText, soldText;

	LotteryViewHolder(LotteryListAdapter adapter) {
		this.adapter = adapter;
	}
}
