package com.ralraren.mdy.module.tg.voucher;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.VoucherSingle;

/**
 * Shows the outcome of a code exchange in a new status dialog.
 */
final class ExchangeResultCallback extends ResultCallback<VoucherSingle> {

	final VoucherActivity activity;

	ExchangeResultCallback(VoucherActivity voucherActivity) {
		this.activity = voucherActivity;
	}

	@Override
	public final void onComplete(VoucherSingle base) {
		VoucherSingle v = (VoucherSingle) base;
		// The progress dialog from ExchangeClickListener is closed on success and on failure
		// alike.
		DialogUtils.dismissProgressDialog();
		if (v.success()) {
			StatusInputView view1 = new StatusInputView(activity);
			view1.setState(100, activity.getString(R.string.replacement_success),
					activity.getString(R.string.exchange_success_text), null);
			DialogUtils.showCustomDialog(activity, view1);
			// The list reloads only on success, so the new voucher appears.
			activity.refreshList();
		} else {
			StatusInputView view2 = new StatusInputView(activity);
			// The failure dialog shows the server's message as returned.
			view2.setState(300, activity.getString(R.string.replacement_fail), v.message(), null);
			DialogUtils.showCustomDialog(activity, view2);
		}
	}

}
