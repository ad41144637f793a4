/*
 * Expands a shop's nested deal list to all its deals by setting the nested adapter's limit back to
 * -1, then hides the "more" row.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

final class TuanMoreClickListener implements View.OnClickListener {
	final TgShopViewHolder holder;
	private final TgListAdapter adapter;

	TuanMoreClickListener(TgShopViewHolder holder, TgListAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.setLimit(-1);
		adapter.notifyDataSetChanged();
		// Hides only this row's "more" layout. A later rebind builds a new capped adapter and
		// shows it again.
		holder.moreLayout.setVisibility(View.GONE);
	}
}
