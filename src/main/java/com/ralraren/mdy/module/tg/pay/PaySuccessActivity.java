/*
 * Confirmation screen opened by PayOrderMoneyActivity.goToResultPage after a successful payment.
 * It shows the order's item title and offers a button that opens the order detail and closes this
 * screen.
 */
package com.ralraren.mdy.module.tg.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends BaseActivity {

	TextView titleView;
	LinearLayout contentLayout;

	TgOrderSingle order;

	/**
	 * Opens the detail for the order id from the intent. Finishing afterwards removes this screen
	 * from the back stack.
	 */
	public void PaySuccessClick(View view) {
		switch(view.getId()) {
			case R.id.order_check_button:
				MobclickAgent.onEvent(this, "makesureorder_success_showdiangdan");
				Navigator.openOrderDetail(this, order.orderid);
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		MobclickAgent.onEvent(this, "makesureorder_success_enter");

		getTitlebar().setTitle(R.string.order_success);

		titleView = (TextView) findViewById(R.id.payed_title);
		contentLayout = (LinearLayout) findViewById(R.id.payed_show_info);

		// goToResultPage puts the order here under intent_entity; it must carry tuan_info for the
		// title.
		order = (TgOrderSingle) getIntent().getSerializableExtra("intent_entity");
		titleView.setText(order.tuan_info.title);

	}
}
