/*
 * Confirm action of the exit dialog: it dismisses the custom dialog, then finishes
 * RegisterActivity.
 */
package com.ralraren.mdy.module.home.login;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class RegisterExitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterExitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissCustomDialog();
        activity.finish();
    }
}
