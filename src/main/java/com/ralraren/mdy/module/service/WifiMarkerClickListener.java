package com.ralraren.mdy.module.service;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.entities.WifiEntity;

/**
 * Handles a tap on a Wi-Fi marker. It reads the WifiEntity stored under "intent_entity" in the
 * marker's extra info, animates the map to that entity's position, resets the markers, gives this
 * marker the checked icon and shows the details panel.
 */
final class WifiMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final WifiNearByActivity activity;

    WifiMarkerClickListener(final WifiNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        final WifiEntity entity = (WifiEntity) marker.getExtraInfo().getSerializable("intent_entity");
        // The coordinates are stored as strings, and Double.parseDouble throws a
        // NumberFormatException on null or non-numeric text.
        final LatLng markerPosition = new LatLng(Double.parseDouble(entity.baidu_lat), Double.parseDouble(entity.baidu_lon));
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(markerPosition));
        // The reset runs before this marker's icon is set, so the checked icon set next is the
        // last change made to it.
        activity.resetMapMarker(marker);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(entity.getMapIconChecked(activity)));
        activity.showWifiInfo(entity);
        // Returning true marks the click as handled, so the map does not apply its default marker
        // click behavior.
        return true;
    }
}
