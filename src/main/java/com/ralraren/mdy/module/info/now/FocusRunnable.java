/*
 * Gives the comment input focus; onCreate posts it to a Handler so it runs after onCreate returns.
 */
package com.ralraren.mdy.module.info.now;

final class FocusRunnable implements Runnable {
    FocusRunnable(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.commentInput.requestFocus();
    }

    final InfoDetailActivity activity;
}
