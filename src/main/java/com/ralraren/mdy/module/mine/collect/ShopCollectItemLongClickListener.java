/*
 * On a long press, shows a confirm dialog naming the shop, and on confirmation hands the entity to
 * ShopCollectUnfavListener to remove it from the favourites. The list position is first mapped to
 * a data index through getDataPosition.
 */
package com.ralraren.mdy.module.mine.collect;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ShopCollectFragment fragment;

	ShopCollectItemLongClickListener(ShopCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// 弹出 Dialog
		ShopListEntity shopEntity = fragment.data.get(fragment.getDataPosition(position));
		StatusInputView statusView = new StatusInputView(fragment.getActivity());
		statusView.showConfirm(fragment.getString(R.string.loading_label), "是否要商家收藏 "
				+ shopEntity.shopname, new ShopCollectUnfavListener(fragment, shopEntity));
		DialogUtils.showCustomDialog(fragment.getActivity(), statusView);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
