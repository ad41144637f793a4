/*
 * Supplies a fixed number of order list pages. Each page is a new OrderListFragment whose
 * arguments carry its position under intent_key.
 */
package com.ralraren.mdy.module.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的订单Pager适配器
 * 
 */
public final class OrderPagerAdapter extends FragmentPagerAdapter {

	int count;

	public OrderPagerAdapter(FragmentManager fm, int count) {
		super(fm);
		this.count = count;
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position. The
		// index in the arguments is what OrderListFragment uses to pick its action.
		OrderListFragment fragment = new OrderListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("intent_key", position);
		fragment.setArguments(bundle);

		return fragment;
	}

}
