/*
 * Caches the four views of one order-list row, so TgChefangListAdapter finds them once when the
 * row is inflated.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class ViewHolder {
    CustomNetWorkImageView imageView;
    TextView titleText;
    TextView timeText;
    TextView statusText;
    final TgChefangListAdapter adapter;

    ViewHolder(TgChefangListAdapter adapter) {
        this.adapter = adapter;
    }
}
