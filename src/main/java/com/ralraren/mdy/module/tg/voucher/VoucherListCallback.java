/*
 * Delivers each page of the voucher list to VoucherActivity.onDataLoaded. On the first reply only,
 * it also closes the progress dialog that onCreate opened, using and clearing the activity's
 * firstLoad flag.
 */
package com.ralraren.mdy.module.tg.voucher;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Voucher;

final class VoucherListCallback extends ResultCallback<Voucher> {

	final VoucherActivity activity;

	VoucherListCallback(VoucherActivity voucherActivity) {
		this.activity = voucherActivity;
	}

	@Override
	public final void onComplete(Voucher result) {
		if (activity.firstLoad) {
			activity.firstLoad = false;
			DialogUtils.dismissProgressDialog();
		}
		activity.onDataLoaded(result);
	}

}
