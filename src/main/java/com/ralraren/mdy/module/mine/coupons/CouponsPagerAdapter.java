/*
 * Supplies the pages of the coupon tabs, one CouponListFragment per position with that position as
 * its type. It remembers each fragment it creates so refreshAll can reload them together.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class CouponsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position and sent as the request's action value: page 0 sends "unuse", 1
     * sends "used" and 2 sends "cancel".
     */
    public static String[] statusTitles = {"unuse", "used", "cancel"};

    int count;

    /**
     * Grows by one each time getItem runs, so refreshAll reaches only these fragments.
     */
    private ArrayList<CouponListFragment> fragments = new ArrayList<CouponListFragment>();

    public CouponsPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    public final void refreshAll() {
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            CouponListFragment fragment = fragments.get(i);
            fragment.reload();
        }
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("intent_key", position);
        fragment.setArguments(args);
        fragments.add(fragment);
        return fragment;
    }
}
