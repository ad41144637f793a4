/*
 * Receives the detail request's result: on success it stores the payload in activity.detail and
 * asks the activity to show it, otherwise it shows the server's message as a toast.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetailChefang;

final class ChefangDetailCallback extends ResultCallback<TgDetailChefang> {

	final TgChefangDetailActivity activity;

	ChefangDetailCallback(TgChefangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgDetailChefang result) {
		if (result.success()) {
			activity.detail = result.d;
			TgChefangDetailActivity.showDetail(activity);
		} else {
			activity.showToast(result.message());
		}
		// The progress dialog is closed on both outcomes.
		DialogUtils.dismissProgressDialog();
	}
}
