/*
 * Expands the search bar and loads the saved history into the host's list.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.module.shop.ShopNameAdapter;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;

final class SearchOpenClickListener implements View.OnClickListener {

    final ActionTitlebarSearch search;

    SearchOpenClickListener(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        search.searchTitleBar.setVisibility(View.GONE);
        search.searchBar.setVisibility(View.VISIBLE);
        search.searchInput.requestFocus();
        search.cancelText.setVisibility(View.VISIBLE);
        // Hiding searchIcon marks the expanded state, which SearchSubmitClickListener checks to
        // submit the typed text.
        search.searchIcon.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        search.historyList.setVisibility(View.VISIBLE);
        SharedPreferences preferences = PreferenceHelper.getInstance().getPreferences();
        String json = preferences.getString("spkey_shop_search_history", "");
        NetworkManager.getInstance();
        // An empty or missing stored value makes Gson return null, which the next check replaces
        // with an empty list. This guarantees that the submit and history listeners find a
        // non-null history.
        search.history = NetworkManager.getGson().fromJson(json,
                new SearchHistoryTypeToken(search).getType());
        if (search.history == null) {
            search.history = new ArrayList<String>();
        }
        // A new adapter is built on every expansion from the list just read.
        search.historyAdapter = new ShopNameAdapter(search.getContext(), search.history);
        search.historyList.setAdapter(search.historyAdapter);
    }
}
