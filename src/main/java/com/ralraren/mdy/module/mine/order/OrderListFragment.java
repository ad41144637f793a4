/*
 * One tab page of the order list. The tab index in its arguments picks the action sent to the
 * server, and loadData fetches one page of that action through OrderListCallback. Taps are handled
 * by OrderItemClickListener, and only tab 0 also allows long-press deletion.
 */
package com.ralraren.mdy.module.mine.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderList;
import com.ralraren.mdy.module.main.BaseListFragment;

public final class OrderListFragment extends BaseListFragment<TgOrderList> {

	/**
	 * 对应API请求中的action参数
	 */
	public String action;

	AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);

	AdapterView.OnItemLongClickListener itemLongClickListener = new OrderItemLongClickListener(this);

	@Override
	protected final int getEmptyTipResId() {
		return R.string.tip_no_order;
	}

	@Override
	protected final void loadData(int page) {
		// The query ends in, for example, &action=payed&p=2 when page 2 of the paid tab is loaded.
		RestClient.getInstance().requestJson(
				new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl(
						"/order/order_list.r", true)
						+ "&action=" + action + "&p=" + page),
				new OrderListCallback(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_list, null);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Tab 1 requests payed orders; tab 0 and any other index request notpay.
		int tabIndex = getArguments().getInt("intent_key");
		action = tabIndex == 1 ? "payed" : "notpay";

		refreshView = (PullToRefreshListView) getView().findViewById(R.id.orderListView);
		refreshView.setAdapter(new OrderListAdapter(getActivity()));
		refreshView.getRefreshableView().setOnItemClickListener(itemClickListener);
		// Long-press delete is wired only on tab 0, which is the notpay tab.
		if (tabIndex == 0) {
			refreshView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
		}

		DialogUtils.showProgressDialog(getActivity());
		refresh(true);
	}
}
