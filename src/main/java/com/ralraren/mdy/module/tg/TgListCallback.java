package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.util.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

/**
 * No success check here. Every response, failed or not, is passed to onTuansLoaded.
 */
final class TgListCallback extends ResultCallback {
    final TgListActivity activity;

    TgListCallback(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Base rsp) {
        TgListEntity entity = (TgListEntity) rsp;
        activity.onTuansLoaded(entity);
    }
}
