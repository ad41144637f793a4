/*
 * Binds the TgOrderList entries in the inherited items list to rows inflated from item_order_list.
 * Rows are recycled through an OrderListViewHolder kept as the view tag. Each row shows the
 * picture, title, order number, quantity, total and order time. It also shows an action label set
 * by payment state and a price label set by order kind.
 */
package com.ralraren.mdy.module.mine.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgOrderList;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class OrderListAdapter extends BaseListAdapter<TgOrderList> {

	LayoutInflater inflater;

	public OrderListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		if (items == null)
			return 0;

		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position, not the order. The click listeners fetch orders from the
		// fragment's data instead.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		OrderListViewHolder holder;

		// Only a new row inflates and looks up its views. A recycled row reuses the holder from
		// its tag, so every field below is rebound on each call.
		if (view == null) {
			view = inflater.inflate(R.layout.item_order_list, null);
			holder = new OrderListViewHolder(this);

			holder.picture = (CustomNetWorkImageView) view.findViewById(R.id.orderListPictureImageView);
			holder.titleText = (TextView) view.findViewById(R.id.orderListTitleTextView);
			holder.orderNumberText = (TextView) view.findViewById(R.id.orderListOrderSnTextView);
			holder.quantityText = (TextView) view.findViewById(R.id.orderListQuantityTextView);
			holder.totalPriceText = (TextView) view.findViewById(R.id.orderListTotalPriceTextView);
			holder.priceLabelText = (TextView) view.findViewById(R.id.orderListPriceLabelTextView);
			holder.timeText = (TextView) view.findViewById(R.id.orderListTimeTextView);
			holder.actionText = (TextView) view.findViewById(R.id.orderListActionTextView);

			view.setTag(holder);
		} else {
			holder = (OrderListViewHolder) view.getTag();
		}

		TgOrderList order = items.get(position);

		holder.picture.setImageUrl(UrlHelper.buildUrl(order.tuan_info.picurl), NetworkManager.getInstance().getImageLoader());
		holder.titleText.setText(order.tuan_info.title);
		holder.orderNumberText.setText("订单号：" + order.orderid);
		holder.quantityText.setText(order.nums);
		holder.totalPriceText.setText(order.totalprice);
		holder.timeText.setText(TimeFormatter.formatTimestamp(order.time_order, 103));

		if (order.isPayed()) {
			holder.actionText.setText("查看");
		} else {
			holder.actionText.setText("付款");
		}

		// An order whose kind matches none of these keeps the label the recycled row last showed.
		if (order.isLottery()) {
			holder.priceLabelText.setText("抽奖费：");
		} else if (order.isTuan()) {
			holder.priceLabelText.setText("总价：");
		} else if (order.isTgChefang()) {
			holder.priceLabelText.setText("报名费：");
		}

		return view;
	}
}
