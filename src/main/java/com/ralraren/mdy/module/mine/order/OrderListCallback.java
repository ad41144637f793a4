/*
 * Passes each order list response straight to OrderListFragment.onDataLoaded, with no success
 * check here.
 */
package com.ralraren.mdy.module.mine.order;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderList;

final class OrderListCallback extends ResultCallback<TgOrderList> {
	
	final OrderListFragment fragment;

	OrderListCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(TgOrderList list) {
		fragment.onDataLoaded(list);
	}
}
