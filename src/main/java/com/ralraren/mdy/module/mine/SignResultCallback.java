/*
 * Reports the result of the sign request for SignNewActivity, then closes that activity whether or
 * not the request succeeded.
 */
package com.ralraren.mdy.module.mine;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.SignResult;

final class SignResultCallback extends ResultCallback<SignResult> {

    final SignNewActivity activity;
    SignResultCallback(SignNewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onComplete(SignResult result) {
        SignResult sign = result;
        if (sign.success()) {
            // On success the coin count is read from the nested d object and formatted into the
            // sign_success string.
            sign = sign.d;
            activity.showToast(String.format(activity.getString(R.string.sign_success), sign.coin));
        } else {
            activity.showToast(result.message());
        }
        activity.finish();
        
    }

}
