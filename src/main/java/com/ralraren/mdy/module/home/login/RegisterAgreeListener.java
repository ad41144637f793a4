/*
 * Reacts to the invite checkbox. It shows the invite code row while the box is checked and hides
 * it otherwise, then recomputes whether the info page's submit button is enabled, using the same
 * rule as the text watcher.
 */
package com.ralraren.mdy.module.home.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.ralraren.mdy.R;

final class RegisterAgreeListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterInfoFragment fragment;

    RegisterAgreeListener(RegisterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        this.fragment.inviteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // In effect the button is disabled when real name or nickname is empty, or when the box is
        // checked and the invite code is empty. An empty code with the box unchecked does not
        // block the button.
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
