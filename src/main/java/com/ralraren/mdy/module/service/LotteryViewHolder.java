/*
 * Holds the icon and three text views of one lottery-type row, plus the LotteryTypeAdapter that
 * created it.
 */
package com.ralraren.mdy.module.service;

import android.widget.ImageView;
import android.widget.TextView;

final class LotteryViewHolder {

	final LotteryTypeAdapter adapter;

	LotteryViewHolder(LotteryTypeAdapter adp) {
		adapter = adp;
	}

	ImageView icon;
	TextView titleText;
	TextView subtitleText;
	TextView valueText;

}
