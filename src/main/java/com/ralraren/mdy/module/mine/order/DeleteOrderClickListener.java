/*
 * Confirm-button handler of the delete dialog. It shows a progress dialog, posts the order id to
 * the delete endpoint and hands the response to DeleteOrderCallback, which updates the list.
 */
package com.ralraren.mdy.module.mine.order;

import android.view.View;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderList;

import java.util.HashMap;

final class DeleteOrderClickListener implements View.OnClickListener {

	final OrderListFragment fragment;

	private final TgOrderList order;

	DeleteOrderClickListener(OrderListFragment fragment,
			TgOrderList order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		// orderids takes a comma-terminated list, so order 123 is sent as "123,".
		String orderIds = order.orderid + ",";

		DialogUtils.showProgressDialog(fragment.getActivity());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderids", orderIds);

		RestClient.getInstance().requestJson(
				new RestEntity(Method.POST, ApiRequestFactory.getInstance().buildUrl(
						"/order/del_order.r", true), params),
				new DeleteOrderCallback(fragment, order));
		// The confirmation dialog closes as soon as the request is queued, without waiting for the
		// response. The progress dialog stays up until the callback dismisses it.
		DialogUtils.dismissCustomDialog();
	}
}
