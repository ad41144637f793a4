/*
 * Collapses the search bar when the cancel area is tapped, restoring the last keyword.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

final class SearchCancelClickListener implements View.OnClickListener {

    final ActionTitlebarSearch search;

    SearchCancelClickListener(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        search.resetSearch();
    }

}
