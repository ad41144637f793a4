package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoEntity;

/**
 * Hands each loaded page to the fragment. The cast expects the response to be an InfoEntity.
 */
final class InfoListCallback extends ResultCallback<InfoEntity> {
    final InfoNowFragment fragment;

    InfoListCallback(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(InfoEntity base) {
        InfoEntity infoEntity = (InfoEntity) base;
        fragment.onDataLoaded(infoEntity);
    }
}
