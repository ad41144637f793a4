/*
 * Supplies a new order-list fragment for each tab, up to the tab count given at construction.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class TgChefangPagerAdapter extends FragmentPagerAdapter {
    int count;

    public TgChefangPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Fragment getItem(int position) {
        TgChefangListFragment fragment = new TgChefangListFragment();
        Bundle bundle = new Bundle();
        // Position 0 gets type car and every other position gets estate, so with three tabs both
        // positions 1 and 2 would list estate orders.
        bundle.putString("intent_key", position == 0 ? "car" : "estate");
        fragment.setArguments(bundle);
        return fragment;
    }
}
