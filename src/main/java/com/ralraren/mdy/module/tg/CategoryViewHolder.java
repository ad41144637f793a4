/*
 * Caches a row's title view so CategoryAdapter need not look it up on each bind.
 */
package com.ralraren.mdy.module.tg;

import android.widget.TextView;

final class CategoryViewHolder {
	final CategoryAdapter adapter;
	TextView titleView;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
