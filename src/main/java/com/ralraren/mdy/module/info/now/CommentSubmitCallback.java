/*
 * Handles the reply to a posted comment. On success it clears the input, hides the keyboard,
 * raises the stored comment count and reloads the list. In every case it clears the submitting
 * flag so the send button works again.
 */
package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.util.KeyboardUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class CommentSubmitCallback extends ResultCallback<Base> {
    CommentSubmitCallback(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base entity) {
        if (entity.success()){
            this.activity.commentInput.setText("");
            KeyboardUtils.hideKeyboard(this.activity, this.activity.commentInput);
            // info.comments is stored as a string, so it is parsed, incremented and written back;
            // for example "4" becomes "5".
            int number = Integer.parseInt(this.activity.info.comments) + 1;
            this.activity.info.comments = String.valueOf(number);
            InfoItemView header = this.activity.header;
            header.commentCountText.setText(String.valueOf(header.entity.comments) + " 评论");
            this.activity.commentAdapter.updateFloorCount(number);
            // A count of 1 means this was the first comment, so the empty-state header is taken
            // out of the list.
            if (number == 1){
                this.activity.refreshView.getRefreshableView().removeHeaderView(this.activity.emptyView);
            }
            this.activity.refresh(true);
        }
        this.activity.submitting = false;
    }

    final InfoDetailActivity activity;
}
