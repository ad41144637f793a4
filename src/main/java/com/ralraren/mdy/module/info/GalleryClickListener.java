/*
 * Tap handler that opens InfoImageActivity for the current article, passing the activity's
 * newsResult as the "intent_entity" extra.
 */
package com.ralraren.mdy.module.info;

import android.content.Intent;
import android.view.View;

/**
 * Tapping the article's pictures opens them in InfoImageActivity.
 */
final class GalleryClickListener implements View.OnClickListener {

	final InfoActivity activity;

	GalleryClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, InfoImageActivity.class);
		// newsResult is read at click time, so the extra carries whatever the activity holds when
		// tapped.
		intent.putExtra("intent_entity", activity.newsResult);
		activity.startActivity(intent);
	}
}
