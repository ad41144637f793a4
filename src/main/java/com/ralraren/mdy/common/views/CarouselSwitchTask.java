/*
 * Runs on the UI thread through CarouselView.post and moves the pager to the index stored by
 * CarouselScrollTask.
 */
package com.ralraren.mdy.common.views;

final class CarouselSwitchTask implements Runnable {

    final CarouselScrollTask scrollTask;

    CarouselSwitchTask(CarouselScrollTask scrollTask) {
        this.scrollTask = scrollTask;
    }

    @Override
    public final void run() {
        scrollTask.carouselView.viewPager.setCurrentItem(scrollTask.carouselView.currentPosition);
    }
}
