/*
 * Feeds the favourites ViewPager a fixed number of pages and creates a new fragment for each one:
 * position 0 gets TgCollectFragment and any other position gets ShopCollectFragment.
 */
package com.ralraren.mdy.module.mine.collect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class MineCollectPagerAdapter extends FragmentStatePagerAdapter {
	int pageCount;

	public MineCollectPagerAdapter(FragmentManager fm, int count) {
		super(fm);
		this.pageCount = count;
	}

	@Override
	public final int getCount() {
		return pageCount;
	}

	@Override
	public final Fragment getItem(int position) {
		return position == 0 ? new TgCollectFragment() : new ShopCollectFragment();
	}

}
