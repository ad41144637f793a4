/*
 * Receives one page of favourite shops, closes the progress dialog, and passes the page to the
 * fragment's onDataLoaded.
 */
package com.ralraren.mdy.module.mine.collect;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopCollectCallback extends ResultCallback<ShopListEntity> {
	final ShopCollectFragment fragment;

	ShopCollectCallback(ShopCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(ShopListEntity entity) {
		DialogUtils.dismissProgressDialog();
		fragment.onDataLoaded(entity);
	}
}
