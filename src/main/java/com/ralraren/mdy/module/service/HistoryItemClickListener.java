package com.ralraren.mdy.module.service;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.IllegalHistory;

final class HistoryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private final IllegalHistory history;
    final IllegalSearchActivity activity;

    HistoryItemClickListener(IllegalSearchActivity illegalsearchactivity, IllegalHistory illegalhistory)
    {
        activity = illegalsearchactivity;
        history = illegalhistory;
    }

    /**
     * The clicked position indexes history.items directly, so the displayed list must come from
     * the same items in the same order. The click re-runs the query with that entry's stored
     * fields.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        IllegalHistory illegalhistoryitem = history.items.get(i);
        activity.search(illegalhistoryitem.hphm, illegalhistoryitem.hpzl, illegalhistoryitem.djh);
    }
}
