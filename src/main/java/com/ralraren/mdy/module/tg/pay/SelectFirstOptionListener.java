/*
 * Ticks the first payment option and unticks the second, keeping the two boxes mutually exclusive;
 * OrderCheckCallback later branches on firstOptionBox.
 */
package com.ralraren.mdy.module.tg.pay;

import android.view.View;

final class SelectFirstOptionListener implements View.OnClickListener {
    final PayOrderMoneyActivity activity;

    SelectFirstOptionListener(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.firstOptionBox.setChecked(true);
        activity.secondOptionBox.setChecked(false);
    }
}
