/*
 * Handles the login reply. On success it stores the returned user together with the credentials
 * that were typed, reports RESULT_OK and closes the login screen; otherwise it shows the server's
 * message.
 */
package com.ralraren.mdy.module.home.login;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.User;

final class LoginCallback extends ResultCallback<User> {
    final LoginActivity activity;
    private final String username;
    private final String password;

    LoginCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onComplete(final User user) {
        if (user.success()) {
            this.activity.showToast(R.string.login_success);
            final User updatedUser = user.d;
            // The credentials come from this callback's fields, captured when the request was
            // sent, not from the inputs at reply time.
            updatedUser.setUserNameAndPsd(this.username, this.password);
            SessionManager.getInstance().saveUser(updatedUser);
            this.activity.setResult(LoginActivity.RESULT_OK);
            this.activity.finish();
            return;
        }
        this.activity.showToast(user.message());
    }
}
