/*
 * Renders the shop favourites list. Each row shows the shop's first image, its name, its
 * description, its rating as stars and as text, and, once a location is set, the distance to the
 * shop. Rows are recycled through a ShopCollectViewHolder kept as the tag, and the holder's
 * adapter reference is how getView reads the coordinates stored by setLocation.
 */
package com.ralraren.mdy.module.mine.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DistanceUtils;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.ShopListEntity;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

/**
 * 商家收藏 Adapter
 * 
 */
public final class ShopCollectAdapter extends BaseListAdapter<ShopListEntity> {

	Context context;
	LayoutInflater inflater;

	/**
	 * Latitude and longitude stay 0 until setLocation is called, and a longitude of 0 hides the
	 * distance column.
	 */
	double latitude;

	double longitude;

	public ShopCollectAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Call this before rows are drawn for distances to show; it does not redraw rows that are
	 * already visible.
	 */
	public void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final int getCount() {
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
		ShopCollectViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_collect_item, null);
			holder = new ShopCollectViewHolder(this);
			holder.imageView = (CustomNetWorkImageView) convertView
					.findViewById(R.id.shop_collect_item_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.shop_collect_item_name);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.shop_collect_item_description);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.shop_collect_item_rating_bar);
			holder.ratingView = (TextView) convertView.findViewById(R.id.shop_collect_item_rating);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.shop_collect_item_distance);
			convertView.setTag(holder);
		} else {
			holder = (ShopCollectViewHolder) convertView.getTag();
		}
		ShopListEntity entity = items.get(position);
		// 初始化图片
		// A recycled row drops the previous shop's image first, so a shop without one shows the
		// placeholder.
		holder.imageView.setImageUrl(null, NetworkManager.getInstance().getImageLoader());
		// imgs holds comma-separated paths and only the first entry is loaded, if it is not empty.
		// For example "a.jpg,b.jpg" loads UrlHelper.buildUrl("a.jpg").
		if (!TextUtils.isEmpty(entity.imgs)) {
			String[] imgs = entity.imgs.split(",");
			if (imgs.length > 0 && !TextUtils.isEmpty(imgs[0])) {
				holder.imageView.setImageUrl(UrlHelper.buildUrl(imgs[0]), NetworkManager.getInstance()
						.getImageLoader());
			}
		}
		// 初始化商家名字
		holder.nameView.setText(entity.shopname);
		// 初始化商家描述
		holder.descriptionView.setText(entity.des);
		// 初始化 Rating Bar
		holder.ratingBar.setRating(entity.getRating());
		// 初始化 Rating
		holder.ratingView.setText(String.valueOf(entity.getRating()));
		// A longitude of 0 counts as having no location, so the distance is hidden. Otherwise the
		// shop's lat and lng strings are parsed as doubles, the distance from the stored point is
		// computed and shown in formatted form.
		if (holder.adapter.longitude != 0) {
			holder.distanceView.setVisibility(View.VISIBLE);
			// 计算距离
			double distance = DistanceUtils.calculateDistance(holder.adapter.latitude, holder.adapter.longitude,
					Double.parseDouble(entity.lat), Double.parseDouble(entity.lng));
			// 初始化距离
			holder.distanceView.setText(DistanceUtils.formatDistance(distance));
		} else {
			holder.distanceView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
