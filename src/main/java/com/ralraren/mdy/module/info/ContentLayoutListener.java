package com.ralraren.mdy.module.info;

import android.view.ViewTreeObserver;

final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final InfoActivity activity;
	private final String content;

	ContentLayoutListener(InfoActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final void onGlobalLayout() {
		// Parsing fetches images over the network, so it runs on a new thread instead of the UI
		// thread.
		// It runs once: the listener is removed, so later layout passes start no more loaders.
		activity.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		new Thread(new HtmlLoader(this, content)).start();
	}

}
