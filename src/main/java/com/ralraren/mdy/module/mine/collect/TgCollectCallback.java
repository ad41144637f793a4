/*
 * Receives one page of favourite group-buy items, closes the progress dialog, and passes the page
 * to the fragment's onDataLoaded.
 */
package com.ralraren.mdy.module.mine.collect;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgListEntity;

final class TgCollectCallback extends ResultCallback<TgListEntity> {
	final TgCollectFragment collectFragment;

	TgCollectCallback(TgCollectFragment collectFragment) {
		this.collectFragment = collectFragment;
	}

	@Override
	public final void onComplete(TgListEntity entity) {
		DialogUtils.dismissProgressDialog();
		collectFragment.onDataLoaded(entity);
	}
}
