package com.ralraren.mdy.module.mine.tgchefang;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgCheFangMine;

final class ListLoadCallback extends ResultCallback<TgCheFangMine> {
    final TgChefangListFragment fragment;

    ListLoadCallback(TgChefangListFragment tgChefangListFragment) {
        this.fragment = tgChefangListFragment;
    }

    @Override
    public final void onComplete(TgCheFangMine base) {
        // Hands each loaded page to the fragment. The cast assumes the response was parsed as
        // TgCheFangMine.
        this.fragment.onDataLoaded((TgCheFangMine) base);
    }
}
