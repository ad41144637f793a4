package com.ralraren.mdy.module.mine.tgchefang;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgCheFangMineSingle;

final class DetailLoadCallback extends ResultCallback<TgCheFangMineSingle> {
    final MineTgChefangDetailActivity activity;

    DetailLoadCallback(MineTgChefangDetailActivity mineTgChefangDetailActivity) {
        this.activity = mineTgChefangDetailActivity;
    }

    @Override
    public final void onComplete(TgCheFangMineSingle base) {
        TgCheFangMineSingle tgCheFangMineSingle = (TgCheFangMineSingle) base;
        // Dismissed before the branch so the dialog closes whatever the result.
        DialogUtils.dismissProgressDialog();
        if (tgCheFangMineSingle.success()) {
            this.activity.detail = tgCheFangMineSingle.d;
            MineTgChefangDetailActivity.showDetail(this.activity);
            return;
        }
        // On failure the server message is shown and the activity closes, because its content view
        // was never set.
        this.activity.showToast(tgCheFangMineSingle.message());
        this.activity.finish();
    }
}
