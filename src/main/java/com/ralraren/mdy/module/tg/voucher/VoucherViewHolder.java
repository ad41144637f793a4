/*
 * Caches one voucher row's background layout and three text views, so VoucherAdapter can rebind a
 * recycled row without looking its views up again.
 */
package com.ralraren.mdy.module.tg.voucher;

import android.widget.LinearLayout;
import android.widget.TextView;

final class VoucherViewHolder {

	LinearLayout layout;
	TextView coinView;
	TextView nameView;
	TextView timeView;
	final VoucherAdapter adapter;

	VoucherViewHolder(VoucherAdapter voucherAdapter) {
		this.adapter = voucherAdapter;
	}
}
