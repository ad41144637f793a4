/*
 * Click handler that clears a list limit: it sets the adapter's limit to -1, redraws the list and
 * hides the layout it was built with.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.views.ClickableLayout;

final class ClearFilterClickListener implements View.OnClickListener {
    final TgDetailActivity activity;

    private final TgListAdapter adapter;
    private final ClickableLayout layout;

    ClearFilterClickListener(TgDetailActivity activity,
                                    TgListAdapter adapter,
                                    ClickableLayout layout) {
        this.activity = activity;
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The adapter must be told to rebind after the limit changes, or the rows keep showing the
        // limited set until the next data change.
        adapter.setLimit(-1);
        adapter.notifyDataSetChanged();
        layout.setVisibility(View.GONE);
    }
}
