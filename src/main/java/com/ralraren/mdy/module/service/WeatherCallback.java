/*
 * Handles the weather response. It dismisses the progress dialog, stores the returned items on the
 * activity and shows them. A failed call shows the server message, and a null or empty item list
 * shows a fixed message. In both of those cases the activity then finishes.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Weather;

final class WeatherCallback extends ResultCallback<Weather> {

    final WeatherActivity activity;

    WeatherCallback(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Weather result) {
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
            // The field is assigned even when the list is empty, and the activity finishes in that
            // case.
            activity.weathers = result.items;
            if (activity.weathers != null && activity.weathers.size() > 0)
                activity.showWeather();
            else {
                activity.showToast("天气数据获取失败，请稍后重试");
                activity.finish();
            }
        } else {
            activity.showToast(result.message());
            activity.finish();
        }
    }
}
