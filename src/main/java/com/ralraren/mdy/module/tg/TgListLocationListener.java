/*
 * Receives a location fix for the list activity and passes it to onLocated.
 */
package com.ralraren.mdy.module.tg;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;

final class TgListLocationListener implements LocationCallback {
    final TgListActivity activity;

    TgListLocationListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        TgListActivity.onLocated(activity, location);
        // The client stops after one fix, and the location time is then recorded in the service.
        LocationService.getInstance().locationClient.stop();
        LocationService.getInstance().updateLocationTime();
    }
}
