/*
 * Shows one order together with its coupons. onCreate shows a progress dialog and requests the
 * order by the intent_key id. OrderDetailCallback stores the order, sets the layout and calls
 * refreshCoupons(null) to build the coupon rows. When a result for request code 1011 comes back
 * OK, the coupon it carries is passed to refreshCoupons to mark it used and redraw all rows.
 */
package com.ralraren.mdy.module.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderCoupons;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity {

	/**
	 * Null until the callback runs. refreshCoupons reads its tuans list.
	 */
	TgOrderSingle order;
	CustomNetWorkImageView pictureView;
	TextView titleView;
	TextView priceView;
	LinearLayout couponContainer;
	TextView orderIdView;
	TextView buyerPhoneView;
	TextView payTimeView;
	TextView quantityView;
	TextView totalPriceView;
	TextView ssRefundView;
	TextView gqRefundView;
	ClickableLayout refundLayout;

	/**
	 * Rebuilds every coupon row from order.tuans, clearing the container first so that repeated
	 * calls don't duplicate rows. A non-null argument marks the coupon with the same id as
	 * unusable in the stored list, so the change holds for later redraws. A null argument changes
	 * nothing.
	 */
	final void refreshCoupons(TgOrderCoupons used) {
		ArrayList<TgOrderCoupons> coupons = order.tuans;
		int couponsCount = coupons.size();
		couponContainer.removeAllViews();

		for (int i = 0; i < couponsCount; i++) {
			TgOrderCoupons coupon = coupons.get(i);
			// Coupons are matched by id rather than by reference, because the used coupon arrives
			// from a result Intent.
			if (used != null && coupon.id.equals(used.id)) {
				coupon.setUnUseable();
			}
			View couponView = getLayoutInflater().inflate(R.layout.item_coupons, null);
			ImageView couponStatus = (ImageView) couponView.findViewById(R.id.couponsStatusImageView);
			TextView couponCode = (TextView) couponView.findViewById(R.id.couponsCouponCodeTextView);
			TextView couponExpire = (TextView) couponView.findViewById(R.id.couponsExpireTextView);
			ImageView couponDetail = (ImageView) couponView.findViewById(R.id.couponsDetailImageView);

			couponCode.setText(coupon.newcheckcode);
			couponExpire.setText("过期时间：" + TimeFormatter.formatTimestamp(coupon.enddate, 103));
			// A usable coupon shows green icons and its expiry time. A used one shows gray and
			// orange icons and its use time instead.
			if (coupon.isUseable()) {
				couponStatus.setImageResource(R.drawable.gift_coupon_green_ticket);
				couponDetail.setImageResource(R.drawable.gift_coupon_details_green);
				couponExpire.setText("过期时间：" + TimeFormatter.formatTimestamp(coupon.enddate, 103));
			} else {
				couponStatus.setImageResource(R.drawable.gift_coupon_green_ticket_gray);
				couponDetail.setImageResource(R.drawable.gift_coupons_details_orange);
				couponExpire.setText("使用时间：" + TimeFormatter.formatTimestamp(coupon.time_use, 103));
			}
			// Each row gets its own listener bound to its coupon.
			couponView.setOnClickListener(new CouponClickListener(this, coupon));
			couponContainer.addView(couponView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1011 && resultCode == RESULT_OK) {
			// data is read without a null check, so an OK result for this code must include the
			// intent_entity extra.
			TgOrderCoupons coupon = (TgOrderCoupons) data.getSerializableExtra("intent_entity");
			refreshCoupons(coupon);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(R.string.title_order_detail);
		DialogUtils.showProgressDialog(this);

		String orderId = getIntent().getStringExtra("intent_key");
		RestClient.getInstance().requestJson(
				new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl(
						"/order/order_info.r", true)
						+ "&orderid="
						+ orderId),
				new OrderDetailCallback(this));
	}
}
