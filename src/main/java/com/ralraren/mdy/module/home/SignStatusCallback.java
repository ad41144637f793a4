/*
 * Handles the sign-in status check that HomeFragment sends for a saved user. On success, it opens
 * SignNewActivity when the status is not signed and SessionManager.checkLogin returns false for
 * the activity. A failed response does nothing.
 */
package com.ralraren.mdy.module.home;

import android.content.Intent;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.SignStatus;
import com.ralraren.mdy.module.mine.SignNewActivity;

final class SignStatusCallback extends ResultCallback<SignStatus> {

	final HomeFragment owner;

	SignStatusCallback(HomeFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onComplete(SignStatus result) {
		if (result.success()) {
			SignStatus signStatus = result.d;
			if (!signStatus.isSigned() && !SessionManager.checkLogin(owner.getActivity())) {
				owner.startActivity(new Intent(owner.getActivity(), SignNewActivity.class));
			}
		}
	}

}
