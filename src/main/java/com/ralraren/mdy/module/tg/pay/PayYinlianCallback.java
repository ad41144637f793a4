/*
 * Receives the transaction number that OrderCheckCallback requested for the second payment option
 * and closes the progress dialog left open there. On success it starts the UnionPay payment
 * activity through UPPayAssistEx with that number; otherwise it shows the server message.
 */
package com.ralraren.mdy.module.tg.pay;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.PayYinlianOrderId;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

final class PayYinlianCallback extends ResultCallback<PayYinlianOrderId> {

    final PayOrderMoneyActivity activity;

    PayYinlianCallback(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(PayYinlianOrderId base) {
        PayYinlianOrderId id = (PayYinlianOrderId) base;
        DialogUtils.dismissProgressDialog();
        if (id.success())
            UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, id.d, "00");
        else
            activity.showToast(id.message());
    }
}
