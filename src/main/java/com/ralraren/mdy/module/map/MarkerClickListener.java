/*
 * Shows the shop's name as a toast when any marker on MapActivity's map is tapped. It returns
 * false after the toast.
 */
package com.ralraren.mdy.module.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final MapActivity activity;

	MarkerClickListener(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		activity.showToast(activity.shop.shopname);
		return false;
	}
}
