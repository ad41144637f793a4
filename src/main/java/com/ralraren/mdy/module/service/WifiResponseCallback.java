/*
 * Ends the nearby Wi-Fi request. It dismisses the progress dialog, then either stores the returned
 * items on the activity and draws them as markers, or shows the server's message as a toast.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.WifiEntity;

final class WifiResponseCallback extends ResultCallback<WifiEntity> {

    final WifiNearByActivity activity;

    WifiResponseCallback(WifiNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(WifiEntity result) {
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
            activity.wifis = result.items;
            activity.showWifiMarkers();
        } else
            activity.showToast(result.message());
    }
}
