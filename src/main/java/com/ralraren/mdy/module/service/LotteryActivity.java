/*
 * Fetches lottery status and lists the lottery types. onCreate shows a progress dialog and sends
 * the request to LotteryResultCallback. showLotteryList needs the lottery field to be set already,
 * because it binds lottery.listLottery to LotteryTypeAdapter together with a code-to-name map and
 * sends row taps to LotteryItemClickListener.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.LotteryEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.HashMap;

/**
 * 彩票查询
 */
public class LotteryActivity extends BaseActivity {
	
	LotteryEntity lottery;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(R.string.service_title_caipiao);
		
		
		DialogUtils.showProgressDialog(this);
		
		// The detail screen gives this same request builder a type key; here the key is empty.
		RestEntity rest = ApiRequestFactory.getInstance().buildLotteryRequest("");
		RestClient.getInstance().requestStatus(rest, new LotteryResultCallback(this));
	}
	ListView listView;
	HashMap<String, String> lotteryNames;

	void showLotteryList() {
		// The layout is applied here, once the data exists, not in onCreate.
		setContentView(R.layout.movie_fragment_list);
		// lottery key -> display name
		lotteryNames = new HashMap<String, String>();
		lotteryNames.put("df6j1", "东方6+1");
		lotteryNames.put("dlt", "大乐透");
		lotteryNames.put("hdswxw", "福彩15选5");
		lotteryNames.put("pls", "排列三");
		lotteryNames.put("plw", "排列五");
		lotteryNames.put("qlc", "七乐彩");
		lotteryNames.put("qxc", "七星彩");
		lotteryNames.put("sd", "3D");
		lotteryNames.put("sdesxw", "福彩23选5");
		lotteryNames.put("ssq", "双色球");
		listView = (ListView) findViewById(R.id.movie_fragment_listview);
		listView.setAdapter(new LotteryTypeAdapter(this, lottery.listLottery, lotteryNames));
		listView.setOnItemClickListener(new LotteryItemClickListener(this));
	}

}
