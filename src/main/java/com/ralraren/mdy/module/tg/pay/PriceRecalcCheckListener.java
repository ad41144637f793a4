/*
 * Recalculates the amount due whenever the use-points checkbox changes, so payAmount and its label
 * always match the box.
 */
package com.ralraren.mdy.module.tg.pay;

import android.widget.CompoundButton;

final class PriceRecalcCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final PayOrderMoneyActivity activity;

    PriceRecalcCheckListener(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updatePayAmount();
    }
}
