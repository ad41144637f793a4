/*
 * Hands the parsed Comment result of a reviews request to the CommentListFragment that issued it,
 * through onDataLoaded.
 */
package com.ralraren.mdy.module.mine.comment;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Comment;

final class CommentRequestCallback extends ResultCallback<Comment> {

    final CommentListFragment fragment;

    CommentRequestCallback(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Comment comment) {
        fragment.onDataLoaded(comment);
    }
}
