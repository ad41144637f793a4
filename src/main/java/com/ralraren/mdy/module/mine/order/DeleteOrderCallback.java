/*
 * Completes an order deletion for OrderListFragment. On success it removes the order from the
 * fragment's data and refreshes the adapter. In every case it shows the server's message.
 */
package com.ralraren.mdy.module.mine.order;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderList;

final class DeleteOrderCallback extends ResultCallback<Base> {

	final OrderListFragment fragment;
	/**
	 * 被删除的订单
	 */
	private final TgOrderList order;

	DeleteOrderCallback(OrderListFragment fragment, TgOrderList order)
	{
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public final void onComplete(Base result) {
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			// The order removed is the instance captured when the delete was confirmed.
			fragment.data.remove(order);
			fragment.getAdapter().notifyDataSetChanged();
		}
		fragment.showToast(result.message());
	}
}
