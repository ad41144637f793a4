/*
 * Runs when the remove confirmation is accepted. It shows a progress dialog and sends the delete
 * request for this group-buy favourite's id, with TgCancelCollectCallback handling the reply.
 */
package com.ralraren.mdy.module.mine.collect;

import android.view.View;

import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.TgListEntity;

final class TgCollectUnfavListener implements View.OnClickListener {
	private final TgListEntity entity;
	final TgCollectFragment collectFragment;

	TgCollectUnfavListener(TgCollectFragment collectFragment, TgListEntity entity) {
		this.collectFragment = collectFragment;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.showProgressDialog(collectFragment.getActivity());
		RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildDelTuanFavRequest(entity.id),
				new TgCancelCollectCallback(collectFragment, entity));
		// The confirm dialog closes straight away, while the progress dialog stays open until the
		// callback dismisses it.
		DialogUtils.dismissCustomDialog();
	}
}
