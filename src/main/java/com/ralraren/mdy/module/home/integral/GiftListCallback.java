/*
 * Applies the gift list response to GiftActivity. On success it stores the list, sets and shows
 * the balance and feeds the adapter. In every case it dismisses progress and ends the refresh.
 */
package com.ralraren.mdy.module.home.integral;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.GiftList;

final class GiftListCallback extends ResultCallback<GiftList> {
    final GiftActivity activity;

    GiftListCallback(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(GiftList data) {
        DialogUtils.dismissProgressDialog();
        if (data.success()) {
            activity.giftList = data.d;

            try {
                // An unparseable coin string is shown as a balance of 0.
                activity.balance = Integer.parseInt(activity.giftList.coins);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                activity.balance = 0;
            }

            activity.coinsView.setText(String.valueOf(activity.balance));

            activity.adapter.setGiftList(activity.giftList);
            activity.listView.onRefreshComplete();
        } else {
            activity.listView.onRefreshComplete();
            activity.showToast(data.message());
        }
    }
}
