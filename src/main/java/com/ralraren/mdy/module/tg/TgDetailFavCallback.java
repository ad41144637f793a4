/*
 * Handles the reply to a favorite toggle request and flips the local favorite flag only when the
 * server reports success.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;

final class TgDetailFavCallback extends ResultCallback<Base> {
    final TgDetailActivity activity;

    TgDetailFavCallback(TgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Base root) {
        // The progress dialog is closed first, whatever the outcome.
        DialogUtils.dismissProgressDialog();
        if (root.success()) {
            // 切换收藏状态
            activity.detail.setFav(!activity.detail.isFav());
            activity.updateFavIcon();
        }
        // The server message is shown on success and on failure alike.
        activity.showToast(root.message());
    }
}
