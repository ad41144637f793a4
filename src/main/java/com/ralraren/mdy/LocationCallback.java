/*
 * Single-method slot through which LocationService hands over every fix it gets, which may be
 * null.
 */
package com.ralraren.mdy;

import com.baidu.location.BDLocation;

/**
 * 接收LocationService的定位结果
 */
public interface LocationCallback {

    void onLocationReceived(BDLocation location);
}
