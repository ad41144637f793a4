/*
 * Caches the icon and name views of one service row for ServiceAdapter.
 */
package com.ralraren.mdy.module.service;

import android.widget.ImageView;
import android.widget.TextView;

final class ServiceHolder {

    final ServiceAdapter owner;
    ImageView iconView;
    TextView nameView;

    ServiceHolder(ServiceAdapter adapter) {
        owner = adapter;
    }
}
