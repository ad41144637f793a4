/*
 * Shows the detail of a single group-buy coupon. onCreate reads an id from the intent_key extra
 * and issues a GET request. Its callback, CouponsDetailCallback, sets this activity's layout and
 * fills the view fields below. Tapping the refund row opens PayRefundActivity with the loaded
 * coupon. A successful refund result is passed back to the caller before this screen closes.
 */
package com.ralraren.mdy.module.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderCoupons;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.module.tg.pay.PayRefundActivity;

public class CouponsDetailActivity extends BaseActivity {

	/**
	 * Set by the callback once the request succeeds and null until then, so the refund click and
	 * result handling assume the load has finished.
	 */
	TgOrderCoupons coupon;
	CustomNetWorkImageView pictureView;
	TextView titleView;
	TextView priceView;
	LinearLayout couponContainer;
	TextView orderIdView;
	TextView payTimeView;
	LinearLayout refundLayout;
	LinearLayout refundSsLayout;
	LinearLayout refundGqLayout;
	TextView ssRefundView;
	TextView gqRefundView;

	public void OrderDetailClick(View view) {
		switch (view.getId()) {
		case R.id.refundLinearLayout:
			Intent intent = new Intent(this, PayRefundActivity.class);
			intent.putExtra("intent_entity", coupon);
			startActivityForResult(intent, 1012);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1012 matches the refund launch above. On success the same coupon object is
		// returned under intent_entity so the caller can update its own view.
		if (requestCode == 1012 && resultCode == RESULT_OK) {
			Intent result = new Intent();
			result.putExtra("intent_entity", coupon);
			setResult(RESULT_OK, result);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(R.string.title_coupons_detail);

		// The id is appended, with a leading ampersand, as the mtid parameter to the URL built by
		// the factory.
		String mtid = getIntent().getStringExtra("intent_key");
		RestClient.getInstance().requestJson(
				new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl(
						"/user/my_tuan_info.r", true)
						+ "&mtid="
						+ mtid),
				new CouponsDetailCallback(this));
	}
}
