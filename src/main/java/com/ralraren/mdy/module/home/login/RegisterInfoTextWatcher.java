/*
 * Shared by the real name, nickname and invite inputs. On each change it recomputes whether the
 * info page's confirm button is enabled, using the same rule as RegisterAgreeListener.
 */
package com.ralraren.mdy.module.home.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class RegisterInfoTextWatcher implements TextWatcher {
    final RegisterInfoFragment fragment;

    RegisterInfoTextWatcher(RegisterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Real name and nickname must be non-empty, and the invite code is needed only while the
        // box is checked. E.g. name "A", nickname "B", box unchecked and code empty enables the
        // button; with the box checked and the code still empty it is disabled.
        if (TextUtils.isEmpty(this.fragment.realnameInput.getText().toString()) || TextUtils.isEmpty(this.fragment.nicknameInput.getText().toString()) || (this.fragment.inviteCheckBox.isChecked() && (!this.fragment.inviteCheckBox.isChecked() || TextUtils.isEmpty(this.fragment.inviteInput.getText().toString())))) {
            this.fragment.submitButton.setClickEnabled(false);
            this.fragment.submitLabel.setBackgroundResource(R.drawable.login_button_bg);
            this.fragment.submitLabel.setTextColor(this.fragment.getResources().getColor(R.color.global_gray_text));
            return;
        }
        this.fragment.submitButton.setClickEnabled(true);
        this.fragment.submitLabel.setBackgroundResource(R.drawable.login_blue_button_bg);
        this.fragment.submitLabel.setTextColor(this.fragment.getResources().getColor(R.color.global_white));
    }
}
