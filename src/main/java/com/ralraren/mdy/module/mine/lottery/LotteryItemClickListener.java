/*
 * Opens the detail screen for a tapped lottery row. The row position is mapped through
 * getDataPosition and the entry's orderid is passed on.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgLotteryMine;

final class LotteryItemClickListener implements AdapterView.OnItemClickListener {

	final MineLotteryActivity activity;

	LotteryItemClickListener(MineLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		TgLotteryMine lottery = activity.data.get(activity.getDataPosition(position));
		Navigator.openLotteryDetail(activity, lottery.orderid);
	}
}
