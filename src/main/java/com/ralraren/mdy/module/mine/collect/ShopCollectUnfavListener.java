/*
 * Runs when the remove confirmation is accepted. It shows a progress dialog and sends the
 * delete-favourite request for this shop's id, with ShopCancelCollectCallback handling the reply.
 */
package com.ralraren.mdy.module.mine.collect;

import android.view.View;

import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopCollectUnfavListener implements View.OnClickListener {
	final ShopCollectFragment fragment;

	private final ShopListEntity entity;

	ShopCollectUnfavListener(ShopCollectFragment fragment, ShopListEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.showProgressDialog(fragment.getActivity());
		RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildDelShopFavRequest(entity.id),
				new ShopCancelCollectCallback(fragment, entity));
		// The confirm dialog closes straight away, while the progress dialog stays open until the
		// callback dismisses it.
		DialogUtils.dismissCustomDialog();
	}
}
