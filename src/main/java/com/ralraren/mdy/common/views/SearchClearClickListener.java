/*
 * Empties the search input when the clear icon is tapped; SearchTextWatcher then hides the icon.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
    final ActionTitlebarSearch search;

    SearchClearClickListener(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        search.searchInput.setText("");
    }
}
