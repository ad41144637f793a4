/*
 * Keeps ImageInfoActivity's title bar showing the selected page as a one-based counter over the
 * image URL count. Scroll callbacks are ignored.
 */
package com.ralraren.mdy.module.tg;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ImagePageChangeListener implements OnPageChangeListener {
	final ImageInfoActivity activity;

	ImagePageChangeListener(ImageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so selecting position 0 of 5 URLs shows "1/5".
		activity.titleBar.setTitle((position + 1) + "/"
				+ activity.imageUrls.size(), null);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
