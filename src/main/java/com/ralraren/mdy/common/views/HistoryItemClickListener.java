/*
 * Handles taps on the search history list: a history row becomes the new search, and the footer
 * row clears the saved history.
 */
package com.ralraren.mdy.common.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final ActionTitlebarSearch search;

    HistoryItemClickListener(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows below the history size are history entries; the footer that setupSearch added sits
        // at position history.size().
        if (position < search.history.size()) {
            String keyword = search.history.get(position);
            search.keyword = keyword;
            if (!TextUtils.isEmpty(keyword)) {
                // The keyword is inserted at the front without removing its existing entry. For
                // example, [a, b] with b tapped becomes [b, a, b] and is saved as JSON.
                search.history.add(0, keyword);
                NetworkManager.getInstance();
                String json = NetworkManager.getGson().toJson(search.history);
                PreferenceHelper.getInstance().saveString("spkey_shop_search_history",
                        json);
            }
            // The listener is called even when the keyword is empty, and the bar then collapses
            // with the keyword restored.
            search.searchListener.onSearch(true, keyword);
            search.resetSearch();
        } else {
            // the footer row clears the stored history
            search.history = new ArrayList<String>();
            PreferenceHelper.getInstance().saveString("spkey_shop_search_history", "");
            search.historyAdapter.clear();
        }
    }
}
