/*
 * Passes the parsed TgOrderCouponsList of a coupons request to the CouponListFragment that asked
 * for it, via onDataLoaded.
 */
package com.ralraren.mdy.module.mine.coupons;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgOrderCouponsList;

final class CouponRequestCallback extends ResultCallback<TgOrderCouponsList> {

    final CouponListFragment fragment;

    CouponRequestCallback(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(TgOrderCouponsList list) {
        fragment.onDataLoaded(list);
    }
}
