/*
 * Merges the profile returned for /user/my_center.r into the user object MineFragment passed in.
 * It saves that user and redraws the header with a cache-busting avatar URL. A failed reply leaves
 * everything unchanged.
 */
package com.ralraren.mdy.module.mine;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.User;

final class UserInfoCallback extends ResultCallback<User> {
    private final User user;
    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onComplete(User result) {
        if(result.success()) {
            User newUser = result.d;
            // The object passed in, not result.d, is what gets saved and shown, after updateUser
            // applies the new data to it.
            user.updateUser(newUser);
            SessionManager.getInstance().saveUser(user);
            fragment.refreshHeader(user, true);
        }
    }
}
