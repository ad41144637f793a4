/*
 * Caches the icon and name views of one category row so that ExpressCategoryAdapter can skip
 * findViewById when it recycles the row.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

import com.ralraren.mdy.common.views.BorderImageView;

final class ExpressCategoryHolder {

    final ExpressCategoryAdapter owner;
    BorderImageView iconView;
    TextView nameView;

    ExpressCategoryHolder(ExpressCategoryAdapter adapter) {
        owner = adapter;
    }
}
