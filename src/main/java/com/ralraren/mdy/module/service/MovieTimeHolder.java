/*
 * Caches the four text views of one showing row for MovieTimeAdapter.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

final class MovieTimeHolder {

    final MovieTimeAdapter owner;
    TextView timeView;
    TextView typeView;
    TextView languageView;
    TextView priceView;

    MovieTimeHolder(MovieTimeAdapter adapter) {
        owner = adapter;
    }
}
