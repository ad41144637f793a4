/*
 * Animates a rating bar: each run advances the progress bar by one and re-posts itself 15 ms later
 * until maxProgress is passed. Meanwhile a text view counts up in proportion to the comment total,
 * ending on finalCount.
 */
package com.ralraren.mdy.module.tg;

import android.widget.ProgressBar;
import android.widget.TextView;

final class RatingCountAnimator implements Runnable {
	final CommentListActivity activity;
	private final ProgressBar progressBar;
	private final TextView countText;
	private final int maxProgress, finalCount;

	RatingCountAnimator(CommentListActivity activity, ProgressBar bar,
			TextView countText, int maxProgress, int finalCount) {
		this.activity = activity;
		this.progressBar = bar;
		this.countText = countText;
		this.maxProgress = maxProgress;
		this.finalCount = finalCount;
	}

	@Override
	public void run() {
		int progress = progressBar.getProgress();
		// The count is allratings scaled by progress as a percentage, so 200 ratings at progress
		// 30 shows 60.
		int count = (int) (activity.commentParent.allratings / 100.0f * progress);
		countText.setText(String.valueOf(count));
		progress += 1;
		if (progress <= maxProgress) {
			progressBar.setProgress(progress);
			// Posting on the bar keeps every step on the UI thread that owns these views.
			progressBar.postDelayed(this, 15);
		} else {
			// The int cast truncates intermediate counts, so the last step writes finalCount
			// exactly.
			countText.setText(String.valueOf(finalCount));
		}
	}
}
