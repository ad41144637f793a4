/*
 * Completes the auto login started by HomeInitializer. On success it copies the stored username
 * and password onto the returned user, then saves that user as the session. On failure this
 * callback does nothing.
 */
package com.ralraren.mdy.module.home;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.User;

final class UserLoginCallback extends ResultCallback<User> {
	final HomeInitializer owner;
	private final User user;

	UserLoginCallback(HomeInitializer owner, User user) {
		super();
		this.owner = owner;
		this.user = user;
	}

	@Override
	public final void onComplete(User result) {
		if (result.success()) {
			User userData = result.d;
			userData.setUserNameAndPsd(user.username, user.password);
			SessionManager.getInstance().saveUser(userData);
		}
	}

}
