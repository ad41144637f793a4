/*
 * Connects the title-bar search to the fragment. Starting a search stores the keyword, reloads the
 * list and opens the results panel. Any other call toggles the panel.
 */
package com.ralraren.mdy.module.shop;

import com.ralraren.mdy.common.views.SearchListener;

final class KeywordSearchListener implements SearchListener {

    final ShopListFragment fragment;

    KeywordSearchListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onSearch(boolean isStartSearch, String keyword) {
        if (isStartSearch) {
            fragment.query.keyword = keyword;
            fragment.reloadList();
            fragment.toggleSearchPanel(true);
        } else {
            fragment.toggleSearchPanel(false);
        }
    }
}
