/*
 * Swaps between the lottery detail screen's header layout and its floating coupon layout as the
 * scroll offset reported to this index listener changes.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.views.IndexSelectListener;

final class LotteryScrollListener implements IndexSelectListener {
	final TgLotteryDetailActivity activity;

	LotteryScrollListener(TgLotteryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int top) {
		// 根据滚动位置切换头部布局与悬浮布局的显示
		if (top >= activity.headerTop) {
			activity.headerLayout.setVisibility(View.INVISIBLE);
			activity.couponLayout.setVisibility(View.VISIBLE);
		} else if (top <= activity.headerTop + activity.headerHeight) {
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.couponLayout.setVisibility(View.INVISIBLE);
		}
	}
}
