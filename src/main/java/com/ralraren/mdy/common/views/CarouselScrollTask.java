/*
 * The background step of the carousel's auto-scroll: it computes the next page index and posts a
 * CarouselSwitchTask to apply it on the UI thread.
 */
package com.ralraren.mdy.common.views;

final class CarouselScrollTask implements Runnable {
    final CarouselView carouselView;

    CarouselScrollTask(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public final void run() {
        // Wraps to the first page after the last. For example, current item 2 of 3 images gives (2
        // + 1) % 3 = 0.
        carouselView.currentPosition = (carouselView.viewPager.getCurrentItem() + 1) % carouselView.images.size();
        carouselView.post(new CarouselSwitchTask(this));
    }
}
