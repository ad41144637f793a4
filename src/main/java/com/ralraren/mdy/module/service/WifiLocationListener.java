package com.ralraren.mdy.module.service;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;

final class WifiLocationListener implements LocationCallback {

    final WifiNearByActivity activity;

    WifiLocationListener(WifiNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(final BDLocation location) {
        DialogUtils.dismissProgressDialog();
        // Fails when either the new fix or the activity's map view is null. The location
        // client keeps running in that case.
        if (location == null || activity.mapView == null)
            activity.showToast(activity.getString(R.string.pos_fail));
        else {
            activity.moveToLocation(location);
            activity.loadNearbyWifi(location);
            // The client is stopped only after a successful fix has been shown and the search has
            // started.
            LocationService.getInstance().locationClient.stop();
        }
    }
}
