/*
 * Item click handler for the news list. It maps the tapped list position to a data index, looks
 * the entity up in fragment.data, and opens its detail screen.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.InfoEntity;

final class InfoListItemClickListener implements AdapterView.OnItemClickListener {
    final InfoNowFragment fragment;

    InfoListItemClickListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View view, int pos, long id) {
        // The converted index, not the raw list position, is used to read data and is passed to
        // the detail page.
        pos = fragment.getDataPosition(pos);
        InfoEntity infoEntity = fragment.data.get(pos);
        // The last flag is false for a plain row tap and true for the row's comment button.
        Navigator.openInfoDetail(fragment, infoEntity, pos, false);
    }
}
