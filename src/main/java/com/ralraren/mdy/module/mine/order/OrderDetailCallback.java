/*
 * Handles the order detail response for OrderDetailActivity. On success it stores the order, sets
 * the layout, binds the group-buy picture, title and price, and builds the coupon rows through
 * refreshCoupons. It then fills in the order id, buyer phone, pay time, quantity and total, marks
 * supported refund policies with a checkbox and hides the refund row. On failure it shows the
 * server message and finishes the activity.
 */
package com.ralraren.mdy.module.mine.order;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.url.UrlHelper;

final class OrderDetailCallback extends ResultCallback<TgOrderSingle>{
	
	final OrderDetailActivity activity;

	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onComplete(TgOrderSingle single) {
		// Dismissed first because OrderDetailActivity showed this dialog before sending the
		// request.
		DialogUtils.dismissProgressDialog();
		if (single.success()) {
			activity.order = single.d;
			// Must come before every findViewById and before refreshCoupons, which needs
			// couponContainer from this layout.
			activity.setContentView(R.layout.activity_order_detail);
			activity.pictureView = (CustomNetWorkImageView) activity.findViewById(R.id.orderDetailPictureImageView);
			activity.titleView = (TextView) activity.findViewById(R.id.orderDetailTitleTextView);
			activity.priceView = (TextView) activity.findViewById(R.id.orderDetailPriceTextView);
			activity.couponContainer = (LinearLayout) activity.findViewById(R.id.orderDetailCouponLinearLayout);

			activity.pictureView.setImageUrl(UrlHelper.buildUrl(activity.order.tuan_info.picurl), NetworkManager.getInstance().getImageLoader());
			activity.titleView.setText(activity.order.tuan_info.title);
			activity.priceView.setText(activity.order.tuan_info.price);

			// Null marks no coupon as used, so the rows reflect the server's state.
			activity.refreshCoupons(null);

			activity.orderIdView = (TextView) activity.findViewById(R.id.orderDetailOrderidTextView);
			activity.buyerPhoneView = (TextView) activity.findViewById(R.id.orderDetailBuyerPhoneTextView);
			activity.payTimeView = (TextView) activity.findViewById(R.id.orderDetailPayTimeTextView);
			activity.quantityView = (TextView) activity.findViewById(R.id.orderDetailQuantityTextView);
			activity.totalPriceView = (TextView) activity.findViewById(R.id.orderDetailTotalPriceTextView);
			activity.ssRefundView = (TextView) activity.findViewById(R.id.orderRefundSsTextView);
			activity.gqRefundView = (TextView) activity.findViewById(R.id.orderRefundGqTextView);
			activity.refundLayout = (ClickableLayout) activity.findViewById(R.id.refundLinearLayout);

			activity.orderIdView.setText("订单号：" + activity.order.orderid);
			// The phone shown is the saved session user's username, not a field of the order.
			activity.buyerPhoneView.setText("购买手机号：" + SessionManager.getInstance().getSavedUser().username);
			activity.payTimeView.setText("付款时间：" + TimeFormatter.formatTimestamp(activity.order.time_pay, 101));
			// Quantity is the number of entries in tuans: three coupons display as 3.
			activity.quantityView.setText("数量：" + activity.order.tuans.size());
			activity.totalPriceView.setText("总价：" + activity.order.totalprice + "元");

			// The checkbox goes at the left of each refund label whose policy the group-buy
			// supports. Unsupported policies stay unmarked.
			Drawable drawable = activity.getResources().getDrawable(R.drawable.gift_checkbox_green);
			if (activity.order.tuan_info.supportSS()) {
				activity.ssRefundView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			if (activity.order.tuan_info.supportGQ()) {
				activity.gqRefundView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}

			// The refund row is always hidden on this screen.
			activity.refundLayout.setVisibility(View.GONE);
		} else {
			activity.showToast(single.message());
			activity.finish();
		}
	}
}
