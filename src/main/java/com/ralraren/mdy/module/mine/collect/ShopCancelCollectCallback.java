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
	public final void onComplete(Base entity) {
		DialogUtils.dismissProgressDialog();
		// The shop leaves the list only when the server reports success. The server's message is
		// shown either way.
		if (entity.success()) {
			fragment.data.remove(this.entity);
			fragment.updateEmptyState();
		}
		fragment.showToast(entity.message());
	}

	private final ShopListEntity entity;
}
