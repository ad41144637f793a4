/*
 * On a tapped row, logs the keyword as a MobclickAgent event and opens the simple deal list
 * searched by that keyword.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.umeng.analytics.MobclickAgent;

final class SearchHistoryClickListener implements AdapterView.OnItemClickListener {
	final TgSearchActivity activity;

	SearchHistoryClickListener(TgSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The raw row position indexes activity.hotKeywords, so that list must be in the same
		// order as the rows shown.
		String keyword = activity.hotKeywords.get(position);
		MobclickAgent.onEvent(activity, "coupons_btn_click", keyword);
		Navigator.openTgSimpleList(activity, keyword);
	}
}
