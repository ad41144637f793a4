/*
 * Handles a tap on a shop marker. It reads back the ShopListEntity that refreshMarkers stored in
 * the marker's extra bundle under "intent_entity" and pans the map to that shop. It moves the
 * highlight from the previous marker to this one and fills the info card.
 */
package com.ralraren.mdy.module.shop;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.entities.ShopListEntity;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final ShopListFragment fragment;

    MarkerClickListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        ShopListEntity entity = (ShopListEntity) marker.getExtraInfo()
                .getSerializable("intent_entity");
        LatLng latLng = new LatLng(Double.parseDouble(entity.lat), Double.parseDouble(entity.lng));
        fragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

        // This must run before setIcon: tapping the already-selected marker first resets it to the
        // normal icon, then the next line sets the checked icon again.
        fragment.updateSelectedMarker(marker);
        marker.setIcon(BitmapDescriptorFactory
                .fromBitmap(entity.getMapIconChecked(fragment.getActivity())));

        fragment.showShopInfo(entity);
        // Returning true marks the click as consumed.
        return true;
    }
}
