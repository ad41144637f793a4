/*
 * Opens the detail screen for the clicked TgCheFang entry.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.TgCheFang;

final class CheFangItemClickListener implements AdapterView.OnItemClickListener {

	final TgCheFangListActivity activity;

	CheFangItemClickListener(TgCheFangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked list position is translated by activity.getDataPosition before it indexes
		// activity.data.
		TgCheFang chefang = activity.data.get(activity.getDataPosition(position));

		// The activity's own launch intent is reused with a new target class, so whatever extras
		// it already carries reach the detail screen along with the id.
		Intent intent = activity.getIntent();
		intent.setClass(activity, TgChefangDetailActivity.class);
		intent.putExtra("intent_id", chefang.id);
		activity.startActivity(intent);
	}
}
