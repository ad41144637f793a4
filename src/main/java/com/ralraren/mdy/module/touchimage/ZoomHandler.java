/*
 * Handler that turns any message into a call to the view's click listener; the message's contents
 * are ignored.
 */
package com.ralraren.mdy.module.touchimage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * UI-thread handler of a ZoomableImageView. A message confirms a single tap (sent by SingleTapTask
 * when no second tap came) and runs the view's stored click listener.
 */
final class ZoomHandler extends Handler {
	final ZoomableImageView imageView;

	ZoomHandler(ZoomableImageView imageView) {
		// Bound to the main looper whatever thread builds it, so the click listener always runs on
		// the UI thread.
		super(Looper.getMainLooper());
		this.imageView = imageView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (imageView.clickListener != null) {
			imageView.clickListener.onClick(imageView);
		}
	}
}
