/*
 * Clears the shop selection as soon as the map starts to move, by gesture or by an animated status
 * change. It hides the info card and returns the highlighted marker to its normal icon through
 * updateSelectedMarker(null). The in-progress and finish callbacks do nothing.
 */
package com.ralraren.mdy.module.shop;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

final class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    final ShopListFragment fragment;

    MapStatusChangeListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    /**
     * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
     * @param status 地图状态改变开始时的地图状态
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        fragment.shopInfoView.setVisibility(View.GONE);
        // Passing null resets the old marker's icon and leaves no marker selected.
        fragment.updateSelectedMarker(null);
    }

    /**
     * 地图状态变化中
     * @param status 当前地图状态
     */
    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    /**
     * 地图状态改变结束
     * @param status 地图状态改变结束后的地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {

    }
}
