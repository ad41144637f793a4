/*
 * Handles the result of a history request: only when it succeeded and carries at least one item
 * does the activity's static showHistory display it, and otherwise nothing is shown.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.IllegalHistory;

final class HistoryCallback extends ResultCallback<IllegalHistory>
{
    final IllegalSearchActivity activity;

    HistoryCallback(IllegalSearchActivity illegalSearchActivity)
    {
        super();
        activity = illegalSearchActivity;
    }

    public final void onComplete(IllegalHistory history)
    {
        if(history.success() && history.items != null && history.items.size() > 0)
            IllegalSearchActivity.showHistory(activity, history);
    }
}
