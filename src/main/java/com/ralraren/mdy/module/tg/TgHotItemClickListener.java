/*
 * Opens the detail screen for a tapped hot list row.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;

final class TgHotItemClickListener implements AdapterView.OnItemClickListener {
    final TgHotListFragment fragment;

    TgHotItemClickListener(TgHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ListView positions count header views too, so they are subtracted to get an entity
        // index. For example, with one header, a tap on position 1 becomes entity 0, and a tap on
        // a header gives a negative index and is ignored.
        position -= fragment.pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position < 0) return;
        Navigator.openTgDetail(fragment.getActivity(), fragment.entities.get(position).id);
    }
}
