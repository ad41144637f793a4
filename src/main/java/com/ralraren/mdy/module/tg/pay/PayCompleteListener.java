/*
 * Receives the outcome of the first payment option. Only a successful payment leads to
 * goToResultPage; any other result leaves the user on the order page.
 */
package com.ralraren.mdy.module.tg.pay;

import com.ralraren.mdy.module.tg.payment.PaymentListener;

final class PayCompleteListener implements PaymentListener {
    final PayOrderMoneyActivity activity;

    PayCompleteListener(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPayResult(boolean paid) {
        if(paid)
            activity.goToResultPage();
    }
}
