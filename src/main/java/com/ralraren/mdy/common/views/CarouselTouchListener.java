/*
 * Stops the pager's ancestors from intercepting touches, so an enclosing scrolling container does
 * not take over swipes on the carousel.
 */
package com.ralraren.mdy.common.views;

import android.view.MotionEvent;
import android.view.View;

final class CarouselTouchListener implements View.OnTouchListener {
    final CarouselView carouselView;

    CarouselTouchListener(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe
        // itself.
        return false;
    }
}
