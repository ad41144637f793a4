/*
 * Shows the free-text reason field only while the other reason is selected. Hiding the field also
 * clears its text, so choosing other again starts empty and no stale entry is kept.
 */
package com.ralraren.mdy.module.tg.pay;

import android.view.View;
import android.widget.RadioGroup;

import com.ralraren.mdy.R;

final class RefundReasonChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final PayRefundActivity activity;

    RefundReasonChangeListener(PayRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reason_other) {
            activity.reasonInput.setVisibility(View.VISIBLE);
        } else {
            activity.reasonInput.setVisibility(View.GONE);
            activity.reasonInput.setText("");
        }
    }
}
