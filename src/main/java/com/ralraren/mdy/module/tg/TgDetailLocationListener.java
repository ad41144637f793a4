/*
 * Receives a location fix for the detail screen and refreshes the shown distance.
 */
package com.ralraren.mdy.module.tg;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;

final class TgDetailLocationListener implements LocationCallback {
    final TgDetailActivity activity;

    TgDetailLocationListener(TgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        activity.updateDistance();
        // The shared location client is stopped after the first fix, so each start yields one
        // update here.
        LocationService.getInstance().locationClient.stop();
    }
}
