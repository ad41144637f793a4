/*
 * Puts the parsed article text into the content view, then dismisses the progress dialog shown by
 * InfoActivity.onCreate.
 */
package com.ralraren.mdy.module.info;

import com.ralraren.mdy.common.util.DialogUtils;

final class SetTextRunnable implements Runnable {

	private final CharSequence text;
	final HtmlLoader loader;

	SetTextRunnable(HtmlLoader loader, CharSequence text) {
		this.loader = loader;
		this.text = text;
	}

	@Override
	public final void run() {
		loader.listener.activity.contentView.setText(text);
		DialogUtils.dismissProgressDialog();
	}

}
