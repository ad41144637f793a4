/*
 * Long-press handler for the joke list. On the favorites tab it builds a confirm view for the
 * pressed entry, wired to JokeDeleteClickListener, and shows it as a custom dialog. On tab 1
 * nothing is shown.
 */
package com.ralraren.mdy.module.mine.joke;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.InfoEntity;

final class JokeItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MineJokeFragment fragment;

	JokeItemLongClickListener(MineJokeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returns true in both cases, which marks the long press as consumed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Deletion is offered only when tabIndex is not 1.
		if (!fragment.isMineTab()) {
			int dataPosition = fragment.getDataPosition(position);
			InfoEntity entity = fragment.data.get(dataPosition);

			StatusInputView statusView = new StatusInputView(fragment.getActivity());
			// The delete listener captures the entity looked up here, so the request later targets
			// this entry even if the list changes meanwhile.
			statusView.showConfirm("删除收藏", "是否要删除此条段子收藏", new JokeDeleteClickListener(fragment, entity));
			DialogUtils.showCustomDialog(fragment.getActivity(), statusView);
		}
		return true;
	}

}
