/*
 * Handles the reply to submitting an inviter in UserRecommendActivity. On success it hides the
 * no-inviter layout, shows the inviter layout with the submitted text as the inviter phone, and
 * shows a success toast. Otherwise it shows the server message.
 */
package com.ralraren.mdy.module.mine;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class RecommendSubmitCallback extends ResultCallback<Base> {
    final UserRecommendActivity activity;
    private final String content;

    RecommendSubmitCallback(UserRecommendActivity activity, String content) {
        this.activity = activity;
        // The submitted text is kept because the reply is not read for it. It is what the inviter
        // view displays after success.
        this.content = content;
    }

    @Override
    public final void onComplete(Base result) {
        if (result.success()) {
            activity.noInviterLayout.setVisibility(View.GONE);
            activity.inviterLayout.setVisibility(View.VISIBLE);
            activity.inviterPhone.setText(content);
            activity.showToast(R.string.recommend_submit_success);
        } else {
            activity.showToast(result.message());
        }
    }

}
