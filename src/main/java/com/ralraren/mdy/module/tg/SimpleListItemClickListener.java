/*
 * Opens the deal detail screen for the tapped row of the simple list.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;

final class SimpleListItemClickListener implements AdapterView.OnItemClickListener {
	final TgSimpleListActivity activity;

	SimpleListItemClickListener(TgSimpleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Mapped through getDataPosition before indexing activity.data, whose entry's id then
		// selects the deal.
		position = activity.getDataPosition(position);
		String tgid = activity.data.get(position).id;
		Navigator.openTgDetail(activity, tgid);
	}
}
