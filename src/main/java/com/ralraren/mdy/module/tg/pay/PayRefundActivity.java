/*
 * Refund request screen for one coupon passed in the intent. The user picks a preset reason, or
 * the other option with free text. OrderRefundClick then sends the coupon id and the reason to the
 * server, and RefundCallback closes the progress dialog and finishes the screen on success.
 * RefundReasonChangeListener shows or hides reasonInput as the selection changes.
 */
package com.ralraren.mdy.module.tg.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderCoupons;
import com.ralraren.mdy.module.main.BaseActivity;

import java.net.URLEncoder;

public class PayRefundActivity extends BaseActivity {

	private TextView titleView;
	private TextView countView;
	private TextView numberView;
	private TextView refundPriceView;

	private RadioGroup reasonGroup;
	RadioButton otherReasonRadio;
	EditText reasonInput;

	TgOrderCoupons coupon;

	/**
	 * With the other option ticked, an empty input only shows a hint toast and sends nothing;
	 * otherwise the reason is the label of the ticked radio button. The reason is URL-encoded
	 * because free or localized text goes into a query string.
	 */
	public void OrderRefundClick(View view) {
		switch(view.getId()) {
		case R.id.confirm_refund_button:
			String reason;
			if(otherReasonRadio.isChecked()) {
				if(TextUtils.isEmpty(reasonInput.getText().toString())) {
					showToast(R.string.refund_please_input_reason);
					break;
				} else {
					reason = reasonInput.getText().toString();
				}
			} else {
				RadioButton radioButton = (RadioButton) findViewById(reasonGroup.getCheckedRadioButtonId());
				reason = radioButton.getText().toString();
			}
			DialogUtils.showProgressDialog(this);
			RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/sub_cancel.r", true)
					+ "&mtid=" + coupon.id + "&why=" + URLEncoder.encode(reason)),
					new RefundCallback(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuan_pay_refund);

		getTitlebar().setTitle(R.string.order_refund);
		titleView = (TextView) findViewById(R.id.title_text);
		countView = (TextView) findViewById(R.id.price_count);
		numberView = (TextView) findViewById(R.id.price_number);
		refundPriceView = (TextView) findViewById(R.id.refund_price);
		reasonGroup = (RadioGroup) findViewById(R.id.reason_group);
		reasonInput = (EditText) findViewById(R.id.reason_input);
		otherReasonRadio = (RadioButton) findViewById(R.id.reason_other);

		coupon = (TgOrderCoupons) getIntent().getSerializableExtra("intent_entity");

		titleView.setText(coupon.title);
		// Both counts are fixed at 1, and the coupon's own price is shown as the refund amount.
		countView.setText("1");
		numberView.setText("1");
		refundPriceView.setText(coupon.price);
		reasonGroup.setOnCheckedChangeListener(new RefundReasonChangeListener(this));
	}
}
