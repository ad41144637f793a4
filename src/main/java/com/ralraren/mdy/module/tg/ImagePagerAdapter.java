/*
 * Feeds ImageInfoActivity's prebuilt list of image views to a ViewPager. Each page is the view at
 * its position: it is added to the container on instantiate and removed on destroy, so the same
 * view objects are reused.
 */
package com.ralraren.mdy.module.tg;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ImagePagerAdapter extends PagerAdapter {
	final ImageInfoActivity activity;

	public ImagePagerAdapter(ImageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.imageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.imageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.imageViews.get(position));
		return activity.imageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity comparison is
		// enough to match them.
		return view == object;
	}
}
