/*
 * Handles the result of placing a lottery order from TgLotteryExplainActivity. On success it fills
 * the order's deal info from the activity's lottery, opens the payment screen with a source line
 * and closes this activity. On failure it shows the message.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.entities.TgOrderSingle;

final class LotteryOrderCallback extends ResultCallback<TgOrderSingle> {
	final TgLotteryExplainActivity activity;

	LotteryOrderCallback(TgLotteryExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgOrderSingle result) {
		// Dismissed before branching, so the dialog is gone before navigation or the toast.
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			// 下单成功，需要补齐tgdetail字段
			result.d.tuan_info = new TgDetail(activity.lottery.title, activity.lottery.price);
			// The source label is the payment_source_lottery string with the lottery price filled
			// in.
			String source = String.format(activity.getString(R.string.payment_source_lottery), activity.lottery.price);
			Navigator.openPayOrder(activity, result.d, source);
			// The explain screen is finished after the payment screen is opened.
			activity.finish();
		} else {
			activity.showToast(result.message());
		}
	}
}
