/*
 * Opens the group-buy search screen from the list activity.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.common.util.Navigator;

final class TgListHomeClickListener implements View.OnClickListener {
    final TgListActivity activity;

    TgListHomeClickListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openTgSearch(activity);
    }
}
