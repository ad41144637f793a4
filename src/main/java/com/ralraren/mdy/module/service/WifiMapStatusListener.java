/*
 * Clears the current selection as soon as the user starts moving the map. It hides the info panel
 * and calls resetMapMarker with null. Status changes during the move and at its end are ignored.
 */
package com.ralraren.mdy.module.service;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

final class WifiMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final WifiNearByActivity activity;

    WifiMapStatusListener(WifiNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapStatusChange(MapStatus status) {
    }

    @Override
    public final void onMapStatusChangeFinish(MapStatus status) {
    }

    @Override
    public final void onMapStatusChangeStart(MapStatus status) {
        activity.clickableInfo.setVisibility(View.GONE);
        activity.resetMapMarker(null);
    }
}
