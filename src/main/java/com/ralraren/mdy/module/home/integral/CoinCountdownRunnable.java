/*
 * Animates the gift screen's coin balance down to the value after an exchange, taking one random
 * step per tick, and then hands the final balance to the adapter.
 */
package com.ralraren.mdy.module.home.integral;

final class CoinCountdownRunnable implements Runnable {
    final GiftActivity activity;

    CoinCountdownRunnable(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.balance > activity.afterExchangeCoins) {
            // Takes off a random amount from 0 up to decrementStep minus one, so decrementStep
            // must be positive before this runs. A tick can take off nothing. Reposting after 3 ms
            // repeats the step until the target is reached.
            activity.balance = activity.balance - activity.random.nextInt(activity.decrementStep);
            activity.handler.postDelayed(activity.countdownRunnable, 3);
        } else {
            // Clamping removes overshoot. For example, with target 1170 and balance 1175, taking
            // off 9 gives 1166, and the next run sets 1170. Only then does the adapter recolour
            // the prices.
            activity.balance = activity.afterExchangeCoins;
            activity.adapter.coins = activity.balance;
            activity.adapter.notifyDataSetChanged();
        }
        activity.coinsView.setText(String.valueOf(activity.balance));
    }
}
