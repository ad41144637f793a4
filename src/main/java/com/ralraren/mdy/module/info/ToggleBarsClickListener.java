/*
 * Hides or shows the gallery's title bar and control bar together when an image is tapped. The
 * slide-up animation plays when hiding and the slide-down animation when showing.
 */
package com.ralraren.mdy.module.info;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralraren.mdy.R;

final class ToggleBarsClickListener implements View.OnClickListener {

	final InfoImageActivity activity;

	ToggleBarsClickListener(InfoImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Animation animation;
		// Only the title bar's visibility is checked. Both bars are always set to the same state,
		// so one test covers them both.
		if (activity.titleBar.getVisibility() == View.VISIBLE) {
			animation = AnimationUtils.loadAnimation(activity,
					R.anim.translate_up);
			// A single loaded animation is started on both bars, so they move in step.
			activity.titleBar.startAnimation(animation);
			activity.controlBar.startAnimation(animation);
			activity.titleBar.setVisibility(View.GONE);
			activity.controlBar.setVisibility(View.GONE);
		} else {
			animation = AnimationUtils.loadAnimation(activity,
					R.anim.translate_down);
			activity.titleBar.startAnimation(animation);
			activity.controlBar.startAnimation(animation);
			activity.titleBar.setVisibility(View.VISIBLE);
			activity.controlBar.setVisibility(View.VISIBLE);
		}
	}

}
