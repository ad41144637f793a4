/*
 * Reloads the whole exchanged-gift list on either pull direction. The request has no page
 * parameter, so both callbacks do the same thing.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GiftMineRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GiftMineActivity activity;

    GiftMineRefreshListener(GiftMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMyGifts();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMyGifts();
    }
}
