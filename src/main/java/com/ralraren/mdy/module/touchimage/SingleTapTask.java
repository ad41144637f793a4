/*
 * Timer task that marks a tap as a confirmed single tap.
 */
package com.ralraren.mdy.module.touchimage;

import java.util.TimerTask;

/**
 * Scheduled 300 ms after a first tap; a second tap cancels it. When it runs the tap was a single
 * tap, which is handed to the view's handler on the UI thread.
 */
final class SingleTapTask extends TimerTask {
	final ZoomableImageView imageView;

	SingleTapTask(ZoomableImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final void run() {
		// Runs on the Timer's thread, so it only sends message 0 to the UI-thread handler instead
		// of calling the listener itself.
		imageView.handler.sendEmptyMessage(0);
	}
}
