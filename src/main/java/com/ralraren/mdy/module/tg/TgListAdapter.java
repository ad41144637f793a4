/*
 * Binds TgListEntity deals to deal rows using the view holder pattern. Two settings change the
 * output. Title mode replaces the shop name and title with a single title text; TgShopListAdapter
 * uses it for its nested lists. The limit caps the row count. Each row shows either a state image
 * or the distance to the user, depending on the entity.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DistanceUtils;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

import java.io.File;

public final class TgListAdapter extends BaseListAdapter<TgListEntity> {
	/**
	 * Other code in the package sets these. A longitude of 0 is treated as no known location, and
	 * distance is then skipped.
	 */
	double userLatitude, userLongitude;
	LayoutInflater inflater;
	/**
	 * -1 means no cap.
	 */
	int limit = -1; // 取前X条
	/**
	 * Only setTitleMode changes this, and nothing sets it back.
	 */
	private boolean titleMode = false;
	Context context;

	public TgListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 将shopName替换为title, 用于店铺团购内容区域
	 */
	public void setTitleMode() {
		titleMode = true;
	}

	public void setLimit(int limit) {
		this.limit = limit;
		// Notifying makes the list re-query getCount. TuanMoreClickListener relies on this when it
		// passes -1 to expand.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With 5 items, limit 2 gives 2 rows and limit -1 gives 5. A null list gives 0 whatever
		// the limit.
		return items == null ? 0 : (limit == -1 ? items.size() : limit);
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
		TgListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_tuan, null);
			holder = new TgListViewHolder(this);
			holder.image = (CustomNetWorkImageView) convertView.findViewById(R.id.tuan_image_view);
			holder.badge = (ImageView) convertView.findViewById(R.id.tag_mianyuyue);
			holder.nameText = (TextView) convertView.findViewById(R.id.tuan_name_text);
			holder.titleText = (TextView) convertView.findViewById(R.id.tuan_title_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.tuan_price_text);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.tuan_old_price_text);
			holder.soldText = (TextView) convertView.findViewById(R.id.sold_text);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tuan_distance_text);
			holder.stateImage = (ImageView) convertView.findViewById(R.id.tuan_state_image);
			holder.titleModeText = (TextView) convertView.findViewById(R.id.tuan_title_text_title_mode);
			convertView.setTag(holder);
		} else {
			holder = (TgListViewHolder) convertView.getTag();
		}
		TgListEntity entity = items.get(position);
		// The alternate placeholder is set on every bind, before the new URL loads.
		holder.image.setAltPlaceholder();
		holder.image.setImageUrl(UrlHelper.buildUrl(entity.picurl), NetworkManager.getInstance().getImageLoader());
		// The badge is shown only when the entity reports showMianyuyue, and is hidden with GONE
		// otherwise.
		holder.badge.setVisibility(entity.showMianyuyue() ? View.VISIBLE : View.GONE);
		// Read through the holder's adapter, which is this adapter. INVISIBLE keeps the hidden
		// texts' space. The other branch does not restore their visibility, which stays consistent
		// because title mode never turns off.
		if (holder.adapter.titleMode) {
			holder.nameText.setVisibility(View.INVISIBLE);
			holder.titleText.setVisibility(View.INVISIBLE);
			holder.titleModeText.setVisibility(View.VISIBLE);
			holder.titleModeText.setText(entity.title);
		} else {
			holder.nameText.setText(entity.sname);
			holder.titleText.setText(entity.title);
		}
		holder.priceText.setText(entity.price);
		holder.oldPriceText.setText(entity.oldprice);
		holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// A row shows either the state image or the distance. Both visibilities are set in each
		// branch because recycled rows move between the two cases.
		if (entity.showStateImage()) {
			holder.distanceText.setVisibility(View.GONE);
			holder.stateImage.setVisibility(View.VISIBLE);
			holder.stateImage.setImageResource(entity.getStateImage());
		} else {
			holder.distanceText.setVisibility(View.VISIBLE);
			holder.stateImage.setVisibility(View.GONE);
			// 处理距离显示
			if (holder.adapter.userLongitude != 0) {
				// The entity's lat and lng are strings parsed with Double.parseDouble, which
				// throws NumberFormatException on non-numeric text.
				double distance = DistanceUtils.calculateDistance(
						holder.adapter.userLatitude, holder.adapter.userLongitude,
						Double.parseDouble(entity.lat), Double.parseDouble(entity.lng));
				holder.distanceText.setText(DistanceUtils.formatDistance(distance));
			}
		}
		// Prefixes the amount with "已售", so 8 shows "已售8".
		holder.soldText.setText("已售" + entity.amount);
		return convertView;
	}
}
