/*
 * Opens the deal detail screen for a tapped row in a shop's nested deal list, using the adapter's
 * context.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgListForShopEntity;

final class TuanItemClickListener implements AdapterView.OnItemClickListener {
	final TgShopViewHolder holder;
	private final TgListForShopEntity entity;

	TuanItemClickListener(TgShopViewHolder holder, TgListForShopEntity entity) {
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The nested adapter shows tuans in order from index 0, so the row position indexes the
		// list directly, whether capped at two or expanded.
		String tgid = entity.tuans.get(position).id;
		Navigator.openTgDetail(holder.adapter.context, tgid);
	}
}
