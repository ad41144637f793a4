/*
 * Handles the confirm click of the voucher exchange dialog. An empty code shows a toast. Otherwise
 * it shows a progress dialog, sends a GET to the voucher exchange endpoint with the typed text
 * appended as the code parameter, and passes the reply to ExchangeResultCallback. It closes the
 * input dialog straight away, without waiting for the reply.
 */
package com.ralraren.mdy.module.tg.voucher;

import android.view.View;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.RestEntity;

final class ExchangeClickListener implements View.OnClickListener {

	final VoucherActivity activity;
	private final StatusInputView dialog;

	ExchangeClickListener(VoucherActivity voucherActivity, StatusInputView view) {
		this.activity = voucherActivity;
		dialog = view;
	}

	public final void onClick(View v) {
		if (!dialog.isInputEmpty()) {
			DialogUtils.showProgressDialog(activity);
			RestClient.getInstance().requestJson(
					new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/sub_vouchers.r", true) + "&code=" + dialog.getInput()),
					new ExchangeResultCallback(activity));
			DialogUtils.dismissCustomDialog();
		} else {
			activity.showToast(R.string.alert_exchange_code_empty);
		}
	}

}
