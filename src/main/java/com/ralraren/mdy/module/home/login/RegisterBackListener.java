/*
 * Sends the title bar back button through confirmExit, so it behaves like the back key and asks
 * before leaving a later page.
 */
package com.ralraren.mdy.module.home.login;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmExit();
    }
}
