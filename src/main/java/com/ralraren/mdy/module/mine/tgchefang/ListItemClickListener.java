package com.ralraren.mdy.module.mine.tgchefang;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TgCheFangMine;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final TgChefangListFragment fragment;

    ListItemClickListener(TgChefangListFragment tgChefangListFragment) {
        this.fragment = tgChefangListFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The raw click position goes through getDataPosition before indexing dataList, so rows
        // that are not data do not shift the index.
        TgCheFangMine tgCheFangMine = (TgCheFangMine) this.fragment.data.get(this.fragment.getDataPosition(i));
        Navigator.openChefangDetail(this.fragment.getActivity(), tgCheFangMine.orderid);
    }
}
