/*
 * Holds one comment as a BaseListResult item and can copy its text to the clipboard.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralraren.mdy.common.util.CommonUtils;

public class InfoDetailComment extends BaseListResult<InfoDetailComment> {

	private static final long serialVersionUID = 6800114926060495364L;
	
	public String id;
	public String uid;
	public String uname;
	public String addtime;
	public String content;
	public String jid;
	
	public void copy(Context context) {
		// Empty or null content shows a short toast saying there is no text to copy and skips the
		// clipboard. Unlike InfoEntity.copy, the text is not trimmed, so whitespace-only content
		// is copied as is.
		if(TextUtils.isEmpty(content)) {
			Toast.makeText(context, "没有可复制的文字内容", Toast.LENGTH_SHORT).show();
			return;
		}
		
		CommonUtils.copyToClipboard(context, content);
	}

	@Override
	public String toString() {
		return "InfoDetailComment [id=" + id + ", uid=" + uid + ", uname="
				+ uname + ", addtime=" + addtime + ", content=" + content
				+ ", jid=" + jid + "]";
	}
	
	

}
