/*
 * Applies a location fix for the shop map. It copies the coordinates into the query and the list
 * adapter, shows and centers the position on the map, and stops the location client. Unless the
 * locate button asked for the fix, it then reloads the list and opens the panel. A null fix, or
 * one that arrives before the map view exists, only shows a failure toast.
 */
package com.ralraren.mdy.module.shop;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;

final class ShopLocationListener implements LocationCallback {

    final ShopListFragment fragment;

    ShopLocationListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        if (location != null && fragment.mapView != null) {
            fragment.query.latitude = location.getLatitude();
            fragment.query.longitude = location.getLongitude();
            fragment.collectAdapter.setLocation(fragment.query.latitude, fragment.query.longitude);
            fragment.updateMyLocation(location);
            // Stopping here keeps the map from recentering on later fixes until locating is
            // started again.
            LocationService.getInstance().locationClient.stop();

            if (!fragment.firstLocate) {
                fragment.reloadList();
                fragment.toggleSearchPanel(true);
            }
        } else {
            fragment.showToast(fragment.getString(R.string.mdy_location_failed));
        }
    }
}
