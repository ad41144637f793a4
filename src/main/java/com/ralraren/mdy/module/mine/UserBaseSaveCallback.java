/*
 * Completes UserBaseActivity's profile save. The server message is always shown. On success the
 * entered real name, nickname and sex are copied into the activity's current user, which is saved
 * through SessionManager before the activity finishes with RESULT_OK.
 */
package com.ralraren.mdy.module.mine;

import android.app.Activity;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class UserBaseSaveCallback extends ResultCallback<Base> {
    final UserBaseActivity activity;

    UserBaseSaveCallback(UserBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base result) {
        activity.showToast(result.message());
        if (result.success()) {
            activity.currentUser.realname = activity.realNameInput.getText().toString();
            activity.currentUser.nickname = activity.nickNameInput.getText().toString();
            // Sex is stored as the string "1" when the male button is checked and "0" otherwise.
            activity.currentUser.sex = activity.maleRadio.isChecked() ? "1" : "0";
            // Saving before setResult matters because MineFragment's 1015 handler reads the
            // nickname back from SessionManager.
            SessionManager.getInstance().saveUser(activity.currentUser);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
