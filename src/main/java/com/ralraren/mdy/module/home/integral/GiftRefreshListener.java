/*
 * Reloads the whole gift catalogue on either pull direction. The request has no page parameter, so
 * both callbacks do the same thing.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GiftActivity activity;

    GiftRefreshListener(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGiftList();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGiftList();
    }
}
