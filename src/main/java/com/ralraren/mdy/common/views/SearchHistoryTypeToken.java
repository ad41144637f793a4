/*
 * Captures the generic type ArrayList<String> so that Gson can deserialize the saved history into
 * a list of strings.
 */
package com.ralraren.mdy.common.views;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchHistoryTypeToken extends TypeToken<ArrayList<String>> {

    final ActionTitlebarSearch search;

    SearchHistoryTypeToken(ActionTitlebarSearch search) {
        this.search = search;
    }
}
