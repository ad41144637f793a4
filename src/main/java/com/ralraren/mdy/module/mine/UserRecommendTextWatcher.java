/*
 * Calls UserRecommendActivity.updateSubmitState on each text change, so the submit state follows
 * the current input. The other two TextWatcher hooks do nothing.
 */
package com.ralraren.mdy.module.mine;

import android.text.Editable;
import android.text.TextWatcher;

final class UserRecommendTextWatcher implements TextWatcher {
    final UserRecommendActivity activity;

    UserRecommendTextWatcher(UserRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // nothing to do
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // nothing to do
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        activity.updateSubmitState();

    }

}
