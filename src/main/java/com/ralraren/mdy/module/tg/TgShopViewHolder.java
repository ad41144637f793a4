/*
 * Caches one shop row's child views and the adapter that created it. Listeners reach the context
 * through that adapter.
 */
package com.ralraren.mdy.module.tg;

import android.widget.TextView;

import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomListView;

final class TgShopViewHolder {
	final TgShopListAdapter adapter;
	ClickableLayout shopLayout;
	TextView shopNameText, distanceText, moreText;
	CustomListView tuanList;
	ClickableLayout moreLayout;

	TgShopViewHolder(TgShopListAdapter adapter) {
		this.adapter = adapter;
	}
}
