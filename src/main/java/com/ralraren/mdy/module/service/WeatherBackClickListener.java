/*
 * Closes the weather activity when its back control is clicked, with no other cleanup.
 */
package com.ralraren.mdy.module.service;

import android.view.View;

final class WeatherBackClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    WeatherBackClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
