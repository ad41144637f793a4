/*
 * Copies the coupon code shown in one inflated coupon row to the clipboard when that row is
 * tapped, then shows a confirmation toast through the owning activity.
 */
package com.ralraren.mdy.module.mine.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralraren.mdy.R;

final class CouponCodeCopyListener implements View.OnClickListener {

	final CouponsDetailActivity activity;

	private final View couponView;

	CouponCodeCopyListener(CouponsDetailActivity activity, View view) {
		this.activity = activity;
		this.couponView = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View view) {
		android.text.ClipboardManager clip = (android.text.ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The code view is looked up in the row given at construction, not in the clicked view.
		TextView code = (TextView) couponView.findViewById(R.id.couponsCouponCodeTextView);

		clip.setText(code.getText().toString());
		activity.showToast(R.string.tip_clip_success);
	}
}
