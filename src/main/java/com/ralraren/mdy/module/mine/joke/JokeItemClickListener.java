/*
 * Opens the detail screen for a tapped joke. The list row is first mapped to an index in the
 * fragment's data, and that index is used to look up the entry.
 */
package com.ralraren.mdy.module.mine.joke;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.InfoEntity;

final class JokeItemClickListener implements AdapterView.OnItemClickListener {

	final MineJokeFragment fragment;

	JokeItemClickListener(MineJokeFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The raw row position is never used on data directly. The mapped index both picks the
		// entry and is what goes to the detail screen.
		int dataPosition = fragment.getDataPosition(position);
		InfoEntity entity = fragment.data.get(dataPosition);
		Navigator.openInfoDetail(fragment, entity, dataPosition, false);
	}

}
