/*
 * Handles the reply to UserRecommendActivity's inviter lookup. On success the d payload goes to
 * showRecommendInfo; otherwise the server message is shown. The progress dialog is dismissed in
 * both cases, after the screen is updated.
 */
package com.ralraren.mdy.module.mine;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RecommendParent;

final class RecommendParentCallback extends ResultCallback<RecommendParent> {

    final UserRecommendActivity activity;

    RecommendParentCallback(UserRecommendActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onComplete(RecommendParent parent) {
        if (parent.success()) {
            activity.showRecommendInfo(parent.d);
        } else {
            activity.showToast(parent.message());
        }
        DialogUtils.dismissProgressDialog();
    }

}
