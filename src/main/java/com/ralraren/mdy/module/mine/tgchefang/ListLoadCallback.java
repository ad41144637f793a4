package com.ralraren.mdy.module.mine.tgchefang;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgCheFangMine;

final class ListLoadCallback extends ResultCallback<TgCheFangMine> {
    final TgChefangListFragment fragment;

    ListLoadCallback(TgChefangListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(TgCheFangMine result) {
        // Hands each loaded page to the fragment. The response must have been parsed as
        // TgCheFangMine.
        this.fragment.onDataLoaded(result);
    }
}
