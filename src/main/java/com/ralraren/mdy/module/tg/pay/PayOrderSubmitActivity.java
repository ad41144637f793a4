/*
 * Order submission screen for one item passed in the intent. The user picks a quantity between 1
 * and maxQuantity, sees the running total, and submits. updateQuantityView is the one place that
 * refreshes the stepper buttons, the quantity label and the totalPrice string, and that string is
 * what the submit request sends. SubmitOrderCallback reads tuanDetail and quantity when the server
 * answers, so both must still hold the values that were submitted.
 */
package com.ralraren.mdy.module.tg.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.CommonUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class PayOrderSubmitActivity extends BaseActivity {
	private TextView titleView;
	private TextView priceView;
	private TextView quantityView;
	private TextView totalView;
	private TextView phoneView;

	private ImageView minusButton;
	private ImageView plusButton;

	TgDetail tuanDetail;
	int quantity = 1;
	/**
	 * Upper bound of the quantity stepper; the plus button is disabled once quantity reaches it.
	 */
	private int maxQuantity = 9;
	private float unitPrice;
	private String totalPrice;

	/**
	 * Buttons are disabled at the bounds 1 and maxQuantity and both re-enabled for any value in
	 * between, so stepping away from a bound brings back the disabled button. The total uses
	 * Locale.US so the decimal separator is always a dot: a unit price of 12.5 and a quantity of 3
	 * give "37.50".
	 */
	private void updateQuantityView() {
		if (quantity == 1) {
			minusButton.setImageResource(R.drawable.ic_minus_disable);
			minusButton.setClickable(false);
		} else if (quantity == maxQuantity) {
			plusButton.setImageResource(R.drawable.ic_plus_disable);
			plusButton.setClickable(false);
		} else {
			minusButton.setImageResource(R.drawable.ic_minus_available);
			plusButton.setImageResource(R.drawable.ic_plus_available);
			minusButton.setClickable(true);
			plusButton.setClickable(true);
		}

		quantityView.setText(String.valueOf(quantity));
		totalPrice = String.format(Locale.US, "%.2f", unitPrice * quantity);
		totalView.setText(totalPrice);
	}

	public void OrderSubmitClick(View view) {
		switch (view.getId()) {
		// Relies on the buttons disabled at the bounds to keep quantity in range; no check is made
		// here.
		case R.id.plus_quantity:
			quantity++;
			updateQuantityView();
			break;
		case R.id.minus_quantity:
			quantity--;
			updateQuantityView();
			break;
		case R.id.modify_phone:
			MobclickAgent.onEvent(this, "submitorder_phone_btn_click");

			Navigator.openLogin(this);
			break;
		// Sends the quantity, the item id and the formatted total. No progress dialog is shown,
		// and SubmitOrderCallback handles the reply.
		case R.id.submit_order_button:
			MobclickAgent.onEvent(this, "submitorder_submit_btn_click");
			RestClient.getInstance()
					.requestJson(
							new RestEntity(Method.GET, ApiRequestFactory
									.getInstance().buildUrl("/order/submit_order.r", true)
									+ "&pro_nums=" + quantity
									+ "&tuanid=" + tuanDetail.id
									+ "&totalprice=" + totalPrice),
							new SubmitOrderCallback(this));

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either of two request codes returning RESULT_OK also closes this screen; all other
		// results are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1014) {
				finish();
			} else if (requestCode == 1017) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuan_pay_submit);
		MobclickAgent.onEvent(this, "submitorder_enter");

		getTitlebar().setTitle(R.string.title_order_submit);

		titleView = (TextView) findViewById(R.id.title_text);
		priceView = (TextView) findViewById(R.id.origin_price);
		quantityView = (TextView) findViewById(R.id.quantity);
		totalView = (TextView) findViewById(R.id.total_price);
		phoneView = (TextView) findViewById(R.id.phone_number);
		minusButton = (ImageView) findViewById(R.id.minus_quantity);
		plusButton = (ImageView) findViewById(R.id.plus_quantity);

		tuanDetail = (TgDetail) getIntent().getSerializableExtra("intent_entity");

		titleView.setText(tuanDetail.title);
		// The price is parsed as a float for the total, while the original string is shown
		// unchanged.
		unitPrice = Float.parseFloat(tuanDetail.price);
		priceView.setText(tuanDetail.price);
		quantityView.setText(String.valueOf(quantity));
		// finish() does not end onCreate, so the remaining lines still run when login is needed.
		if (!SessionManager.needLogin(this)) {
			User user = SessionManager.getInstance().getSavedUser();
			phoneView.setText(CommonUtils.maskPhone(user.username));
		} else {
			finish();
		}
		updateQuantityView();
	}
}
