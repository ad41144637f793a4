/*
 * Reruns a search when a history row is tapped, passing the tapped entry's hphm, hpzl and djh
 * values to the activity's search method.
 */
package com.ralraren.mdy.module.service;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.IllegalHistory;

final class HistoryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private final IllegalHistory history;
    final IllegalSearchActivity activity;

    HistoryItemClickListener(IllegalSearchActivity illegalSearchActivity, IllegalHistory illegalHistory)
    {
        activity = illegalSearchActivity;
        history = illegalHistory;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes history.items directly, so the list on screen must keep the same
        // order.
        IllegalHistory item = history.items.get(position);
        activity.search(item.hphm, item.hpzl, item.djh);
    }
}
