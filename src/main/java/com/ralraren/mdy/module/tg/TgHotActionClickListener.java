/*
 * Opens the group-buy search screen when the hot list's title bar action is tapped.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.util.Navigator;

final class TgHotActionClickListener implements View.OnClickListener {
    final TgHotListFragment fragment;

    TgHotActionClickListener(TgHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigator.openTgSearch(fragment.getActivity());
    }
}
