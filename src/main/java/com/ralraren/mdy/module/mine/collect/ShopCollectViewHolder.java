/*
 * Caches the child views of one shop favourites row. The adapter reference gives getView the
 * stored location it needs to compute distances.
 */
package com.ralraren.mdy.module.mine.collect;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class ShopCollectViewHolder {

	final ShopCollectAdapter adapter;

	// 商家图片
	CustomNetWorkImageView imageView;

	// 商家名字
	TextView nameView;

	// 商家描述
	TextView descriptionView;

	// 评分
	RatingBar ratingBar;

	// Rating: 评分
	TextView ratingView;

	// 距离
	TextView distanceView;

	ShopCollectViewHolder(ShopCollectAdapter adapter) {
		this.adapter = adapter;
	}
}
