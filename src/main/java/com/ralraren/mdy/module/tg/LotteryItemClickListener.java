/*
 * Opens the lottery detail screen for the tapped list row, keyed by the lottery's id.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgLottery;

final class LotteryItemClickListener implements AdapterView.OnItemClickListener {
	final TgLotteryListActivity activity;

	LotteryItemClickListener(TgLotteryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list view's position is mapped by getDataPosition before it indexes activity.data.
		// Using the raw position could pick the wrong entry when the two differ.
		position = activity.getDataPosition(position);
		TgLottery lottery = activity.data.get(position);
		Navigator.openTgLotteryDetail(activity, lottery.id);
	}
}
