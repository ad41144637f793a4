/*
 * Caches the image, title, cost, time and status views of one exchanged-gift row, for reuse by
 * MineGiftAdapter.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class MineGiftViewHolder {
    final MineGiftAdapter owner;
    CustomNetWorkImageView imageView;
    TextView titleView;
    TextView costView;
    TextView timeView;
    TextView statusView;

    MineGiftViewHolder(MineGiftAdapter owner) {
        this.owner = owner;
    }
}
