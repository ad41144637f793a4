/*
 * Holds the five views of one CheFangAdapter row so a recycled row can be rebound without looking
 * them up again.
 */
package com.ralraren.mdy.module.tg;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class CheFangViewHolder {

	final CheFangAdapter adapter;

	CheFangViewHolder(CheFangAdapter adapter) {
		this.adapter = adapter;
	}

	CustomNetWorkImageView image;
	TextView numView;
	TextView neednumView;
	TextView titleView;
	TextView desView;
}
