/*
 * Base for map screens. Subclasses assign mapView and baiduMap in onCreate. This class forwards
 * pause and resume to the view, and on destroy it stops the shared location client, turns off the
 * my-location layer and destroys the view. Each lifecycle step checks mapView first, so a subclass
 * that finishes before assigning it skips all map calls.
 */
package com.ralraren.mdy.module.map;

import android.view.View;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.module.main.BaseActivity;

public class MapBaseActivity extends BaseActivity {
	public MapView mapView;
	public BaiduMap baiduMap;

	/**
	 * Hides the built-in zoom buttons by scanning only mapView's direct children; mapView must
	 * already be set.
	 */
	protected final void hideZoomControls() {
		int childCount = mapView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (mapView != null) {
			LocationService.getInstance().locationClient.stop();
			baiduMap.setMyLocationEnabled(false);
			mapView.onDestroy();
			// Nulling the view marks teardown as done; LocationListener checks this field and
			// ignores late fixes.
			mapView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null)
			mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null)
			mapView.onResume();
	}
}
