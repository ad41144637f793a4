/*
 * Caches the icon and label views of one history row so that ExpressHistoryAdapter skips
 * findViewById when it recycles the row.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

import com.ralraren.mdy.common.views.BorderImageView;

final class ExpressHistoryHolder {

    final ExpressHistoryAdapter owner;
    BorderImageView iconView;
    TextView nameView;

    ExpressHistoryHolder(ExpressHistoryAdapter adapter) {
        owner = adapter;
    }
}
