/*
 * Click handler for the error dialog that PayOrderMoneyActivity shows when it gets no order: it
 * dismisses the custom dialog, then finishes the activity.
 */
package com.ralraren.mdy.module.tg.pay;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class CloseClickListener implements View.OnClickListener {
    final PayOrderMoneyActivity activity;

    CloseClickListener(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissCustomDialog();
        activity.finish();
    }
}
