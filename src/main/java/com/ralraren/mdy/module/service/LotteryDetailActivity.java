/*
 * Shows results for one lottery type, which is named by the "intent_title" and "intent_key"
 * extras. onCreate shows a progress dialog and requests JSON through LotteryDetailCallback.
 * showLotteryDetail sets the layout and binds lotteryList to LotteryListAdapter, so that list must
 * be filled first.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.LotteryEntityList;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 彩票详情
 */
public class LotteryDetailActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(getIntent().getStringExtra("intent_title"));

		DialogUtils.showProgressDialog(this);
		// A missing "intent_key" extra gives null, and that null is passed on to the request
		// builder unchanged.
		RestEntity rest = ApiRequestFactory.getInstance().buildLotteryRequest(getIntent().getStringExtra("intent_key"));
		RestClient.getInstance().requestJson(rest, new LotteryDetailCallback(this));
	}

	ListView listView;
	ArrayList<LotteryEntityList> lotteryList;

	void showLotteryDetail() {
		setContentView(R.layout.movie_fragment_list);
		listView = (ListView) findViewById(R.id.movie_fragment_listview);
		listView.setAdapter(new LotteryListAdapter(this, lotteryList));
	}

}
