/*
 * Reruns a saved express query when a history row is tapped, passing that item's company code and
 * nu to the activity's search.
 */
package com.ralraren.mdy.module.service;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.ExpressHistory;

final class ExpressHistoryClickListener implements AdapterView.OnItemClickListener {

    final ExpressSearchActivity activity;
    private final ExpressHistory history;

    ExpressHistoryClickListener(final ExpressSearchActivity activity, final ExpressHistory history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // The position indexes the items of the history captured at construction, so the rows must
        // be built from that same list in the same order.
        final ExpressHistory item = history.items.get(position);
        activity.search(item.company, item.nu);
    }
}
