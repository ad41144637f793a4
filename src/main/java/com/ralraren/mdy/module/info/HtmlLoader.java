/*
 * Worker-thread task that turns article HTML into display text via InfoActivity.parseHtml, then
 * posts the text to the UI thread in a SetTextRunnable.
 */
package com.ralraren.mdy.module.info;

/**
 * Runs on a worker thread: parses the HTML (fetching its images), then hands the text to the UI
 * thread.
 */
final class HtmlLoader implements Runnable {

	final ContentLayoutListener listener;
	private final String content;

	HtmlLoader(ContentLayoutListener listener, String content) {
		this.listener = listener;
		this.content = content;
	}

	@Override
	public final void run() {
		CharSequence text = InfoActivity.parseHtml(listener.activity, content);
		// Views may only be changed on the UI thread, so the text is posted there rather than set
		// from this thread.
		listener.activity.runOnUiThread(new SetTextRunnable(this, text));
	}

}
