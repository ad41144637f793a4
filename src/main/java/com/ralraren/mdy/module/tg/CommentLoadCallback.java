package com.ralraren.mdy.module.tg;

import android.app.Activity;
import android.content.Intent;

import com.ralraren.mdy.common.util.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Coin;

/**
 * On success, switches to the success screen and reports RESULT_OK to the caller.
 */
final class CommentLoadCallback extends ResultCallback {
    final CommentActivity activity;

    CommentLoadCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Base entity) {
        Coin root = (Coin) entity;

        if (root.success()) {
            // The incoming intent is reused, so its existing extras carry over alongside the
            // rating and coin count.
            Intent intent = activity.getIntent();
            intent.setClass(activity, CommentSuccessActivity.class);
            intent.putExtra("intent_key", activity.ratingBar.getRating());
            intent.putExtra("intent_key_second", root.data.coin);
            activity.startActivity(intent);
            // setResult is called before finish so the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(root.message());
        }
    }
}
