/*
 * Takes the pay order created after sign-up and opens the payment screen with it, first closing
 * the progress dialog that SignUpCallback left open.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.entities.TgOrderSingle;

final class SignUpOrderCallback extends ResultCallback<TgOrderSingle> {
	final TgChefangSignUpActivity activity;

	SignUpOrderCallback(TgChefangSignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TgOrderSingle result) {
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			TgOrderSingle order = result.d;
			// The order is given the title and price of the activity's detail so the payment
			// screen has them, and the same price fills the message template.
			order.tuan_info = new TgDetail(activity.detail.title, activity.detail.price);
			String priceTemplate = activity.getString(R.string.post_position_price_template);
			String msg = String.format(priceTemplate, activity.detail.price);

			Navigator.openPayOrder(activity, order, msg);
			// The sign-up screen finishes after handing off, so Back from payment skips it.
			activity.finish();
		} else {
			activity.showToast(result.message());
		}
	}
}
