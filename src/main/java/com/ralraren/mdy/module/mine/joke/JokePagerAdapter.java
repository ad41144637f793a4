/*
 * Supplies the joke pages. The page count is fixed when the adapter is built. Each requested index
 * gets a new MineJokeFragment whose arguments carry that index under intent_key, which the
 * fragment reads as its tab index.
 */
package com.ralraren.mdy.module.mine.joke;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class JokePagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Set once in the constructor and returned unchanged by getCount.
	 */
	int count;

	public JokePagerAdapter(FragmentManager fm, int count) {
		super(fm);
		this.count = count;
	}

	@Override
	public final int getCount() {
		return count;
	}

	/**
	 * A new fragment is built on every call. Index 1 makes the fragment's isMineTab true; any
	 * other index loads favorites.
	 */
	@Override
	public final Fragment getItem(int index) {
		MineJokeFragment fragment = new MineJokeFragment();
		Bundle args = new Bundle();
		args.putInt("intent_key", index);
		fragment.setArguments(args);
		return fragment;
	}
}
