/*
 * Handles the coupon detail response for CouponsDetailActivity. On success it stores the coupon
 * and swaps in the order-detail layout. It binds the picture, title and price, then adds one
 * coupon row with a copy-to-clipboard listener. It hides the three refund layouts and fills in the
 * order id, the pay time and the refund-policy checkmarks. On failure it shows the server message
 * and closes the activity, and the activity's view fields stay unset.
 */
package com.ralraren.mdy.module.mine.order;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderCoupons;
import com.ralraren.mdy.url.UrlHelper;

final class CouponsDetailCallback extends ResultCallback<TgOrderCoupons> {
	
	final CouponsDetailActivity activity;

	CouponsDetailCallback(CouponsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(TgOrderCoupons coupons) {
		// The dialog is dismissed before either branch, so it closes on failure as well.
		DialogUtils.dismissProgressDialog();
		if (coupons.success()) {
			activity.coupon = coupons.d;
			// The layout must be set before any findViewById call below, because onCreate sets no
			// content view.
			activity.setContentView(R.layout.activity_order_detail);
			activity.pictureView = (CustomNetWorkImageView) activity.findViewById(R.id.orderDetailPictureImageView);
			activity.titleView = (TextView) activity.findViewById(R.id.orderDetailTitleTextView);
			activity.priceView = (TextView) activity.findViewById(R.id.orderDetailPriceTextView);
			activity.couponContainer = (LinearLayout) activity.findViewById(R.id.orderDetailCouponLinearLayout);

			activity.pictureView.setImageUrl(UrlHelper.buildUrl(activity.coupon.picurl), NetworkManager.getInstance().getImageLoader());
			activity.titleView.setText(activity.coupon.title);
			activity.priceView.setText(activity.coupon.price);

			// The loop runs exactly once, for i equal to 0, so a single row is built for the one
			// coupon.
			for (int i = 0; i <= 0; i++) {
				View couponView = activity.getLayoutInflater().inflate(R.layout.item_coupons, null);
				ImageView couponStatus = (ImageView) couponView.findViewById(R.id.couponsStatusImageView);
				TextView couponCode = (TextView) couponView.findViewById(R.id.couponsCouponCodeTextView);
				TextView couponExpire = (TextView) couponView.findViewById(R.id.couponsExpireTextView);
				ImageView couponDetail = (ImageView) couponView.findViewById(R.id.couponsDetailImageView);

				// Usable coupons get the green ticket and all others the gray one.
				if (activity.coupon.isUseable()) {
					couponStatus.setImageResource(R.drawable.gift_coupon_green_ticket);
				} else {
					couponStatus.setImageResource(R.drawable.gift_coupon_green_ticket_gray);
				}

				couponCode.setText(activity.coupon.newcheckcode);
				couponExpire.setText("过期时间：" + TimeFormatter.formatTimestamp(activity.coupon.enddate, 103));
				couponDetail.setImageResource(R.drawable.gift_coupon_copy);

				// The listener keeps this row, so a tap copies this row's code.
				couponView.setOnClickListener(new CouponCodeCopyListener(activity, couponView));
				activity.couponContainer.addView(couponView);
			}

			activity.refundLayout = (LinearLayout) activity.findViewById(R.id.orderDetailRefundLinearLayout);
			activity.refundSsLayout = (LinearLayout) activity.findViewById(R.id.orderDetailRefundSsLinearLayout);
			activity.refundGqLayout = (LinearLayout) activity.findViewById(R.id.orderDetailRefundGqLinearLayout);

			// The three refund layouts are hidden unconditionally, whatever the coupon's refund
			// flags say.
			activity.refundLayout.setVisibility(View.GONE);
			activity.refundSsLayout.setVisibility(View.GONE);
			activity.refundGqLayout.setVisibility(View.GONE);

			activity.orderIdView = (TextView) activity.findViewById(R.id.orderDetailOrderidTextView);
			activity.payTimeView = (TextView) activity.findViewById(R.id.orderDetailPayTimeTextView);
			activity.ssRefundView = (TextView) activity.findViewById(R.id.orderRefundSsTextView);
			activity.gqRefundView = (TextView) activity.findViewById(R.id.orderRefundGqTextView);

			activity.orderIdView.setText("订单号：" + activity.coupon.orderid);
			activity.payTimeView.setText("付款时间：" + TimeFormatter.formatTimestamp(activity.coupon.time_order, 101));
			// One checkbox drawable is shared by both views. Each flag that holds places it at the
			// left of its text, and a false flag leaves that view without it.
			Drawable drawable = activity.getResources().getDrawable(R.drawable.gift_checkbox_green);
			if (activity.coupon.isSSTuiKuan()) {
				activity.ssRefundView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			if (activity.coupon.isGQTuiKuan()) {
				activity.gqRefundView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
		} else {
			activity.showToast(coupons.message());
			activity.finish();
		}
	}
}
