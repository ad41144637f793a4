/*
 * Starts the sign-up submission on the activity when the sign-up view is clicked.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

final class SignUpClickListener implements View.OnClickListener {

	final TgChefangSignUpActivity activity;

	SignUpClickListener(TgChefangSignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TgChefangSignUpActivity.submit(activity);
	}
}
