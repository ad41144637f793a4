/*
 * Reacts to a tap on a coupon. A usable coupon opens its detail screen, and a used coupon not yet
 * rated opens CommentActivity with its id, tuanid and type 101. A tap on any other coupon does
 * nothing.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgOrderCouponsList;
import com.ralraren.mdy.module.tg.CommentActivity;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final CouponListFragment fragment;

    CouponItemClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TgOrderCouponsList coupon = fragment.data.get(fragment.getDataPosition(position));

        if (coupon.isUseable()) {
            Navigator.openCouponsDetail(fragment.getActivity(), coupon.id);
        } else if (coupon.isUsed() && !coupon.isRatinged()) {
            Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
            intent.putExtra("intent_key", coupon.id);
            intent.putExtra("intent_string", coupon.tuanid);
            intent.putExtra("intent_type", 101);
            // Started from the fragment rather than its activity, so the result returns to
            // CouponListFragment.onActivityResult, which reloads on request code 1013.
            fragment.startActivityForResult(intent, 1013);
        }
    }
}
