/*
 * Handles the invite code check. It dismisses the progress dialog and, on success, goes on to
 * submit the profile through the fragment. On failure it shows the message and stays on the page.
 */
package com.ralraren.mdy.module.home.login;

import android.widget.Toast;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class RegisterInfoCallback extends ResultCallback<Base> {
    final RegisterInfoFragment fragment;

    RegisterInfoCallback(RegisterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final Base base) {
        DialogUtils.dismissProgressDialog();
        if (base.success()) {
            this.fragment.submit();
            return;
        }
        Toast.makeText(this.fragment.getActivity(), base.message(), Toast.LENGTH_SHORT).show();
    }
}
