/*
 * Dismisses the progress dialog, then hands the deal list response, success or failure, to
 * TgSimpleListActivity.onDataLoaded.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

final class SimpleListCallback extends ResultCallback<TgListEntity> {
	final TgSimpleListActivity activity;

	SimpleListCallback(TgSimpleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgListEntity result) {
		DialogUtils.dismissProgressDialog();
		// There is no success check here. onDataLoaded decides how to handle a failure.
		activity.onDataLoaded(result);
	}
}
