/*
 * Receives the saved query history and passes it to ExpressSearchActivity.showHistory only when
 * the call succeeded and returned at least one item. Failures and empty or null item lists are
 * dropped without any message.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ExpressHistory;

final class ExpressHistoryCallback extends ResultCallback<ExpressHistory> {

    final ExpressSearchActivity activity;

    ExpressHistoryCallback(ExpressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(ExpressHistory result) {
        if (result.success())
            if (result.items != null && result.items.size() > 0)
                ExpressSearchActivity.showHistory(activity, result);
    }
}
