/*
 * Fills InfoActivity from the news item response. On success with a result, it inflates the
 * article layout and fills the text fields. It rewrites the content HTML and waits for the first
 * layout pass before the HTML is parsed. The progress dialog stays up until the parsed text is
 * set. Otherwise it dismisses the dialog, shows an error and closes the activity.
 */
package com.ralraren.mdy.module.info;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.InfoNewsResult;

import android.widget.TextView;

final class InfoResponseCallback extends ResultCallback<InfoNewsResult> {

	final InfoActivity activity;

	InfoResponseCallback(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(boolean success, InfoNewsResult result, String msg) {
		if (success && result != null) {
			activity.newsResult = result;
			// The article views exist only after this layout is set, so they stay null until a
			// response succeeds.
			activity.setContentView(R.layout.activity_info);
			activity.titleView = (TextView) activity.findViewById(R.id.info_title);
			activity.dateView = (TextView) activity.findViewById(R.id.info_date);
			activity.hitsView = (TextView) activity.findViewById(R.id.info_hits);
			activity.contentView = (TextView) activity.findViewById(R.id.info_content);
			activity.sourceView = (TextView) activity.findViewById(R.id.info_source);
			activity.titleView.setText(activity.newsResult.title);
			activity.dateView.setText(String.format(activity.getString(R.string.info_date_text),
					DateFormatter.formatDate(activity.newsResult.uptime)));
			activity.hitsView.setText(String.format(activity.getString(R.string.info_hits_text),
					activity.newsResult.hits));
			activity.sourceView.setText(String.format(activity.getString(R.string.info_source_text),
					activity.newsResult.source));
			// Each image starts on a new line, e.g. "text<img src=a>" becomes "text<br><img
			// src=a>".
			String content = activity.newsResult.content.replace("<img", "<br><img");
			// HTML ignores raw line breaks, so CRLF is kept as <br>.
			content = content.replace("\r\n", "<br>");
			// An article with pictures opens its photo gallery when tapped.
			if (content.contains("<img")) {
				activity.contentView.setOnClickListener(new GalleryClickListener(activity));
			}
			// Parsing waits for layout because HtmlImageGetter scales images to contentView's
			// measured width, which is zero before layout.
			activity.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ContentLayoutListener(activity, content));
		} else {
			DialogUtils.dismissProgressDialog();
			if (success) {
				// A success with no result gets the generic error text.
				activity.showToast(R.string.common_error);
			} else {
				activity.showToast(msg);
			}
			activity.finish();
		}
	}
	
}
