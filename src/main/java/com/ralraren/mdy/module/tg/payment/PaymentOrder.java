/*
 * Immutable order data that PaymentHelper reads directly in the same package; price is a string
 * amount in yuan.
 */
package com.ralraren.mdy.module.tg.payment;

/**
 * The order handed to Alipay: what is bought and how much is to be paid (yuan).
 */
public final class PaymentOrder {

    final String subject;
    final String body;
    final String price;
    final String orderId;

    /**
     * Parameter order is subject, body, price, orderId.
     */
    public PaymentOrder(String subject, String body, String price, String orderId) {
        this.subject = subject;
        this.body = body;
        this.price = price;
        this.orderId = orderId;
    }
}
