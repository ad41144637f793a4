/*
 * Handles the picture list reply for the image list activity. On success it stores the URLs and
 * shows them. On failure it shows the message and closes the screen.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.BaseListResult;

final class TgImageListCallback extends ResultCallback<BaseListResult<String>> {
    final TgImageListActivity activity;

    TgImageListCallback(TgImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(BaseListResult<String> result) {
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
            activity.imageUrls = result.items;
            // showImages reads the imageUrls field, so the field has to be set first.
            TgImageListActivity.showImages(activity);
        } else {
            activity.showToast(result.message());
            // The activity is closed on failure because there are no pictures to show.
            activity.finish();
        }
    }
}
