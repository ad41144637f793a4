package com.ralraren.mdy.module.tg;

import android.view.View;

/**
 * Any click on the bound view goes back.
 */
final class ImageInfoClickListener implements View.OnClickListener {
	final ImageInfoActivity activity;

	ImageInfoClickListener(ImageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
