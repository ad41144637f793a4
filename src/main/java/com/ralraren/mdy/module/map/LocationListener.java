/*
 * Receives location fixes from the shared LocationService on behalf of one MapActivity, writing
 * the coordinates and address into that activity's fields and drawing the user's dot on its map.
 * After each usable fix it stops the location client, so MapActivity.startLocating must register
 * this listener and start the client again for every further update.
 */
package com.ralraren.mdy.module.map;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;

final class LocationListener implements LocationCallback {
	/**
	 * The screen this listener writes into; MapActivity.onDestroy compares it with itself to
	 * decide whether the service callback still belongs to that screen.
	 */
	final MapActivity activity;

	LocationListener(MapActivity act) {
		activity = act;
	}

	@Override
	public final void onLocationReceived(BDLocation location) {
		// A null fix, or a map view already nulled by MapBaseActivity.onDestroy, is treated as a
		// failure and only shows a toast.
		if (location != null && activity.mapView != null) {
			activity.myLat = location.getLatitude();
			activity.myLng = location.getLongitude();
			activity.myAddress = location.getAddrStr();
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(100)
					.latitude(activity.myLat).longitude(activity.myLng).build();
			activity.baiduMap.setMyLocationData(locData);

			// The camera moves only after the location button has set the flag; the locate started
			// in onCreate just plots the dot and leaves the shop centred.
			if (activity.locateRequested) {
				LatLng latlng = new LatLng(activity.myLat, activity.myLng);
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
						.newLatLngZoom(latlng, 16);
				activity.baiduMap.animateMapStatus(mapStatusUpdate);
			}
			// Stopping here means no further fixes arrive until startLocating runs again.
			LocationService.getInstance().locationClient.stop();
			
		} else {
			activity.showToast(activity.getString(R.string.loc_failed));
		}
	}
}
