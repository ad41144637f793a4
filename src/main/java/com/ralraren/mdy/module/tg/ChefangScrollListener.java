/*
 * Swaps which of two detail-screen layouts is visible as the selected index changes, comparing it
 * with the content layout's top and height held by the activity.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.views.IndexSelectListener;

final class ChefangScrollListener implements IndexSelectListener {

	final TgChefangDetailActivity activity;

	ChefangScrollListener(TgChefangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndexSelected(int selectIndex) {
		if (selectIndex >= activity.contentTop) {
			activity.contentLayout.setVisibility(View.INVISIBLE);
			activity.groupLayout.setVisibility(View.VISIBLE);
		} else if (selectIndex <= activity.contentTop + activity.contentHeight) {
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.groupLayout.setVisibility(View.INVISIBLE);
		}
	}
}
