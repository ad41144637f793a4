package com.ralraren.mdy.module.info.now;

import android.widget.AbsListView;

import com.ralraren.mdy.common.util.KeyboardUtils;

/**
 * Every scroll state change, including returning to idle, hides the keyboard for the comment
 * input.
 */
final class ScrollListener implements AbsListView.OnScrollListener {
    ScrollListener(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        KeyboardUtils.hideKeyboard(this.activity, this.activity.commentInput);
    }

    final InfoDetailActivity activity;
}
