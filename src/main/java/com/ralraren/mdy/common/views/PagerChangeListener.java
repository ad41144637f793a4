/*
 * Keeps the tab header row in step with a ViewPager: when a page becomes selected, the tab with
 * the same index is selected through selectTab. The scroll callbacks are left empty.
 */
package com.ralraren.mdy.common.views;

import android.support.v4.view.ViewPager;

final class PagerChangeListener implements ViewPager.OnPageChangeListener {

    PagerChangeListener(SwitchPagerRadioGroup group) {
        this.group = group;
    }

    @Override
    public final void onPageSelected(int page) {
        group.selectTab(page);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
    }

    private final SwitchPagerRadioGroup group;
}
