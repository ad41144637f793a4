package com.ralraren.mdy.module.tg;

import android.view.View;

/**
 * Any click on the bound view shows or hides the title bar.
 */
final class ImageInfoClickListener implements View.OnClickListener {
	final ImageInfoActivity activity;

	ImageInfoClickListener(ImageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageInfoActivity.toggleTitlebar(activity);
	}
}
