/*
 * Binds vouchers to list rows with the holder pattern. A row layout is inflated only when the list
 * offers no view to recycle. Its child views are then cached in a VoucherViewHolder stored as the
 * row's tag. Each call fills the cached views from the voucher at that position in the inherited
 * items list.
 */
package com.ralraren.mdy.module.tg.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.entities.Voucher;
import com.ralraren.mdy.module.main.BaseListAdapter;

public final class VoucherAdapter extends BaseListAdapter<Voucher> {

	LayoutInflater inflater;

	public VoucherAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		// Reports 0 until the inherited items list has been set, so the list asks for no rows
		// before data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i) {
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {

		VoucherViewHolder vh = null;
		if (view == null) {

			view = inflater.inflate(R.layout.voucher_item, null);
			vh = new VoucherViewHolder(this);

			vh.layout = (LinearLayout) view.findViewById(R.id.list_item_layout);
			vh.coinView = (TextView) view.findViewById(R.id.tv_cost);
			vh.nameView = (TextView) view.findViewById(R.id.tv_product_name);
			vh.timeView = (TextView) view.findViewById(R.id.tv_replacement_time);

			view.setTag(vh);
		} else {
			// A recycled row already carries its holder as its tag, so no child lookups are
			// repeated.
			vh = (VoucherViewHolder) view.getTag();
		}

		Voucher voucher = items.get(i);
		vh.coinView.setText(voucher.coin);
		vh.nameView.setText(voucher.vouname);
		// The time label adds TimeFormatter output for format 101 to a fixed prefix, and the row
		// background resource comes from the voucher itself.
		vh.timeView.setText("兑换时间: " + TimeFormatter.formatTimestamp(voucher.addtime, 101));
		vh.layout.setBackgroundResource(voucher.getImageBack());
		return view;
	}
}
