/*
 * Receives the detail load reply. It stores the detail and renders it on success, or shows the
 * message on failure.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetail;

final class TgDetailLoadCallback extends ResultCallback<TgDetail> {
    final TgDetailActivity activity;

    TgDetailLoadCallback(TgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TgDetail result) {
        if (result.success()) {
            // The detail is stored before showDetail runs, because rendering and later share or
            // favorite actions read activity.detail.
            activity.detail = result.d;
            activity.showDetail(activity);
        } else {
            activity.showToast(result.message());
        }
        // Runs after either branch, so the dialog closes even on failure.
        DialogUtils.dismissProgressDialog();
    }
}
