/*
 * Retry handler for a failed location. It swaps the location icon for a progress indicator, opens
 * a progress dialog and starts locating again.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class TgListRetryClickListener implements View.OnClickListener {
    final TgListActivity activity;

    TgListRetryClickListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.locationIcon.setVisibility(View.GONE);
        activity.locationProgress.setVisibility(View.VISIBLE);
        DialogUtils.showProgressDialog(activity);
        activity.startLocating();
    }
}
