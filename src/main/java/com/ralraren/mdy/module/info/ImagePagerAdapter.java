/*
 * Pages through the image views held in InfoImageActivity.imageViews, adding each view to the
 * pager when it is needed and removing it when it is released.
 */
package com.ralraren.mdy.module.info;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ImagePagerAdapter extends PagerAdapter {
	
	final InfoImageActivity activity;
	
	public ImagePagerAdapter (InfoImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.imageViews.get(position));
	}
	
	@Override
	public final int getCount() {
		return activity.imageViews.size();
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The view itself is returned as the page key, so isViewFromObject can match pages by
		// identity.
		container.addView(activity.imageViews.get(position));
		return activity.imageViews.get(position);
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
