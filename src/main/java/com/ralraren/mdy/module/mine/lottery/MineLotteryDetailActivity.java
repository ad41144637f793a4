/*
 * Shows one lottery entry. onCreate sets only the title and requests the entry by order id. The
 * layout and the view fields below are filled later by LotteryDetailCallback, so they stay null
 * until a successful reply.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgLotteryMineSingle;
import com.ralraren.mdy.module.main.BaseActivity;

public class MineLotteryDetailActivity extends BaseActivity {

	LinearLayout layout;

	CustomNetWorkImageView pictureView;

	TextView titleView;

	TextView descView;

	TextView headerView;

	TextView orderIdView;

	TextView drawTimeView;

	TextView statusView;

	TextView joinTimeView;

	TgLotteryMineSingle lottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(R.string.mine_lottery_details);

		// The id is sent as the orderid parameter. If the extra is missing, string concatenation
		// writes the text null in its place.
		String id = getIntent().getStringExtra("intent_key");
		DialogUtils.showProgressDialog(this);
		RestClient
		        .getInstance()
		        .requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/show_my_freetuan.r", true)
		                + "&orderid=" + id),
		                new LotteryDetailCallback(this));
	}
}
