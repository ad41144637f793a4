/*
 * Hands a loaded TgCheFang result to the list screen and then closes the progress dialog; no
 * success check is made here, so onDataLoaded receives every result, failed or not.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgCheFang;

final class CheFangListCallback extends ResultCallback<TgCheFang> {

	final TgCheFangListActivity activity;

	CheFangListCallback(TgCheFangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgCheFang result) {

		activity.onDataLoaded(result);
		DialogUtils.dismissProgressDialog();
	}
}
