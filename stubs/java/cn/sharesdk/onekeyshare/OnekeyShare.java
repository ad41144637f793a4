// Stand-in for ShareSDK's OnekeyShare (the share dialog listing the social platforms): takes the
// share's settings; no platform can be reached, so show() opens nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

public class OnekeyShare {
	private static OnekeyShare lastShown;

	private final HashMap<String, Object> params = new HashMap<String, Object>();

	public void setNotification(int icon, String title) {
		params.put("notificationIcon", icon);
		params.put("notificationTitle", title);
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setDialogMode() {
		params.put("dialogMode", true);
	}

	/** The settings given so far, by name ("title", "text", "imagePath", "url"...). */
	public HashMap<String, Object> getParams() {
		return params;
	}

	/** Records this share as the last one shown; no dialog opens. */
	public void show(Context context) {
		lastShown = this;
	}

	/** The last share the app asked to show (for tests), or null. */
	public static OnekeyShare getLastShown() {
		return lastShown;
	}
}
