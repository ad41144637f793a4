/*
 * Fragment version of MapBaseActivity with the same lifecycle forwarding and teardown. A subclass
 * assigns mapView and baiduMap, and onDestroy also stops the shared location client.
 */
package com.ralraren.mdy.module.map;

import android.support.v4.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.ralraren.mdy.LocationService;

public class MapFragment extends Fragment {
	public MapView mapView;
	public BaiduMap baiduMap;
 
	@Override
	public void onDestroy() {
		if (mapView != null) {
			LocationService.getInstance().locationClient.stop();
			baiduMap.setMyLocationEnabled(false);
			mapView.onDestroy();
			// Nulling the view keeps a repeated destroy from reaching the map again.
			mapView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mapView != null)
			mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mapView != null)
			mapView.onResume();
	}
}
