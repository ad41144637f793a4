/*
 * Shows the clear icon while the search input has text and hides it when the input is empty.
 */
package com.ralraren.mdy.common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final ActionTitlebarSearch search;

    SearchTextWatcher(ActionTitlebarSearch search) {
        this.search = search;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            search.clearButton.setVisibility(View.VISIBLE);
        } else {
            search.clearButton.setVisibility(View.GONE);
        }
    }
}
