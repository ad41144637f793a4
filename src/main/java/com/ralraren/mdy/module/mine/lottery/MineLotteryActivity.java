/*
 * Lists the user's lottery entries page by page. onCreate wires the list to a LotteryAdapter and
 * the click listener, then shows a progress dialog and runs the first refresh. loadData requests
 * the my_freetuan path for a page and hands the reply to LotteryListCallback.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.os.Bundle;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgLotteryMine;
import com.ralraren.mdy.module.main.BaseListActivity;

/**
 * 我的抽奖列表
 */
public class MineLotteryActivity extends BaseListActivity<TgLotteryMine> {

	AdapterView.OnItemClickListener itemClickListener = new LotteryItemClickListener(this);

	@Override
	protected final int getEmptyTipResId() {
		return R.string.mine_lottery_empty;
	}

	@Override
	protected final void loadData(int page) {
		// The page number is appended as p. For example, page 2 makes the URL end with &p=2.
		RestEntity request = new RestEntity(Method.GET,
		        ApiRequestFactory.getInstance().buildUrl("/user/my_freetuan.r", true) + "&p=" + page);
		RestClient.getInstance().requestJson(request, new LotteryListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_info_list);
		getTitlebar().setTitle(R.string.mine_lottery);

		refreshView = (PullToRefreshListView) findViewById(R.id.info_list_view);
		refreshView.setAdapter(new LotteryAdapter(this));
		// Taps go to LotteryItemClickListener, which reads this activity's data list.
		refreshView.getRefreshableView().setOnItemClickListener(itemClickListener);

		DialogUtils.showProgressDialog(this);
		refresh(true);
	}
}
