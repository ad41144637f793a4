// Stand-in for the Baidu Location SDK's LocationClient (the device's locator). After start() it
// delivers a fix to its listeners on the main thread. The position comes from the system
// properties mdy.location.lat, mdy.location.lng and mdy.location.addr, by default a point in the
// city of Dongying; with mdy.location.fail=true the locator finds nothing and delivers null.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/** The stand-in needs nothing from the context: its position comes from system properties. */
	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(deliver);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	public boolean isStarted() {
		return started;
	}

	private BDLocation locate() {
		if (Boolean.parseBoolean(System.getProperty("mdy.location.fail"))) {
			return null;
		}
		double lat = Double.parseDouble(System.getProperty("mdy.location.lat", "37.4347"));
		double lng = Double.parseDouble(System.getProperty("mdy.location.lng", "118.6747"));
		String addr = System.getProperty("mdy.location.addr", "山东省东营市东营区府前大街");
		// Here the accuracy is always 40 m and the city is always 东营市, even for a position set
		// through the properties or when no address was asked for. The Baidu SDK gives the fix's
		// own accuracy and city.
		return new BDLocation(lat, lng, 40f, option.needAddress ? addr : null, "东营市");
	}
}
