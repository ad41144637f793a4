// Stand-in for the Baidu Map SDK's Marker: a marker added to a BaiduMap, with its icon and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
	private final LatLng position;
	private BitmapDescriptor icon;
	private final int zIndex;
	private final Bundle extraInfo;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex, Bundle extraInfo) {
		this.position = position;
		this.icon = icon;
		this.zIndex = zIndex;
		this.extraInfo = extraInfo;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public int getZIndex() {
		return zIndex;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
