/*
 * Turns a successful order submission into the pay screen. The server's order is completed with
 * the item details and quantity held by PayOrderSubmitActivity, then opened through Navigator; a
 * failure shows the server message.
 */
package com.ralraren.mdy.module.tg.pay;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderSingle;

final class SubmitOrderCallback extends ResultCallback<TgOrderSingle> {
    final PayOrderSubmitActivity activity;

    SubmitOrderCallback(PayOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TgOrderSingle base) {
        TgOrderSingle single = (TgOrderSingle) base;
        if (single.success()) {
            TgOrderSingle order = single.d;
            // CoinsLoadCallback reads tuan_info and nums when laying out the pay page, so both are
            // set before navigating.
            order.tuan_info = activity.tuanDetail;
            order.nums = String.valueOf(activity.quantity);
            Navigator.openPayOrder(activity, order, "");
        } else {
            activity.showToast(single.message());
        }
    }
}
