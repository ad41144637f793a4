/*
 * Passes the shop list reply unchanged to the list activity's onShopsLoaded.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListForShopEntity;

final class TgListShopCallback extends ResultCallback<TgListForShopEntity> {
    final TgListActivity activity;

    TgListShopCallback(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TgListForShopEntity result) {
        activity.onShopsLoaded(result);
    }
}
