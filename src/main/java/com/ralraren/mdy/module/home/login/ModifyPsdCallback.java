/*
 * Handles the password change reply. On success it writes the password still in the new-password
 * input into the saved user and closes the screen. On success and on failure alike it then shows
 * the server's message.
 */
package com.ralraren.mdy.module.home.login;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.User;

final class ModifyPsdCallback extends ResultCallback<Base> {
    final ModifyPsdActivity activity;

    ModifyPsdCallback(ModifyPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Base base) {
        if (base.success()) {
            // the saved login keeps working with the new password
            User user = SessionManager.getInstance().getSavedUser();
            // The new password is read from the input when the reply arrives, so the input must
            // still hold it at that point.
            user.setUserNameAndPsd(user.username, this.activity.newPasswordInput.getText().toString());
            SessionManager.getInstance().saveUser(user);
            this.activity.finish();
        }
        this.activity.showToast(base.message());
    }
}
