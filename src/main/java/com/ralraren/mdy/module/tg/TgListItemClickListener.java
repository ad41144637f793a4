/*
 * Opens the detail screen for the tapped row of the list activity.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgListEntity;

final class TgListItemClickListener implements AdapterView.OnItemClickListener {
    final TgListActivity activity;

    TgListItemClickListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw list position is first turned into a data index by getDataPosition, and only
        // then used to pick from data.
        TgListEntity entity = activity.data.get(activity.getDataPosition(position));
        Navigator.openTgDetail(activity, entity.id);
    }
}
