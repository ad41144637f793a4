/*
 * On a long press, shows a confirm dialog naming the group-buy item by its title, and on
 * confirmation hands the entity to TgCollectUnfavListener to remove it from the favourites.
 */
package com.ralraren.mdy.module.mine.collect;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.TgListEntity;

final class TgCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final TgCollectFragment collectFragment;

	TgCollectItemLongClickListener(TgCollectFragment collectFragment) {
		this.collectFragment = collectFragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		TgListEntity tgEntity;

		// The list position is mapped to a data index before the entity is read.
		tgEntity = collectFragment.data.get(collectFragment.getDataPosition(position));

		// 弹出 Dialog
		StatusInputView statusView = new StatusInputView(collectFragment.getActivity());

		statusView.showConfirm(collectFragment.getString(R.string.loading_label), "是否要团购收藏 "
				+ tgEntity.title, new TgCollectUnfavListener(collectFragment, tgEntity));

		DialogUtils.showCustomDialog(collectFragment.getActivity(), statusView);

		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
