/*
 * One entry of the user's tracking history: company code, tracking number and update time, with
 * the company's bundled icon. It also inherits the list envelope's items.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralraren.mdy.common.util.ImageFileUtils;

/**
 * 快递历史记录
 */
public class ExpressHistory extends BaseListResult<ExpressHistory> {
	private static final long serialVersionUID = 623400058632913694L;

	public String uid;
	public String company;
	public String nu;
	public String uptime;

	public Bitmap getIcon(Context context) {
		// Same asset naming as ExpressCategory.getIcon, so both show the same icon for a company
		// code.
		return ImageFileUtils.loadAssetBitmap(context, "express/express_" + company + ".png");
	}

	@Override
	public String toString() {
		return "ExpressHistory [uid=" + uid + ", com=" + company + ", nu=" + nu + ", uptime=" + uptime + ", d="
				+ items + ", s=" + statusCode + ", i=" + i + "]";
	}

}
