/*
 * Shows free Wi-Fi spots near the user on a Baidu map. onCreate binds the info panel views, turns
 * on the map's location layer, disables tilt and rotate gestures, adds a WifiMapStatusListener and
 * starts locating behind a progress dialog. The other methods each do one step: centre the map on
 * a fix, fetch spots for a position through WifiResponseCallback, draw one marker per WifiEntity,
 * swap the selected marker, and show a spot's details. selectedMarker is the state that carries
 * over between marker taps.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.WifiEntity;
import com.ralraren.mdy.module.map.MapBaseActivity;

import java.util.ArrayList;

/**
 * 附近WIFI
 */
public class WifiNearByActivity extends MapBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_nearby_activity);
		getTitlebar().setTitle(R.string.service_title_wifi);

		infoPanel = (LinearLayout) findViewById(R.id.shop_fragment_info_layout);
		clickableInfo = (ClickableLayout) findViewById(R.id.shop_fragment_info_clickable);
		nameText = (TextView) findViewById(R.id.shop_fragment_shop_name);
		introText = (TextView) findViewById(R.id.shop_fragment_shop_intro);
		addressText = (TextView) findViewById(R.id.shop_fragment_address);

		mapView = (MapView) findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		// The location layer must be on for the data set in moveToLocation to be drawn.
		baiduMap.setMyLocationEnabled(true);
		UiSettings uiConfig = baiduMap.getUiSettings();
		uiConfig.setOverlookingGesturesEnabled(false);
		uiConfig.setRotateGesturesEnabled(false);
		hideZoomControls();

		baiduMap.setOnMapStatusChangeListener(new WifiMapStatusListener(this));

		DialogUtils.showProgressDialog(this);

		startLocating();
	}

	ClickableLayout clickableInfo;
	LinearLayout infoPanel;
	TextView nameText;
	TextView introText;
	TextView addressText;

	ArrayList<WifiEntity> wifis;

	/**
	 * The reroute button starts locating again, which installs a fresh WifiLocationListener.
	 */
	public void ShopFragmentClick(View v) {
		switch (v.getId()) {

		case R.id.shop_fragment_reroute_button:
			showToast("正在定位");
			startLocating();
			break;
		default:
			break;
		}
	}

	/**
	 * Null until a marker is selected; resetMapMarker swaps it.
	 */
	Marker selectedMarker;

	/**
	 * LocationService keeps a single callback, so this replaces whatever listener was set
	 * before, including one from another screen.
	 */
	private void startLocating() {
		LocationService.getInstance().callback = new WifiLocationListener(this);
		LocationService.getInstance().locationClient.start();
	}

	void showWifiMarkers() {
		// Clearing first removes all earlier overlays, so repeated calls redraw the markers
		// instead of adding more.
		baiduMap.clear();
		if (wifis != null) {
			int size = wifis.size();
			for (int i = 0; i < size; i++) {
				WifiEntity wifi = wifis.get(i);
				BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(wifi.getMapIconNormal(this));
				// Both strings must parse as doubles, or Double.parseDouble throws; LatLng takes
				// latitude first.
				LatLng position = new LatLng(Double.parseDouble(wifi.baidu_lat), Double.parseDouble(wifi.baidu_lon));
				// the marker carries its entity for the click handler
				Bundle extra = new Bundle();
				extra.putSerializable("intent_entity", wifi);
				MarkerOptions options = new MarkerOptions().position(position).icon(icon).zIndex(9).extraInfo(extra);
				baiduMap.addOverlay(options);
			}
			// With a null list, the map is left empty and no marker listener is set here.
			baiduMap.setOnMarkerClickListener(new WifiMarkerClickListener(this));
		}
	}

	void moveToLocation(BDLocation location) {
		// The accuracy value comes from the fix's radius.
		MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0f)
				.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		baiduMap.setMyLocationData(data);
		LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
		// Centres the map on the fix at a fixed zoom.
		MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position)
				.zoom(16.0f).build());
		baiduMap.setMapStatus(update);
	}

	void resetMapMarker(Marker marker) {
		// give the previously selected marker its normal icon back
		if (selectedMarker != null) {
			BitmapDescriptor oldIcon = selectedMarker.getIcon();
			// The icon is rebuilt from the WifiEntity that showWifiMarkers stored in the marker's
			// extra info.
			BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(((WifiEntity) selectedMarker.getExtraInfo()
					.getSerializable("intent_entity")).getMapIconNormal(this));
			selectedMarker.setIcon(icon);
			// The old descriptor is recycled only after the marker has its new icon, so the marker
			// never points at a freed bitmap.
			oldIcon.recycle();
		}
		// The new marker's icon is not changed here; passing null just clears the selection.
		selectedMarker = marker;
	}

	/**
	 * Only the clickable part is made visible; infoPanel itself is not touched.
	 */
	void showWifiInfo(WifiEntity wifi) {
		clickableInfo.setVisibility(View.VISIBLE);
		nameText.setText(wifi.name);
		introText.setText(wifi.intro);
		addressText.setText(wifi.address);
	}

	void loadNearbyWifi(BDLocation location) {
		DialogUtils.showProgressDialog(this);
		// Coordinates go into the query as Java double text, so a fix at 37.43, 118.5 gives
		// "?lat=37.43&lng=118.5".
		RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl(
				"/serv/freewifi.r?lat=" + location.getLatitude() + "&lng=" + location.getLongitude(), false)),
				new WifiResponseCallback(this));
	}

}
