/*
 * Binds shops, each carrying its deals, to shop rows. Each bind wires a click that opens the shop,
 * shows the distance when a user location is set, and builds a nested TgListAdapter in title mode
 * for the shop's deals. More than two deals are capped at two, with a "more" row that lifts the
 * cap through TuanMoreClickListener.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DistanceUtils;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.entities.TgListForShopEntity;
import com.ralraren.mdy.module.main.BaseListAdapter;

public final class TgShopListAdapter extends BaseListAdapter<TgListForShopEntity> {
	Context context;
	LayoutInflater inflater;
	/**
	 * Set by other code in the package. A longitude of 0 means no location, and the distance text
	 * is then not set.
	 */
	double userLatitude, userLongitude;

	public TgShopListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TgShopViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_tuan_shop, null);
			holder = new TgShopViewHolder(this);
			holder.shopLayout = (ClickableLayout) convertView.findViewById(R.id.tuan_shop_layout);
			holder.shopNameText = (TextView) convertView.findViewById(R.id.tuan_shop_name);
			holder.distanceText = (TextView) convertView.findViewById(R.id.shop_distance_text);
			holder.tuanList = (CustomListView) convertView.findViewById(R.id.tuan_list);
			holder.moreLayout = (ClickableLayout) convertView.findViewById(R.id.tuan_more_layout);
			holder.moreText = (TextView) convertView.findViewById(R.id.tuan_more_text);
			convertView.setTag(holder);
		} else {
			holder = (TgShopViewHolder) convertView.getTag();
		}

		TgListForShopEntity entity = items.get(position);
		// A new listener is attached on each bind, so a recycled holder opens the shop now at this
		// position.
		holder.shopLayout.setOnClickListener(new ShopOpenClickListener(holder, entity));
		holder.shopNameText.setText(entity.shopname);
		// 计算距离
		if (holder.adapter.userLongitude != 0) {
			double distance = DistanceUtils.calculateDistance(
					holder.adapter.userLatitude, holder.adapter.userLongitude,
					Double.parseDouble(entity.lat), Double.parseDouble(entity.lng));
			holder.distanceText.setText(DistanceUtils.formatDistance(distance));
		}
		
		// 设置团购列表
		if (entity.tuans != null) {
			// A fresh nested adapter is built on every bind, so an expanded list returns to its
			// two-row cap when the row is rebound.
			TgListAdapter tuanAdapter = new TgListAdapter(holder.adapter.context);
			// 最多显示两个团购
			if (entity.tuans.size() > 2) {
				tuanAdapter.setLimit(2);
				holder.moreText.setText(String.format(holder.adapter.context.getString(R.string.tuan_more_fmt), entity.tuans.size() - 2));
				holder.moreLayout.setOnClickListener(new TuanMoreClickListener(holder, tuanAdapter));
				holder.moreLayout.setVisibility(View.VISIBLE);
			} else {
				// Two or fewer deals need no cap, so the "more" row is hidden for a recycled row
				// that had one.
				holder.moreLayout.setVisibility(View.GONE);
			}
			tuanAdapter.setTitleMode();
			tuanAdapter.setItems(entity.tuans);
			holder.tuanList.setAdapter(tuanAdapter);
			// The nested list's click listener indexes entity.tuans directly by row position.
			holder.tuanList.setOnItemClickListener(new TuanItemClickListener(holder, entity));
		} else {
			// With no deal list there is nothing to expand, and no deals of a recycled row stay.
			holder.moreLayout.setVisibility(View.GONE);
			holder.tuanList.setAdapter(null);
		}
		return convertView;
	}
}
