/*
 * Closes the detail screen on a click by calling finishWithResult, so the title-bar back button
 * returns the same result as the system back key.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
    BackClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishWithResult();
    }

    final InfoDetailActivity activity;
}
