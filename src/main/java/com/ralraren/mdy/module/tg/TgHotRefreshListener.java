/*
 * Bridges pull-to-refresh gestures to the hot list fragment. Pull-down reloads from the first page
 * and pull-up loads the next page.
 */
package com.ralraren.mdy.module.tg;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TgHotRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TgHotListFragment fragment;

    TgHotRefreshListener(TgHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 获取下一页数据
        fragment.loadData(false);
    }
}
