/*
 * Click handler attached to the home show button. It sets the fragment's scroll view to GONE and
 * then plays the slide-up-out animation on it.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralraren.mdy.R;

final class HideAnimationClickListener implements View.OnClickListener {
	final HomeFragment owner;

	HideAnimationClickListener(HomeFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		Animation animation;
		animation = AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.slide_up_out);
		owner.scrollView.setVisibility(View.GONE);
		owner.scrollView.startAnimation(animation);
	}
}
