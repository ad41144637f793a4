/*
 * Hands every lottery list response, success or failure, to TgLotteryListActivity.onDataLoaded,
 * then dismisses the progress dialog.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgLottery;

final class LotteryListCallback extends ResultCallback<TgLottery> {
	final TgLotteryListActivity activity;

	LotteryListCallback(TgLotteryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgLottery result) {
		// There is no success check here. That decision belongs to onDataLoaded.
		activity.onDataLoaded(result);
		DialogUtils.dismissProgressDialog();
	}
}
