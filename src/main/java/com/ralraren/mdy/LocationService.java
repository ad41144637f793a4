/*
 * Wraps one Baidu LocationClient that asks for bd09ll fixes with addresses every 5 seconds. It
 * keeps the last non-null fix and passes every fix to one replaceable callback. Freshness is
 * tracked apart from the fixes: callers stamp the time with updateLocationTime, and
 * isLocationStale compares against that stamp.
 */
package com.ralraren.mdy;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 全局定位服务：一个定位客户端，最近一次的位置，以及当前的回调
 */
public final class LocationService implements BDLocationListener {

    /** 位置超过该时长（毫秒）视为过期 */
    private static final long STALE_TIME = 5 * 60 * 1000;

    private static LocationService instance;

    public LocationCallback callback;
    public LocationClient locationClient;

    private BDLocation location;
    private long locationTime;

    /**
     * Reads MdyApplication's stored context, so this must run after MdyApplication.onCreate has
     * set it.
     */
    private LocationService() {
        locationClient = new LocationClient(MdyApplication.getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
    }

    /**
     * 应用启动时建立，停止上一个应用实例留下的定位客户端
     */
    static void init() {
        // Calling init a second time stops the previous client before replacing it, so two clients
        // are not left running.
        if (instance != null) {
            instance.locationClient.stop();
        }
        instance = new LocationService();
    }

    public static LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix leaves the last good location in place, but the callback is still called with
        // null.
        if (location != null) {
            this.location = location;
        }
        if (callback != null) {
            callback.onLocationReceived(location);
        }
    }

    public BDLocation getLocation() {
        return location;
    }

    public void updateLocationTime() {
        locationTime = System.currentTimeMillis();
    }

    public boolean isLocationStale() {
        // locationTime starts at 0, so a location counts as stale until updateLocationTime is
        // called. After that it stays fresh for 300000 ms.
        return location == null || System.currentTimeMillis() - locationTime > STALE_TIME;
    }
}
