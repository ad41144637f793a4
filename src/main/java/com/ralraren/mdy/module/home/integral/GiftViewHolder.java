/*
 * Caches the image, name, description and price views of one gift row, so GiftAdapter can rebind
 * recycled rows.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class GiftViewHolder {
    final GiftAdapter owner;
    CustomNetWorkImageView imageView;
    TextView titleView;
    TextView infoView;
    TextView priceView;

    GiftViewHolder(GiftAdapter owner) {
        this.owner = owner;
    }
}
