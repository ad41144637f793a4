/*
 * Takes the hot keyword response for TgSearchActivity and shows the keywords on success or the
 * server message as a toast on failure.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.HotKeyword;

final class HotKeywordCallback extends ResultCallback<HotKeyword> {
	final TgSearchActivity activity;

	HotKeywordCallback(TgSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(HotKeyword result) {
		if (result.success()) {
			activity.showHotKeywords(activity, result);
		} else {
			activity.showToast(result.message());
		}
		// This runs after either branch, so the progress dialog closes whether or not the request
		// succeeded.
		DialogUtils.dismissProgressDialog();
	}
}
