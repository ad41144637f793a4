// Stand-in for the Baidu Map SDK's BaiduMap (the map controller): keeps the markers, the
// my-location data, the map status, the UI settings and the listeners the app sets; draws nothing.
// A status change (setMapStatus / animateMapStatus) tells the status listener at once. There is no
// touch screen map, so a tap on a marker is made with clickMarker (for tests).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private MapStatus mapStatus = new MapStatus(null, 12f);
	private OnMarkerClickListener markerClickListener;
	private OnMapStatusChangeListener statusChangeListener;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Removes every overlay. */
	public void clear() {
		markers.clear();
	}

	public Marker addOverlay(OverlayOptions options) {
		// Only MarkerOptions are accepted here, and any other overlay kind throws
		// ClassCastException, while the Baidu SDK also draws polylines, circles, text and other
		// overlays.
		Marker marker = ((MarkerOptions) options).build();
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/** The tap on a marker: hands it to the marker click listener; false when none handled it. */
	public boolean clickMarker(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}

	/** Shown only while the location layer is enabled. */
	public void setMyLocationData(MyLocationData data) {
		if (myLocationEnabled) {
			myLocationData = data;
		}
	}

	public MyLocationData getLocationData() {
		return myLocationData;
	}

	public void setMapStatus(MapStatusUpdate update) {
		changeStatus(update);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		changeStatus(update);
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	private void changeStatus(MapStatusUpdate update) {
		if (statusChangeListener != null) {
			statusChangeListener.onMapStatusChangeStart(mapStatus);
		}
		mapStatus = update.apply(mapStatus);
		if (statusChangeListener != null) {
			statusChangeListener.onMapStatusChange(mapStatus);
			statusChangeListener.onMapStatusChangeFinish(mapStatus);
		}
	}
}
