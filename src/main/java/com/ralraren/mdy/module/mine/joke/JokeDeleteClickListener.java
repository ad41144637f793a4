/*
 * Confirm-button handler for deleting a favorite joke. It shows a progress dialog and sends a fav
 * request for the entry's id with false. It hands the reply to JokeDeleteCallback, then closes the
 * confirm dialog.
 */
package com.ralraren.mdy.module.mine.joke;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.InfoEntity;

final class JokeDeleteClickListener implements View.OnClickListener {

	final MineJokeFragment fragment;

	private final InfoEntity entity;

	JokeDeleteClickListener(MineJokeFragment fragment, InfoEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.showProgressDialog(fragment.getActivity());
		// The same fragment and entity go to the callback, so the callback removes exactly the
		// entry that was confirmed.
		RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildJokeFavRequest(entity.id, false),
		        new JokeDeleteCallback(fragment, entity));
		// Only the confirm dialog is closed here. The progress dialog opened above stays up until
		// JokeDeleteCallback dismisses it.
		DialogUtils.dismissCustomDialog();
	}
}
