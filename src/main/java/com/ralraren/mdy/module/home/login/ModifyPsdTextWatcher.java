/*
 * Shared by the three password inputs. After any change it disables the submit button with the
 * grey style if any input is empty, and otherwise enables it with the blue style.
 */
package com.ralraren.mdy.module.home.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class ModifyPsdTextWatcher implements TextWatcher {
    final ModifyPsdActivity activity;

    ModifyPsdTextWatcher(ModifyPsdActivity activity) {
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
        // All three fields are read on each call, since the watcher cannot tell which input fired.
        // Length and matching are left to the click handler, so "a" in each field enables the
        // button.
        if (TextUtils.isEmpty(this.activity.oldPasswordInput.getText().toString()) || TextUtils.isEmpty(this.activity.newPasswordInput.getText().toString()) || TextUtils.isEmpty(this.activity.confirmPasswordInput.getText().toString())) {
            this.activity.submitButton.setClickEnabled(false);
            this.activity.submitLabel.setBackgroundResource(R.drawable.login_button_bg);
            this.activity.submitLabel.setTextColor(this.activity.getResources().getColor(R.color.global_gray_text));
            return;
        }
        this.activity.submitButton.setClickEnabled(true);
        this.activity.submitLabel.setBackgroundResource(R.drawable.login_blue_button_bg);
        this.activity.submitLabel.setTextColor(this.activity.getResources().getColor(R.color.global_white));
    }
}
