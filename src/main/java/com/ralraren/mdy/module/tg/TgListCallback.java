/*
 * Passes the list reply unchanged to the list activity's onDataLoaded.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

final class TgListCallback extends ResultCallback<TgListEntity> {
    final TgListActivity activity;

    TgListCallback(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TgListEntity result) {
        activity.onDataLoaded(result);
    }
}
