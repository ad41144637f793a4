package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoDetailComment;

/**
 * Raw ResultCallback. The entity is cast to InfoDetailComment, so any other type throws
 * ClassCastException.
 */
final class CommentCallback extends ResultCallback<InfoDetailComment> {
    CommentCallback(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(InfoDetailComment entity) {
        InfoDetailComment comment = (InfoDetailComment) entity;
        this.activity.onDataLoaded(comment);
    }

    final InfoDetailActivity activity;
}
