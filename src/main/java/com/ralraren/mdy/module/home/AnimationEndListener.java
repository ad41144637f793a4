/*
 * Makes the home fragment's scroll view visible once the slide-down animation finishes. It reaches
 * the fragment through the owning ShowAnimationClickListener's owner field.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
	final ShowAnimationClickListener owner;

	AnimationEndListener(ShowAnimationClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.owner.scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
