package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.IllegalHistory;

final class HistoryCallback extends ResultCallback<IllegalHistory>
{
    final IllegalSearchActivity activity;

    HistoryCallback(IllegalSearchActivity illegalsearchactivity)
    {
        super();
        activity = illegalsearchactivity;
    }

    public final void onComplete(IllegalHistory base)
    {
        IllegalHistory illegalhistory = (IllegalHistory)base;
        // History is shown only when the call succeeded and returned at least one item. An empty
        // or missing list leaves the screen unchanged.
        if(illegalhistory.success() && illegalhistory.items != null && illegalhistory.items.size() > 0)
            IllegalSearchActivity.showHistory(activity, illegalhistory);
    }
}
