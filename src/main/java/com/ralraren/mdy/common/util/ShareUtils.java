/*
 * Opens the share sheet with an app-name title and site fallbacks. If no image URL is given, it
 * shares a local image file from external storage instead.
 */
package com.ralraren.mdy.common.util;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralraren.mdy.R;

public final class ShareUtils {
	
	public static void showShareDialog(Context ctx, String title,
			String text, String url, String imageUrl) {
		String siteName = ctx.getString(R.string.app_name);
		OnekeyShare share = new OnekeyShare();

		share.setNotification(R.drawable.ic_launcher, siteName);
		// An empty or null title falls back to the app name.
		share.setTitle(TextUtils.isEmpty(title) ? ctx
				.getString(R.string.app_name) : title);
		String shareUrl = "http://www.app.example/";
		share.setTitleUrl(shareUrl);
		share.setText(text);
		if (TextUtils.isEmpty(imageUrl)) {
			// This local file is expected to exist, for example copied there by
			// ImageFileUtils.copyAssetToSdcard.
			share.setImagePath(ImageFileUtils.getSdcardPath("share1.png"));
		} else {
			share.setImageUrl(imageUrl);
		}
		// An empty or null link falls back to the fixed site address.
		if (!TextUtils.isEmpty(url)) {
			share.setUrl(url);
		} else {
			share.setUrl("http://www.app.example/");
		}
		share.setSite(ctx.getString(R.string.app_name));
		share.setSiteUrl("http://www.app.example/");
		// Dialog mode shows the share choices as a dialog rather than a full page.
		share.setDialogMode();
		share.show(ctx);
	}
}
