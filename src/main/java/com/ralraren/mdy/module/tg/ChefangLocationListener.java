/*
 * Reacts to a location fix by having the detail screen recompute its distance, then stops the
 * shared location client so this listener handles a single fix.
 */
package com.ralraren.mdy.module.tg;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.LocationService;

final class ChefangLocationListener implements LocationCallback {
	final TgChefangDetailActivity activity;

	ChefangLocationListener(TgChefangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationReceived(BDLocation location) {
		activity.updateDistance();
		LocationService.getInstance().locationClient.stop();
	}
}
