/*
 * Caches the four text views of one forecast row for WeatherAdapter.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

final class WeatherHolder {

    final WeatherAdapter owner;
    TextView dateView;
    TextView weatherView;
    TextView maxTemView;
    TextView minTemView;

    WeatherHolder(WeatherAdapter owner) {
        this.owner = owner;
    }
}
