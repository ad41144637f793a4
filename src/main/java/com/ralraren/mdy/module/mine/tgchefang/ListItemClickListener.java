package com.ralraren.mdy.module.mine.tgchefang;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgCheFangMine;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final TgChefangListFragment fragment;

    ListItemClickListener(TgChefangListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw click position goes through getDataPosition before indexing data, so rows
        // that are not data do not shift the index.
        TgCheFangMine order = this.fragment.data.get(this.fragment.getDataPosition(position));
        Navigator.openChefangDetail(this.fragment.getActivity(), order.orderid);
    }
}
