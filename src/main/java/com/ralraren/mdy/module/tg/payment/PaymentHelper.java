/*
 * Runs one Alipay payment through AlipayCashier.pay and reports its boolean result.
 */
package com.ralraren.mdy.module.tg.payment;

import android.app.Activity;
import android.widget.Toast;

import com.ralraren.mdy.R;

import alipay.AlipayCashier;

/**
 * Pays an order through Alipay and tells the listener whether it was paid. Only Alipay's answer
 * counts; the server learns of the payment from Alipay, never from the app.
 */
public final class PaymentHelper {

    private static PaymentHelper instance;

    public static PaymentHelper getInstance() {
        if (instance == null) {
            instance = new PaymentHelper();
        }
        return instance;
    }

    public void pay(Activity activity, PaymentOrder order, PaymentListener listener) {
        // Arguments go in the order orderId, subject, body, price, which differs from the order of
        // PaymentOrder's constructor.
        boolean paid = AlipayCashier.pay(activity, order.orderId, order.subject, order.body, order.price);
        if (!paid) {
            // The user stays on the pay screen and may try again.
            Toast.makeText(activity, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
        }
        // The listener always gets the result, paid or not, on the calling thread after
        // AlipayCashier.pay has returned.
        listener.onPayResult(paid);
    }
}
