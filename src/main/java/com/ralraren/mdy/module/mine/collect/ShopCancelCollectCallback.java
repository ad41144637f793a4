/*
 * Handles the server's reply to removing one shop from the favourites. It closes the progress
 * dialog and, on success, drops that entity from the fragment's list and updates the empty state.
 * In every case it shows the server's message as a toast.
 */
package com.ralraren.mdy.module.mine.collect;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopCancelCollectCallback extends ResultCallback<Base> {

	final ShopCollectFragment fragment;

	ShopCancelCollectCallback(ShopCollectFragment fragment, ShopListEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onComplete(Base result) {
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			fragment.data.remove(this.entity);
			fragment.updateEmptyState();
		}
		fragment.showToast(result.message());
	}

	private final ShopListEntity entity;
}
