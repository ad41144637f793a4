/*
 * Logs an analytics event and opens the share dialog with a message built from a string template
 * and the loaded detail's title.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

final class ChefangShareClickListener implements View.OnClickListener {
	final TgChefangDetailActivity activity;

	ChefangShareClickListener(TgChefangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity, "coupons_detail_share_btn_click");

		String textTemplate = activity.getString(R.string.postion_share_template);
		// activity.detail must already be set by the detail callback, or this dereference fails.
		String msg = String.format(textTemplate, activity.detail.title);
		ShareUtils.showShareDialog(activity, "", msg, "", "");
	}
}
