/*
 * Opens the share dialog with the article title set into the share text, when the titlebar's right
 * button is tapped.
 */
package com.ralraren.mdy.module.info;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ShareUtils;

/**
 * 分享按钮监听器
 * 
 *
 */
final class ShareClickListener implements View.OnClickListener {
	
	final InfoActivity activity;

	ShareClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Only the titlebar's right button triggers sharing.
		if (v == activity.getTitlebar().getRightButton()) {
			String shareText = activity.getString(R.string.share_text);
			// newsResult is set by InfoResponseCallback, so the title exists only after a response
			// has loaded.
			String decoratedShareText = String.format(shareText, 
					activity.newsResult.title);
			ShareUtils.showShareDialog(activity, "", decoratedShareText, "", "");
		}
	}
}
