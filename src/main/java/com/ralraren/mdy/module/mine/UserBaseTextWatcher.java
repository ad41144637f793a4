/*
 * Re-evaluates UserBaseActivity's submit state on every text change in the fields it is attached
 * to. The before and after hooks do nothing.
 */
package com.ralraren.mdy.module.mine;

import android.text.Editable;
import android.text.TextWatcher;

final class UserBaseTextWatcher implements TextWatcher {
    final UserBaseActivity activity;
    UserBaseTextWatcher(UserBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        activity.updateSubmitState();
    }

}
