/*
 * Reacts to the gift exchange response. On success it sets the countdown's target and step and
 * starts the animation on the activity's handler. The server message is toasted in both cases.
 */
package com.ralraren.mdy.module.home.integral;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Gift;

final class ExchangeCallback extends ResultCallback<Base> {
    final GiftActivity activity;
    private final Gift gift;

    ExchangeCallback(GiftActivity activity, Gift gift) {
        super();
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public final void onComplete(Base response) {
        DialogUtils.dismissProgressDialog();
        if (response.success()) {
            int price = Integer.parseInt(gift.price);
            activity.afterExchangeCoins = activity.balance - price;
            // The step is a 25th of the price but at least 2: price 500 gives 20, and price 30
            // gives 2. This keeps the countdown's random bound positive.
            activity.decrementStep = Math.max(2, price / 25);
            activity.handler.post(activity.countdownRunnable);
        }
        activity.showToast(response.message());
    }
}
