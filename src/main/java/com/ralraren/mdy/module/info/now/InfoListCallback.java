/*
 * Bridges the JSON request made in InfoNowFragment.loadData back to the fragment. The completed
 * result is passed to onDataLoaded.
 */
package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoEntity;

/**
 * Hands each loaded page to the fragment.
 */
final class InfoListCallback extends ResultCallback<InfoEntity> {
    final InfoNowFragment fragment;

    InfoListCallback(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(InfoEntity infoEntity) {
        fragment.onDataLoaded(infoEntity);
    }
}
