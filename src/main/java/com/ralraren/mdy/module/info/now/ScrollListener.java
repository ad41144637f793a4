/*
 * Hides the comment input's keyboard each time the list's scroll state changes, so scrolling the
 * comments clears the keyboard away. The scroll position is ignored.
 */
package com.ralraren.mdy.module.info.now;

import android.widget.AbsListView;

import com.ralraren.mdy.common.util.KeyboardUtils;

final class ScrollListener implements AbsListView.OnScrollListener {
    ScrollListener(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        KeyboardUtils.hideKeyboard(this.activity, this.activity.commentInput);
    }

    final InfoDetailActivity activity;
}
