/*
 * Shows one shop, passed as a serialized ShopDetail extra, on a map: a marker at its coordinates,
 * the user's own position from the shared location service, and buttons to relocate, open driving
 * directions in an external map app, or dial the shop. onCreate sets shop, the shop coordinates
 * and baiduMap, which MapViewClick and LocationListener then read. LocationListener writes myLat,
 * myLng and myAddress back into this activity, and the route button uses them as the origin.
 * Teardown is split: this class recycles the marker bitmap and detaches its listener, and
 * MapBaseActivity destroys the map view.
 */
package com.ralraren.mdy.module.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.common.util.VersionInfo;
import com.ralraren.mdy.entities.ShopDetail;

import java.net.URISyntaxException;

public class MapActivity extends MapBaseActivity {
	ShopDetail shop;
	BitmapDescriptor markerIcon;
	/**
	 * The shop coordinates are parsed in onCreate; the user coordinates stay at the default 0.0
	 * until LocationListener stores a fix.
	 */
	double shopLat, shopLng, myLat, myLng;
	String myAddress;
	LatLng shopLatLng;
	boolean destroyed;
	
	/**
	 * Set only by the location button; it tells LocationListener to animate the camera to the
	 * user's position.
	 */
	boolean locateRequested = false;

	public void MapViewClick(View v) {
		switch (v.getId()) {
		case R.id.location_btn:
			showToast("正在定位");
			// The flag is set before startLocating so that it is already true when the fix
			// arrives.
			locateRequested = true;
			startLocating();
			break;
		case R.id.route_btn:
			// When the package check fails, the user is sent to the store page instead of a
			// directions request being built.
			if (!VersionInfo.getInstance().isPackageInstalled(MapActivity.this,
					"com.baidu.BaiduMap")) {
				showToast("您的手机未安装百度地图");
				Uri uri=Uri.parse("market://details?id=com.baidu.BaiduMap");
				Intent it=new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);
			} else {
				try {
					StringBuffer url = new StringBuffer();
					// The destination is the shop's coordinates and name; the origin is whatever
					// LocationListener last stored, so the origin depends on whether a fix has
					// arrived yet.
					url.append("intent://map/direction?")
							.append("destination=")
							.append("latlng:" + shopLat + "," + shopLng)
							.append("|name:" + shop.shopname)
							.append("&origin=")
							.append("latlng:" + myLat + "," + myLng)
							.append("|name:" + myAddress)
							.append("&mode=driving"
									+ "&region="
									+ "东营"
									+ "&referer="
									+ "com.menu"
									+ "|menu"
									+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					// If the URI fails to parse, intent stays null; the outer catch then takes any
					// exception from startActivity, so a failure leaves the screen unchanged.
					Intent intent = null;
					try {
						intent = Intent.getIntent(url.toString());
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
					startActivity(intent);
				} catch (Exception e) {
				}

			}
			break;
		case R.id.call_btn:
			DialogUtils.showDialNumberChoice(MapActivity.this, shop.tels);
			break;
		}
	}

	// 设置定位回调并开始定位
	private void startLocating() {
		// This replaces whatever callback the singleton service held, so the screen that called
		// this most recently is the one that receives fixes.
		LocationService.getInstance().callback = new LocationListener(this);
		LocationService.getInstance().locationClient.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitlebar().setTitle(R.string.shop_location);

		Intent intent = getIntent();
		shop = (ShopDetail) intent.getSerializableExtra("intent_entity");
		// A missing extra ends the screen before any layout is set; mapView stays null, so
		// MapBaseActivity skips its map teardown.
		if (shop == null) {
			showToast("商家信息有误，请稍后重试");
			finish();
			return;
		}

		shop.toString();

		LongStackHolder.clearStack();

		setContentView(R.layout.activity_map);

		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		// This must run after mapView is assigned, because hideZoomControls walks mapView's
		// children.
		hideZoomControls();

		// The my-location layer must be on for the setMyLocationData call in LocationListener to
		// draw the dot.
		baiduMap.setMyLocationEnabled(true);

		// Double.parseDouble throws NumberFormatException on non-numeric text, and nothing here
		// catches it.
		shopLat = Double.parseDouble(shop.lat);
		shopLng = Double.parseDouble(shop.lng);

		markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);

		shopLatLng = new LatLng(shopLat, shopLng);

		OverlayOptions option = new MarkerOptions().position(shopLatLng)
				.icon(markerIcon).zIndex(9);
		baiduMap.addOverlay(option);
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));

		// The opening camera is centred on the shop at zoom level 16.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(shopLatLng)
						.zoom(16).build());
		baiduMap.setMapStatus(mapStatusUpdate);
		startLocating();

		TextView shopName = (TextView) findViewById(R.id.shop_name);
		ImageView shopTag = (ImageView) findViewById(R.id.shop_tag);
		TextView shopAddress = (TextView) findViewById(R.id.shop_address);
		shopName.setText(shop.shopname);
		shopAddress.setText(shop.address);

		// The badge is shown for either flag; otherwise the layout's own image stays.
		if (shop.isVip() || shop.isCertified()) {
			shopTag.setImageResource(R.drawable.ic_shop_certification);
		}

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// The marker bitmap is released here; the map view is torn down in
		// MapBaseActivity.onDestroy.
		if (markerIcon != null) {
			markerIcon.recycle();
		}
		// The shared location service lets go of this screen, unless another one has taken it.
		if (LocationService.getInstance().callback instanceof LocationListener
				&& ((LocationListener) LocationService.getInstance().callback).activity == this) {
			LocationService.getInstance().callback = null;
		}
		super.onDestroy();
	}

}
