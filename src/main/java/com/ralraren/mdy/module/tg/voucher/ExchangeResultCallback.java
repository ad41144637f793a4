/*
 * Receives the reply to a voucher exchange request and closes the progress dialog opened by
 * ExchangeClickListener. It then shows a StatusInputView dialog with the outcome. On success it
 * uses state 100 with fixed texts and reloads the voucher list through
 * VoucherActivity.refreshList. On failure it uses state 300 with the server's message and leaves
 * the list as it was.
 */
package com.ralraren.mdy.module.tg.voucher;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.VoucherSingle;

final class ExchangeResultCallback extends ResultCallback<VoucherSingle> {

	final VoucherActivity activity;

	ExchangeResultCallback(VoucherActivity voucherActivity) {
		this.activity = voucherActivity;
	}

	@Override
	public final void onComplete(VoucherSingle result) {
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			StatusInputView successView = new StatusInputView(activity);
			successView.setState(100, activity.getString(R.string.replacement_success),
					activity.getString(R.string.exchange_success_text), null);
			DialogUtils.showCustomDialog(activity, successView);
			activity.refreshList();
		} else {
			StatusInputView failView = new StatusInputView(activity);
			failView.setState(300, activity.getString(R.string.replacement_fail), result.message(), null);
			DialogUtils.showCustomDialog(activity, failView);
		}
	}

}
