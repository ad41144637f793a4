/*
 * Binds TgLottery items to lottery rows using the view holder pattern. A new row looks up its
 * child views once and stores them in a LotteryViewHolder tag, and a recycled row reads that tag
 * back. Every bind then sets the image, prices, title, description, end date and sold count from
 * the item at that position.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgLottery;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class LotteryListAdapter extends BaseListAdapter<TgLottery> {
	LayoutInflater inflater;

	public LotteryListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null item list shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity. Click handlers index the activity's data
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryViewHolder holder;
		// Views are looked up only for freshly inflated rows. Recycled rows skip straight to
		// binding.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_lottery, null);
			holder = new LotteryViewHolder(this);
			holder.image = (CustomNetWorkImageView) convertView.findViewById(R.id.lottery_image_view);
			holder.priceText = (TextView) convertView.findViewById(R.id.lottery_price_text);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.lottery_old_price_text);
			holder.titleText = (TextView) convertView.findViewById(R.id.lottery_title_text);
			holder.descText = (TextView) convertView.findViewById(R.id.tuan_desc_text);
			holder.dateText = (TextView) convertView.findViewById(R.id.tuan_date_text);
			holder.soldText = (TextView) convertView.findViewById(R.id.lottery_sold_text);
			convertView.setTag(holder);
		} else {
			holder = (LotteryViewHolder) convertView.getTag();
		}
		// The position is within range because getCount reports exactly items.size().
		TgLottery entity = items.get(position);
		// The placeholder is set on every bind, before the new URL is given to the shared image
		// loader.
		holder.image.setPlaceholder(R.drawable.ic_launcher);
		holder.image.setImageUrl(UrlHelper.buildUrl(entity.img), NetworkManager.getInstance().getImageLoader());
		holder.priceText.setText(entity.price);
		// Only the old price gets the "元" unit suffix. The current price is shown as received.
		holder.oldPriceText.setText(entity.oldprice + "元");
		// The strike-through flag is ORed into the existing flags, so other paint flags are kept.
		// Repeating it on a recycled row changes nothing.
		holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.titleText.setText(entity.title);
		holder.descText.setText(entity.des);
		// The end timestamp is formatted by TimeFormatter using style 101.
		holder.dateText.setText(TimeFormatter.formatTimestamp(entity.enddate, 101));
		// Prefixes the amount with "已售", so an amount of 12 shows "已售12".
		holder.soldText.setText("已售" + entity.amount);
		return convertView;
	}
}
