/*
 * Supplies drawables for the img tags that Html.fromHtml meets by loading each source, scaled to
 * the content view's measured width.
 */
package com.ralraren.mdy.module.info;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ralraren.mdy.common.util.LongStackHolder;

final class HtmlImageGetter implements Html.ImageGetter {
	
	final InfoActivity activity;
	
	HtmlImageGetter(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final Drawable getDrawable(String source) {
		Drawable drawable = null;
		try {
			drawable = activity.loadImageDrawable(
					source, activity.contentView.getMeasuredWidth());
		} catch (Exception e) {
			// Any load failure is logged and gives a null drawable, so parsing goes on with the
			// rest of the HTML.
			LongStackHolder.error();
			e.printStackTrace();
		}
		
		return drawable;
	}
}
