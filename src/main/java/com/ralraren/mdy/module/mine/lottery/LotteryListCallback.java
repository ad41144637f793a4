/*
 * Forwards each loaded lottery page from the list request straight to
 * MineLotteryActivity.onDataLoaded.
 */
package com.ralraren.mdy.module.mine.lottery;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgLotteryMine;

final class LotteryListCallback extends ResultCallback<TgLotteryMine> {

	final MineLotteryActivity activity;

	LotteryListCallback(MineLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(TgLotteryMine result) {

		activity.onDataLoaded(result);
	}
}
