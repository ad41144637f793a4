/*
 * Keeps the gallery's counter and caption in step with the selected page; the other callbacks do
 * nothing.
 */
package com.ralraren.mdy.module.info;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final InfoImageActivity activity;

	PageChangeListener(InfoImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public final void onPageSelected(int index) {
		// There may be fewer captions than images. For example, with 4 images and 2 captions,
		// pages 3 and 4 keep the text already shown.
		if (index < activity.descriptions.length) {
			activity.counterText.setText(activity.formatCounter(index) 
					+ activity.descriptions[index]);
		}
	}

}
