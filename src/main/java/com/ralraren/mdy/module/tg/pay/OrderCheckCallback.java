/*
 * Handles the server's order check sent from PayOrderMoneyActivity.OrderPayClick, then starts the
 * payment route for the ticked option. With the first option, it closes the progress dialog and
 * hands a PaymentOrder carrying payAmount to PaymentHelper, whose result arrives in
 * PayCompleteListener. With the second option, it requests a transaction number and leaves the
 * progress dialog open for PayYinlianCallback to close. A failed check closes the dialog and shows
 * the server message.
 */
package com.ralraren.mdy.module.tg.pay;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.tg.payment.PaymentHelper;
import com.ralraren.mdy.module.tg.payment.PaymentOrder;

final class OrderCheckCallback extends ResultCallback<Base> {
    final PayOrderMoneyActivity activity;

    OrderCheckCallback(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base base) {
        if(base.success()) {
            if(activity.firstOptionBox.isChecked()) {
                DialogUtils.dismissProgressDialog();
                PaymentOrder paymentOrder = new PaymentOrder(
                        activity.order.tuan_info.title, activity.order.tuan_info.title,
                        String.valueOf(activity.payAmount), activity.order.orderid);
                PaymentHelper.getInstance().pay(activity, paymentOrder, new PayCompleteListener(activity));
            } else
                RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/payment/create_tn.r", true) + "&orderid=" + activity.order.orderid), new PayYinlianCallback(activity));
        } else {
            DialogUtils.dismissProgressDialog();
            activity.showToast(base.message());
        }
    }
}
