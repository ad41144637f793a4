/*
 * Stores the lottery from a successful detail response on TgLotteryDetailActivity and has the
 * activity render it. A failure shows the message as a toast. The progress dialog is dismissed in
 * both cases.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetailLottery;

final class LotteryDetailCallback extends ResultCallback<TgDetailLottery> {
	final TgLotteryDetailActivity activity;

	LotteryDetailCallback(TgLotteryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgDetailLottery result) {
		if (result.success()) {
			// Assigned before showLottery runs, because that method receives only the activity.
			activity.lottery = result.d;
			TgLotteryDetailActivity.showLottery(activity);
		} else {
			activity.showToast(result.message());
		}
		DialogUtils.dismissProgressDialog();
	}
}
