/*
 * Opens the shop detail screen for the shop entity bound at construction, using the context of the
 * holder's adapter.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgListForShopEntity;

final class ShopOpenClickListener implements View.OnClickListener {
	final TgShopViewHolder holder;
	private final TgListForShopEntity entity;

	/**
	 * TgShopListAdapter creates a new listener on each bind, so a recycled row always opens its
	 * current shop.
	 */
	ShopOpenClickListener(TgShopViewHolder holder, TgListForShopEntity entity) {
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Navigator.openShopDetail(holder.adapter.context, entity.sid);
	}
}
