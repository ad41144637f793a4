/*
 * Receives the response of the group-buy order detail request started by
 * MineTgChefangDetailActivity, and either hands the loaded detail to that activity for display or
 * reports the failure and closes it.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgCheFangMineSingle;

final class DetailLoadCallback extends ResultCallback<TgCheFangMineSingle> {
    final MineTgChefangDetailActivity activity;

    DetailLoadCallback(MineTgChefangDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TgCheFangMineSingle result) {
        // Runs before the success check so the progress dialog closes on both paths.
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
            this.activity.detail = result.d;
            MineTgChefangDetailActivity.showDetail(this.activity);
            return;
        }
        this.activity.showToast(result.message());
        this.activity.finish();
    }
}
