/*
 * Handles the refund reply. It closes the progress dialog and always shows the server message;
 * only on success does it report RESULT_OK to the caller and finish the refund screen.
 */
package com.ralraren.mdy.module.tg.pay;

import android.app.Activity;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class RefundCallback extends ResultCallback<Base> {
    final PayRefundActivity activity;

    RefundCallback(PayRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base base) {
        DialogUtils.dismissProgressDialog();
        activity.showToast(base.message());
        if(base.success()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
