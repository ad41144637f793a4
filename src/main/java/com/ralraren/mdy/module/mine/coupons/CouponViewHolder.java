/*
 * Caches the views of one item_coupons_list row, stored as its tag, along with the adapter whose
 * type and context the binding reads.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class CouponViewHolder {

    final CouponsAdapter adapter;

    CouponViewHolder(CouponsAdapter adapter) {
        this.adapter = adapter;
    }

    CustomNetWorkImageView pictureView;
    TextView titleView;
    TextView priceView;
    TextView dateView;
    TextView actionView;
    TextView statusView;
}
