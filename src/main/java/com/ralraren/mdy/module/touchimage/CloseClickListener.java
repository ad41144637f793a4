/*
 * Closes the image viewer by finishing its TouchImageActivity when the view it is set on is
 * clicked.
 */
package com.ralraren.mdy.module.touchimage;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final TouchImageActivity activity;

	CloseClickListener(TouchImageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
