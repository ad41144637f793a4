/*
 * Caches one deal row's child views together with the adapter that created it. getView reads that
 * adapter for title mode and the user's location.
 */
package com.ralraren.mdy.module.tg;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class TgListViewHolder {
	final TgListAdapter adapter;
	CustomNetWorkImageView image;
	ImageView badge;
	TextView nameText, priceText, oldPriceText, titleText, soldText,
			distanceText, titleModeText;
	ImageView stateImage;

	TgListViewHolder(TgListAdapter adapter) {
		this.adapter = adapter;
	}
}
