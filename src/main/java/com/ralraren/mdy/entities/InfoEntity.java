/*
 * Models one posted text item with an optional image, a like count and a like flag, plus the
 * actions a row offers on it. Like state lives in islike and likes as strings. setLiked and
 * modifyLikeNumber update these separately and only locally, so callers keep the two in step.
 * share builds a link and a message from id, content and image and hands them to ShareUtils. copy
 * places the trimmed content on the clipboard.
 */
package com.ralraren.mdy.entities;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.url.UrlHelper;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.util.ShareUtils;
import com.ralraren.mdy.common.util.CommonUtils;

public class InfoEntity extends BaseListResult<InfoEntity> {

	private static final long serialVersionUID = -7723763375091942934L;

	public String id;

	public String uname;

	public String uid;

	public String addtime;

	public String content;

	public String likes;

	public String comments;

	public String image;

	public String islike;
	
	public String image_width;
	
	public String image_height;
	
	
	
	public String getUname() {
		// A uid of "" or "0" replaces the poster name with a fixed label.
		if(isGuan())
			return "城市生活";
		return uname;
	}

	public boolean isGuan() {
		// A null uid matches neither comparison, so it yields false.
		return "".equals(uid) || "0".equals(uid);
	}

	public String getLikeString() {
		return likes + " 喜欢";
	}
	
	public boolean isLiked() {
		return !TextUtils.isEmpty(islike) && "1".equals(islike);
	}
	
	public void setLiked(boolean liked) {
		// Unliking stores an empty string rather than "0"; isLiked treats both as not liked.
		islike = liked ? "1" : "";
	}
	
	public void modifyLikeNumber(boolean add) {
		// likes must hold an integer, or parseInt throws NumberFormatException. The count is not
		// clamped, e.g. "0" with add false becomes "-1".
		int number = Integer.parseInt(likes);
		if(add)
			number++;
		else
			number--;
		likes = String.valueOf(number);
	}
	
	public void fav(Context context) {
		Toast.makeText(context, "fav", Toast.LENGTH_SHORT).show();
	}
	
	public void share(Activity activity) {

		
		String text = activity.getString(R.string.config_shareinfo);
		ApiRequestFactory factory = ApiRequestFactory.getInstance();
		// The link targets the share page for this item's id, built through the shared
		// ApiRequestFactory.
		String url = factory.buildUrl("/joke/share.r?id=" + id, false);
		if (!TextUtils.isEmpty(content)) {
			text += content;
		}
		// The message is the configured prefix, then content if non-empty, then " 点击 ", the url
		// and " 查看".
		text += " 点击 " + url + " 查看";
		String imgUrl = UrlHelper
				.buildUrl(image);
		ShareUtils.showShareDialog(activity, "城市生活段子分享",text, url, imgUrl);
	}

	public void copy(Context context) {
		// content is trimmed before both the emptiness check and the copy, so whitespace-only text
		// counts as empty.
		if(TextUtils.isEmpty(content.trim())) {
			Toast.makeText(context, "没有可复制的文字内容", Toast.LENGTH_SHORT).show();
			return;
		}
		CommonUtils.copyToClipboard(context, content.trim());
	}

	public void report(Context context) {
		Toast.makeText(context, "report", Toast.LENGTH_SHORT).show();
	}

}
