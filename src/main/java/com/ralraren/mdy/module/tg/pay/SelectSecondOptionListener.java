/*
 * Ticks the second payment option and unticks the first. With this option, OrderCheckCallback
 * requests a transaction number instead of calling PaymentHelper.
 */
package com.ralraren.mdy.module.tg.pay;

import android.view.View;

final class SelectSecondOptionListener implements View.OnClickListener {
    final PayOrderMoneyActivity activity;

    SelectSecondOptionListener(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.secondOptionBox.setChecked(true);
        activity.firstOptionBox.setChecked(false);
    }
}
