/*
 * Caches the two text views of one violation history row for IllegalHistoryAdapter.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

final class IllegalHistoryHolder {

    final IllegalHistoryAdapter owner;
    TextView plateView;
    TextView timeView;

    IllegalHistoryHolder(IllegalHistoryAdapter owner) {
        this.owner = owner;
    }
}
