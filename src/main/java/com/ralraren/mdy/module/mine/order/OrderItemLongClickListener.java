/*
 * Long-pressing an order row opens a confirmation dialog that asks whether to delete that order.
 * Its confirm action is a DeleteOrderClickListener bound to the pressed order.
 */
package com.ralraren.mdy.module.mine.order;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.TgOrderList;

final class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final OrderListFragment fragment;

	OrderItemLongClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		final TgOrderList order = fragment.data.get(fragment
				.getDataPosition(position));

		StatusInputView dialog = new StatusInputView(fragment.getActivity());
		dialog.showConfirm(fragment.getString(R.string.app_name),
				"是否要删除订单 " + order.orderid, new DeleteOrderClickListener(
						fragment, order));
		DialogUtils.showCustomDialog(fragment.getActivity(), dialog);

		// Returning true consumes the long press, so the list does not also fire an item click.
		return true;
	}
}
