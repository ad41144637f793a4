/*
 * Click handler for the logout confirmation. It closes the dialog, clears the saved user and
 * cookies, and then opens the login screen from the given activity.
 */
package com.ralraren.mdy;

import android.app.Activity;
import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;

final class LogoutClickListener implements View.OnClickListener {

    final SessionManager manager;
    final Activity activity;

    LogoutClickListener(SessionManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissCustomDialog();
        manager.logout();
        Navigator.openLogin(activity);
    }
}
