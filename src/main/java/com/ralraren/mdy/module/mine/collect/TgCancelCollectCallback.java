/*
 * Handles the server's reply to removing one group-buy item from the favourites. It closes the
 * progress dialog and, on success, drops that entity from the fragment's list and updates the
 * empty state. In every case it shows the server's message as a toast.
 */
package com.ralraren.mdy.module.mine.collect;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

final class TgCancelCollectCallback extends ResultCallback<Base> {
	private final TgListEntity entity;
	final TgCollectFragment collectFragment;

	TgCancelCollectCallback(TgCollectFragment collectFragment, TgListEntity entity) {
		this.collectFragment = collectFragment;
		this.entity = entity;
	}

	@Override
	public final void onComplete(Base result) {
		DialogUtils.dismissProgressDialog();
		if (result.success()) {
			collectFragment.data.remove(this.entity);
			collectFragment.updateEmptyState();
		}
		collectFragment.showToast(result.message());
	}
}
