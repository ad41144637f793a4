/*
 * Switches between the header layout and the price layout as the list scrolls, based on the first
 * visible position.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.views.IndexSelectListener;

final class TgDetailScrollListener implements IndexSelectListener {
    final TgDetailActivity activity;

    TgDetailScrollListener(TgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int firstPosition) {
        // Example: with headerTop 2, a first position of 2 or more hides the header and shows the
        // price bar.
        if (firstPosition >= activity.headerTop) {
            activity.headerLayout.setVisibility(View.INVISIBLE);
            activity.priceLayout.setVisibility(View.VISIBLE);
        } else if (firstPosition <= activity.headerTop + activity.headerHeight) {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.priceLayout.setVisibility(View.INVISIBLE);
        }
    }
}
