/*
 * Turns a tap on a gift row into one of two outcomes: a confirmation dialog for exchanging the
 * gift, or a toast that the balance is too low. Confirming hands off to ExchangeConfirmListener.
 */
package com.ralraren.mdy.module.home.integral;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.Gift;

final class GiftItemClickListener implements AdapterView.OnItemClickListener {
    final GiftActivity activity;

    GiftItemClickListener(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position also counts header rows, so they are subtracted to get the gift index.
        // For example, position 1 with one header is gift 0.
        int index = position - activity.listView.getRefreshableView().getHeaderViewsCount();
        // Indexes past the rows shown belong to the footer row and are ignored, also while no
        // gift list has loaded (the adapter counts none then).
        if (index < activity.adapter.getCount()) {
            Gift gift = activity.giftList.giftlist.get(index);
            // Affordability is checked against the activity's balance field as it stands at the
            // moment of the tap.
            if (activity.canAfford(gift)) {
                String message = "确认要花费 " + gift.price + " 积分兑换 " + gift.gname + " 么？";
                StatusInputView confirmView = new StatusInputView(activity);
                confirmView.showConfirm(activity.getString(R.string.gift_exchange_dialog_title), message, new ExchangeConfirmListener(activity, gift));
                DialogUtils.showCustomDialog(activity, confirmView);
            } else {
                activity.showToast(R.string.gift_unabled);
            }
        }
    }
}
