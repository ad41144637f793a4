/*
 * Adapts a fixed list of already-built views for a ViewPager. Each page is the view at its index:
 * it is added to the container on instantiate, removed on destroy, and returned as its own page
 * key.
 */
package com.ralraren.mdy.common.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {
	ArrayList<? extends View> views;

	public ViewListPagerAdapter(ArrayList<? extends View> views) {
		this.views = views;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page's view itself as the
		// key object.
		return view == object;
	}
}
