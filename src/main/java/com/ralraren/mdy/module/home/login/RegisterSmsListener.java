/*
 * Handles the reply to the mobile page's SMS request. On success the phone is stored on
 * RegisterActivity, where the verify page reads it, and the pager moves to page index 1; the
 * server message is always shown as a toast.
 */
package com.ralraren.mdy.module.home.login;

import android.widget.Toast;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class RegisterSmsListener extends ResultCallback<Base> {

    private final RegisterActivity activity;
    private final String phone;
    final RegisterMobileFragment fragment;

    RegisterSmsListener(RegisterMobileFragment fragment, RegisterActivity activity, String phone) {
        this.fragment = fragment;
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onComplete(Base result) {
        if (result.success()) {
            activity.setMobile(phone);
            activity.pager.setCurrentItem(1, true);
        }
        Toast.makeText(fragment.getActivity(), result.message(), Toast.LENGTH_SHORT).show();
    }
}
