/*
 * Handles the server reply to a submitted comment. On success it forwards the comment details to
 * the success screen and closes the comment screen. On failure it shows the server's message and
 * leaves the screen open so the user can try again.
 */
package com.ralraren.mdy.module.tg;

import android.app.Activity;
import android.content.Intent;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Coin;

final class CommentLoadCallback extends ResultCallback<Coin> {
    final CommentActivity activity;

    CommentLoadCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Coin result) {

        if (result.success()) {
            // The activity's own launching intent is reused and retargeted, so any extras it
            // already held travel on to the success screen along with the rating, coin amount and
            // comment text added here.
            Intent intent = activity.getIntent();
            intent.setClass(activity, CommentSuccessActivity.class);
            intent.putExtra("intent_key", activity.ratingBar.getRating());
            intent.putExtra("intent_key_second", result.d.coin);
            intent.putExtra("intent_string", activity.commentEdit.getText().toString());
            activity.startActivity(intent);
            // RESULT_OK is set before finish() so the screen that started the comment flow can
            // tell the comment went through.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(result.message());
        }
    }
}
