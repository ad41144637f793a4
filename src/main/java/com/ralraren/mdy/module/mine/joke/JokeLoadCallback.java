/*
 * Receives a loaded page of jokes, closes the progress dialog and passes the page to
 * MineJokeFragment.onDataLoaded.
 */
package com.ralraren.mdy.module.mine.joke;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoEntity;

final class JokeLoadCallback extends ResultCallback<InfoEntity> {

	final MineJokeFragment fragment;

	JokeLoadCallback(MineJokeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(InfoEntity entity) {
		// The progress dialog is closed before the page
		// reaches the fragment.
		DialogUtils.dismissProgressDialog();
		fragment.onDataLoaded(entity);
	}
}
