/*
 * Handles a tap on an order's coupon: a coupon that reports itself usable opens its detail screen
 * by id, and any other coupon only shows an expiry toast on the given activity.
 */
package com.ralraren.mdy.module.mine.order;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgOrderCoupons;

final class CouponClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    private final TgOrderCoupons coupons;

    CouponClickListener(OrderDetailActivity activity, TgOrderCoupons coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    @Override
    public final void onClick(View view) {
        if (this.coupons.isUseable()) {
            Navigator.openCouponsDetail(this.activity, this.coupons.id);
        } else {
            this.activity.showToast(R.string.coupon_expire);
        }
    }
}
