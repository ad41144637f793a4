package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.ResultCallback;

/**
 * Applies an area choice (requestType 101) or a sort choice (requestType 102) to the query. Then
 * it retitles and refreshes.
 */
final class TgListOptionCallback implements ResultCallback {
    final TgListActivity activity;
    private final int requestType;
    private final TgListPopTitle title;

    TgListOptionCallback(TgListActivity activity, int requestType, TgListPopTitle title) {
        this.activity = activity;
        this.requestType = requestType;
        this.title = title;
    }

    @Override
    public void onResult(int type, String name) {
        if (requestType == 101) {
            activity.displayOptions.areaId = type;
        } else if (requestType == 102) {
            // Filter type 1 is stored as sort 6. It starts locating instead of refreshing,
            // and the return skips the refresh below.
            if (type == 1) {
                activity.displayOptions.sort = 6;
                DialogUtils.showProgressDialog(activity);
                title.setTitle(name);
                activity.startLocating();
                return;
            } else {
                activity.displayOptions.sort = type;
            }
        }
        // Other requestType values change no query field but still retitle and refresh.
        title.setTitle(name);
        DialogUtils.showProgressDialog(activity);
        TgListActivity.reload(activity);
    }
}
