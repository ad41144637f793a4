/*
 * Handles taps on the search button. While the bar is collapsed it only notifies the listener;
 * while expanded it saves and submits the typed keyword.
 */
package com.ralraren.mdy.common.views;

import android.text.TextUtils;
import android.view.View;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.prefs.PreferenceHelper;

final class SearchSubmitClickListener implements View.OnClickListener {

    final ActionTitlebarSearch search;

    SearchSubmitClickListener(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        // With no SearchListener set, the tap does nothing.
        if (search.searchListener != null) {
            if (search.searchIcon.getVisibility() == View.VISIBLE) {
                search.searchListener.onSearch(false, "");
            } else {
                String keyword = search.searchInput.getText().toString();
                search.keyword = keyword;
                // An empty keyword is not saved, but it is still submitted with searching true.
                if (!TextUtils.isEmpty(keyword)) {
                    // history is non-null here because the bar can only be expanded by
                    // SearchOpenClickListener, which always assigns it.
                    search.history.add(0, keyword);
                    NetworkManager.getInstance();
                    String json = NetworkManager.getGson().toJson(search.history);
                    PreferenceHelper.getInstance().saveString("spkey_shop_search_history",
                            json);
                }
                search.searchListener.onSearch(true, keyword);
                search.resetSearch();
            }
        }
    }
}
