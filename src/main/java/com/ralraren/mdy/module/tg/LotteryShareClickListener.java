/*
 * Records a share-button event with MobclickAgent, then opens the share dialog with text built
 * from share_content_lottery and the current lottery's title.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

final class LotteryShareClickListener implements View.OnClickListener {
	final TgLotteryDetailActivity activity;

	LotteryShareClickListener(TgLotteryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity, "coupons_detail_share_btn_click");
		// Requires activity.lottery to be set by a completed detail load, because its title is
		// read here.
		String content = String.format(activity.getString(R.string.share_content_lottery), activity.lottery.title);
		// The share dialog gets only the formatted content. The other three arguments are empty
		// strings.
		ShareUtils.showShareDialog(activity, "", content, "", "");
	}
}
