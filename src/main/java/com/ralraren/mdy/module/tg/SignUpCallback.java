/*
 * Handles the sign-up request's result: on success it moves straight to requesting the pay order
 * and leaves the progress dialog open for that request; on failure it closes the dialog and shows
 * the server message.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;

final class SignUpCallback extends ResultCallback<Base> {

	final TgChefangSignUpActivity activity;

	SignUpCallback(TgChefangSignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Base result) {
		if (result.success()) {
			TgChefangSignUpActivity.requestPayOrder(activity);
		} else {
			DialogUtils.dismissProgressDialog();
			activity.showToast(result.message());
		}
	}
}
