/*
 * Maps pull-down to reloading the coin log from its first page and pull-up to fetching the next
 * page, both through loadCoinLog.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MineIntegralRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MineIntegralActivity activity;

    MineIntegralRefreshListener(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCoinLog(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCoinLog(false);
    }
}
