/*
 * Click handler attached to the home hide button. It plays the slide-down-in animation on the
 * scroll view, and the view becomes visible only when AnimationEndListener sees the animation end.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralraren.mdy.R;

final class ShowAnimationClickListener implements View.OnClickListener {
	final HomeFragment owner;

	ShowAnimationClickListener(HomeFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		Animation animation;
		animation = AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.slide_down_in);
		animation
				.setAnimationListener(new AnimationEndListener(this));
		owner.scrollView.startAnimation(animation);
	}
}
