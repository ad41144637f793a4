package com.ralraren.mdy.module.tg.payment;

/**
 * Told by PaymentHelper how an Alipay payment ended.
 */
public interface PaymentListener {

    /**
     * paid is true only when the order was paid.
     */
    void onPayResult(boolean paid);
}
