/*
 * Handles the profile reply on the info page. It always dismisses the progress dialog first. On
 * success it copies real name, nickname and sex into the saved user, saves it, shows a
 * confirmation and closes the activity; otherwise it shows the server's message.
 */
package com.ralraren.mdy.module.home.login;

import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.User;

final class RegisterCompleteCallback extends ResultCallback<Base> {
    final RegisterInfoFragment fragment;
    /**
     * The sex code that was sent with the request, "1" or "0", kept so the saved user matches what
     * was sent.
     */
    private final String sex;

    RegisterCompleteCallback(RegisterInfoFragment fragment, String sex) {
        this.fragment = fragment;
        this.sex = sex;
    }

    @Override
    public final void onComplete(final Base base) {
        DialogUtils.dismissProgressDialog();
        if (base.success()) {
            final User savedUser = SessionManager.getInstance().getSavedUser();
            // The names are read from the inputs when the reply arrives, not captured when the
            // request was sent.
            savedUser.realname = this.fragment.realnameInput.getText().toString();
            savedUser.nickname = this.fragment.nicknameInput.getText().toString();
            savedUser.sex = this.sex;
            SessionManager.getInstance().saveUser(savedUser);
            Toast.makeText(this.fragment.getActivity(), R.string.register_complete, Toast.LENGTH_SHORT).show();
            this.fragment.getActivity().finish();
            return;
        }
        Toast.makeText(this.fragment.getActivity(), base.message(), Toast.LENGTH_SHORT).show();
    }
}
