/*
 * Binds the user's lottery entries to list rows. Each row view is inflated once, and its views are
 * kept in a LotteryViewHolder stored as the view's tag. Recycled rows only get new data: image,
 * title, draw time and status from the TgLotteryMine at that position.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgLotteryMine;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class LotteryAdapter extends BaseListAdapter<TgLotteryMine> {

	LayoutInflater inflater;

	public LotteryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		// A null item list counts as empty, so the list shows zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LotteryViewHolder holder;
		// Only a fresh row is inflated and searched for its views. A recycled convertView already
		// carries its holder in the tag set below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_mine_lottery, null);
			holder = new LotteryViewHolder(this);
			holder.imageView = (CustomNetWorkImageView) convertView.findViewById(R.id.item_lottery_picture);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_lottery_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_lottery_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.item_lottery_status);
			convertView.setTag(holder);
		} else {
			holder = (LotteryViewHolder) convertView.getTag();
		}

		// Indexed by the raw position, which stays below getCount.
		TgLotteryMine lottery = this.items.get(position);
		holder.imageView.setImageUrl(UrlHelper.buildUrl(lottery.picurl), NetworkManager.getInstance().getImageLoader());
		holder.titleView.setText(lottery.title);
		// enddate is formatted by TimeFormatter and shown after a label.
		holder.timeView.setText("开奖时间: " + TimeFormatter.formatTimestamp(lottery.enddate, 103));
		holder.statusView.setText("开奖状态：" + lottery.getStatusString());
		return convertView;
	}
}
