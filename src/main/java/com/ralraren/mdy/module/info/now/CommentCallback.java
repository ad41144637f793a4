/*
 * Receives a page of comments from the list request sent in InfoDetailActivity.loadData and hands
 * it to the activity's onDataLoaded, which adds it to the comment list.
 */
package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoDetailComment;

/**
 * The entity is typed InfoDetailComment, so any other type throws
 * ClassCastException.
 */
final class CommentCallback extends ResultCallback<InfoDetailComment> {
    CommentCallback(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(InfoDetailComment comment) {
        this.activity.onDataLoaded(comment);
    }

    final InfoDetailActivity activity;
}
