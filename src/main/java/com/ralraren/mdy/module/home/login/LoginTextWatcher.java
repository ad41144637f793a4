/*
 * Keeps the login button in step with the two inputs. On every text change in either field, it
 * disables the button with the grey style when either is empty, and enables it with the blue style
 * when both hold text.
 */
package com.ralraren.mdy.module.home.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Both fields are read each time, since one watcher serves both inputs and cannot tell
        // which one changed. Whitespace counts as text, so " " is enough to enable the button.
        if (TextUtils.isEmpty(this.activity.usernameInput.getText().toString()) || TextUtils.isEmpty(this.activity.passwordInput.getText().toString())) {
            this.activity.loginButton.setClickEnabled(false);
            this.activity.loginButtonLabel.setBackgroundResource(R.drawable.login_button_bg);
            this.activity.loginButtonLabel.setTextColor(this.activity.getResources().getColor(R.color.global_gray_text));
            return;
        }
        this.activity.loginButton.setClickEnabled(true);
        this.activity.loginButtonLabel.setBackgroundResource(R.drawable.login_blue_button_bg);
        this.activity.loginButtonLabel.setTextColor(this.activity.getResources().getColor(R.color.global_white));
    }
}
