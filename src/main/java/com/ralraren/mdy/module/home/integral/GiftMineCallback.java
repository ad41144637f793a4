/*
 * Applies the exchanged-gift response to GiftMineActivity. On success it fills in the total and
 * the list and shows or hides the empty-state view; on failure it toasts the message. Both paths
 * dismiss progress and end the pull-to-refresh.
 */
package com.ralraren.mdy.module.home.integral;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.GiftMine;

final class GiftMineCallback extends ResultCallback<GiftMine> {
    final GiftMineActivity activity;

    GiftMineCallback(GiftMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(GiftMine data) {
        DialogUtils.dismissProgressDialog();
        if (data.success()) {
            activity.mineData = data.d;
            if (activity.mineData != null) {
                activity.totalCostView.setText(activity.mineData.getAllCost());
                activity.adapter.setGifts(activity.mineData.my_gift);
                // setGifts does not notify the list, so this call is what redraws it.
                activity.adapter.notifyDataSetChanged();
            }

            // The empty view covers a missing body, a missing list and an empty list alike. It is
            // hidden again once a later reload returns gifts.
            if (activity.mineData == null || activity.mineData.my_gift == null || activity.mineData.my_gift.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyText.setText(R.string.no_mine_gift);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }

            activity.listView.onRefreshComplete();
        } else {
            activity.listView.onRefreshComplete();
            activity.showToast(data.message());
        }
    }
}
