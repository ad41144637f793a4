/*
 * Handles the auto-login reply. On success it stores the user object nested in the reply along
 * with the saved credentials, and in every case it goes on to showGuidePages, so a failed login
 * gives no message.
 */
package com.ralraren.mdy.module.main.splash;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.User;

final class AutoLoginCallback extends ResultCallback<User> {
    final SplashActivity activity;
    private final User user;
    AutoLoginCallback(SplashActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    public final void onComplete(User entity) {
        User user = entity;
        if (user.success()) {
            user = user.d;
            // The nested reply object is saved in place of the old user, so the username and
            // password are copied over from the saved user first.
            user.setUserNameAndPsd(this.user.username, this.user.password);
            SessionManager.getInstance().saveUser(user);
        }
        activity.showGuidePages();
    }
}
