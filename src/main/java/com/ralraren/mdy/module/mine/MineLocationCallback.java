/*
 * Receives a location fix for MineFragment and shows its address in the fragment's address view.
 * If the address is empty or null, it uses the mine_user_location string instead. It then stops
 * the location client that onResume started.
 */
package com.ralraren.mdy.module.mine;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;

final class MineLocationCallback implements com.ralraren.mdy.LocationCallback {
    final MineFragment fragment;

    MineLocationCallback(MineFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onLocationReceived(BDLocation location) {
        String address = TextUtils.isEmpty(location.getAddrStr()) ? fragment.getString(R.string.mine_user_location) : location.getAddrStr();
        fragment.addressView.setText(address);
        LocationService.getInstance().locationClient.stop();
    }
}
