/*
 * Handles the server reply to removing a favorite joke. It closes the progress dialog, and on
 * success it drops the entry from the fragment's list. It then shows the reply's message as a
 * toast.
 */
package com.ralraren.mdy.module.mine.joke;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoEntity;

final class JokeDeleteCallback extends ResultCallback<Base> {

	final MineJokeFragment fragment;

	private final InfoEntity entity;

	JokeDeleteCallback(MineJokeFragment fragment, InfoEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onComplete(Base base) {
		DialogUtils.dismissProgressDialog();
		// Only a successful reply changes the list. updateEmptyState runs after the removal, so it
		// sees the shortened list.
		if (base.success()) {
			fragment.data.remove(entity);
			fragment.updateEmptyState();
		}
		// Runs on success and on failure, so the user always sees the server's message.
		fragment.showToast(base.message());
	}

}
