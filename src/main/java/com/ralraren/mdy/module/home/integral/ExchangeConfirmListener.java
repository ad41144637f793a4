/*
 * Runs when the user confirms an exchange. It closes the confirmation dialog, shows progress and
 * sends the exchange request for that gift; the reply goes to ExchangeCallback.
 */
package com.ralraren.mdy.module.home.integral;

import android.view.View;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.Gift;
import com.ralraren.mdy.entities.RestEntity;

final class ExchangeConfirmListener implements View.OnClickListener {
    final GiftActivity activity;
    private final Gift gift;

    ExchangeConfirmListener(GiftActivity activity, Gift gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissCustomDialog();
        DialogUtils.showProgressDialog(activity);
        // The gift id is joined with an ampersand, as one more query parameter after those the
        // built URL already carries.
        RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/sub_gift.r", true) + "&gift_id=" + gift.id);
        RestClient.getInstance().requestJson(entity, new ExchangeCallback(activity, gift));
    }
}
