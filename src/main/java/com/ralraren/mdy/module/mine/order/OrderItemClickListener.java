/*
 * Routes a tap on an order row. A paid order opens the detail screen for its kind (lottery, tuan
 * or TgChefang), and a paid order of any other kind does nothing. An unpaid order opens payment
 * with a hint text formatted from its total price.
 */
package com.ralraren.mdy.module.mine.order;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgOrderList;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderListFragment fragment;

	OrderItemClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions reported by the list view are converted with getDataPosition before indexing
		// data.
		TgOrderList order = fragment.data.get(fragment.getDataPosition(position));
		if (order.isPayed()) {
			if (order.isLottery()) {
				Navigator.openLotteryDetail(fragment.getActivity(), order.orderid);
			} else if (order.isTuan()) {
				Navigator.openOrderDetail(fragment.getActivity(), order.orderid);
			} else if (order.isTgChefang()) {
				Navigator.openChefangDetail(fragment.getActivity(), order.orderid);
			}
		} else {
			// Unpaid tuan orders, and any kind not matched below, go to payment with an empty
			// hint.
			String text = "";
			if (order.isLottery()) {
				text = String.format(
						fragment.getString(R.string.tip_need_pay_charge),
						order.totalprice);
			} else if (order.isTgChefang()) {
				text = String.format(
						fragment.getString(R.string.tip_need_pay_fee),
						order.totalprice);
			}
			Navigator.openPayOrder(fragment.getActivity(),
					order.getSingleOrder(), text);
		}
	}
}
