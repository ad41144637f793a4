/*
 * Applies one page of hot list results to the fragment and tracks the page index when a load
 * fails.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

import java.util.ArrayList;

final class TgHotLoadCallback extends ResultCallback<TgListEntity> {
    final TgHotListFragment fragment;

    /**
     * Tells whether this reply answers a pull-down reload (true) or a next-page request (false).
     */
    private final boolean refresh;

    TgHotLoadCallback(TgHotListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onComplete(TgListEntity result) {
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
            ArrayList<TgListEntity> results = result.items;

            // Parsed as (page == 0 && refresh) || entities == null. A first page reload replaces
            // the list, and so does any successful reply that arrives while no list exists yet.
            // Otherwise a non-null result is appended, and a null result leaves the list
            // unchanged.
            if (fragment.page == 0 && refresh || fragment.entities == null) {
                // 重新获取第一页数据
                results = (results != null) ? results : new ArrayList<TgListEntity>();
                fragment.entities = results;
            } else if (results != null) {
                fragment.entities.addAll(results);
            }

            // The header image is hidden while there are no rows and shown once at least one row
            // exists.
            if (fragment.entities == null || fragment.entities.size() == 0) {
                fragment.headerImage.setVisibility(View.GONE);
            } else {
                fragment.headerImage.setVisibility(View.VISIBLE);
            }

            // The adapter is handed the whole accumulated list each time, not only the new page.
            fragment.adapter.setItems(fragment.entities);

            // 刷新完成，允许再次刷新
            fragment.pullRefreshList.onRefreshComplete();
        } else {
            // A next page that failed is asked for again by the next pull-up.
            if (!refresh) {
                fragment.page--;
            }
            fragment.showToast(result.message());
            fragment.pullRefreshList.onRefreshComplete();
        }
    }
}
